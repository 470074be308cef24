/*
 * Requests accident-care validation through the service repository with a fixed version argument,
 * and on HttpResult.Success decodes the response body into an AccidentCareValidationModel, merges
 * it into a copy of the passed user data, forwards its threshold info and saves the merged data.
 * On HttpResult.Fail the repository's insurance reset is applied to the passed data instead, and
 * any other result yields false.
 */
package unnamed

import android.content.Context
import com.ralvivo.bbi.crashdetector.model.AccidentCareValidationModel
import com.ralvivo.bbi.service.BbiService
import com.ralvivo.data.repository.bbi.model.BbiUserData

/**
 * 사고케어 검증 API를 호출하고, 성공하면 검증 결과를 사용자 데이터에 반영해 저장합니다.
 *
 * @return 검증 결과의 사고케어 상태가 빈 문자열이면 true, 그 외(요청 실패, 예외 발생 포함)에는 false
 */
suspend fun BbiService.prepareAccidentCareValidation(userData: BbiUserData): Boolean {
    val result = repository.requestValidation(userData, "2.1.0")

    return if (result is HttpResult.Success) {
        // The ctmno and account id come from the service's own userData, not from the parameter of
        // the same name; if either is null, the helper keeps the parameter's value.
        val requestCtmno = this.userData.ctmno
        val requestMemberId = this.userData.accountId
        val validationData = applyValidationResult(this@prepareAccidentCareValidation, repository, userData, result, requestCtmno, requestMemberId)

        // A null model from a failed decode or save is not equal to the empty string, so that path
        // returns false.
        validationData?.accidentCareStatus == ""
    } else if (result is HttpResult.Fail) {
        repository.applyInsuranceReset(userData)
        false
    } else {
        false
    }
}

private fun applyValidationResult(
    context: Context,
    repository: SessionManager,
    originalUserData: BbiUserData,
    result: HttpResult.Success,
    requestCtmno: String? = null,
    requestMemberId: String? = null
): AccidentCareValidationModel? {
    return runCatching {
        val validationData = serializationJson.decodeFromString(AccidentCareValidationModel.serializer(), result.resultMessage)

        val updatedUserData = originalUserData.copy(
            ctmno = requestCtmno ?: originalUserData.ctmno,
            memberId = requestMemberId ?: originalUserData.memberId,
            policyNumber = validationData.policyNumber,
            insuranceStatus = validationData.insuranceStatus,
            accidentCareStatus = validationData.accidentCareStatus
        )

        PlugModelMonitor.applyThresholdInfo(context, validationData.thresholdInfo)
        // The second argument is true only when the passed data had a blank ctmno before the
        // merge.
        repository.saveUserData(updatedUserData, originalUserData.ctmno.isBlank())

        validationData
    }.onFailure { Logger.logError("", it.stackTraceToString()) }.getOrNull()
}

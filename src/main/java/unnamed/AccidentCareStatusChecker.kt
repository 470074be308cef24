package unnamed

import com.ralvivo.bbi.crashdetector.model.AccidentCareValidationModel
import com.ralvivo.bbi.service.BbiService
import com.ralvivo.data.repository.bbi.model.BbiUserData

const val checkPath = "/api/v1/accident-care/status/check"

suspend fun checkAccidentCareValidation(service: BbiService, data: BbiUserData): AccidentCareValidationModel? {
    if(!data.isValidInsurance()) {
        return null
    }

    val client = HttpClient
    val url = "${service.repository.getBaseUrl()}$checkPath"

    val json = JsonBuilders.buildJson(
        "deviceId" to data.deviceId,
        "policyNumber" to data.policyNumber,
        "insuranceStatus" to data.insuranceStatus,
        "accidentCareStatus" to data.accidentCareStatus,
        "carPlateNumber" to data.carPlate,
        "modelVersion" to "2.1.0"
    )

    val headers = mapOf(AuthorizationHeader.createBearerHeader(service.repository.getAuthToken()))

    val response = client.request(url, json, headers)

    when(response) {
        is HttpResult.Success -> {
            try {
                val model = getSerializationJson().decodeFromString(AccidentCareValidationModel.serializer(), response.resultMessage)
                PlugModelMonitor.applyThresholdInfo(service, model.thresholdInfo)

                UserDataStore.saveUserData(service.repository, data.copy(accidentCareStatus = model.accidentCareStatus))

                if(model.accidentCareStatus == "") {
                    return model
                }
            } catch (e: Throwable) {
                AppLogger.logException("", e.stackTraceToString())
            }
        }

        is HttpResult.Fail -> {
            applyInsuranceReset(service.repository, data)
        }

        else -> {}
    }

    return null
}

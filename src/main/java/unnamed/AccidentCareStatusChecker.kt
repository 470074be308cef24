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
    val url = "${service.configuration.baseUrl()}$checkPath"

    val json = jsonOf(
        "deviceId" to data.deviceId,
        "policyNumber" to data.policyNumber,
        "insuranceStatus" to data.insuranceStatus,
        "accidentCareStatus" to data.accidentCareStatus,
        "carPlateNumber" to data.carPlate,
        "modelVersion" to "2.1.0"
    )

    val headers = mapOf(AuthorizationHeader.createBearerHeader(service.repository.getToken()))

    val response = client.postJson(url, json, headers)

    when(response) {
        is HttpResult.Success -> {
            try {
                val model = serializationJson.decodeFromString(AccidentCareValidationModel.serializer(), response.resultMessage)
                PlugModelMonitor.applyThresholdInfo(service, model.thresholdInfo)

                service.repository.sendUserData(data.copy(accidentCareStatus = model.accidentCareStatus))

                if(model.accidentCareStatus == "") {
                    return model
                }
            } catch (e: Throwable) {
                LogHelper.logException("", e.stackTraceToString())
            }
        }

        is HttpResult.Fail -> {
            service.repository.applyInsuranceReset(data)
        }

        else -> {}
    }

    return null
}

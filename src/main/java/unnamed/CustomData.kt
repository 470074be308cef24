package unnamed

import org.json.JSONException
import org.json.JSONObject

data class CustomData(
    val type: String,
    val data: String
) {
    companion object {
        fun parse(customJson: String): CustomDataType? {
            if (customJson.isBlank()) return null

            return try {
                val json = JSONObject(customJson)
                val typeStr = json.getString(STLaxm.STLayh(1012143323,byteArrayOf(),489925702,-1192106896,36714209,false))
                val dataStr = json.getString(STLaxm.STLayh(899095378,byteArrayOf(),1490843138,-868392313,-728103699,false))

                // Pick the serializer matching the payload's type code
                val resolvedType = when (typeStr) {
                    STLaxm.STLayh(738594050,byteArrayOf(),894541840,544104666,243873032,false) ->
                        CustomDataType.Thumbnail.serializer()
                    STLaxm.STLayf(566214779,-541975928,1238684477,byteArrayOf(),false) ->
                        CustomDataType.PersonalLink.serializer()
                    STLaxm.STLaya(-1080080122,byteArrayOf(),373946823,false) ->
                        CustomDataType.MultiButton.serializer()
                    else -> null
                }

                resolvedType?.let {
                    serialization.decodeFromString(it, dataStr)
                }
            } catch (e: JSONException){
                AppLogger.logMessage(STLaxm.STLayj(-2017994087,1134178276,2007918968,byteArrayOf(),780047340,false), "${customJson}")
                return null
            } catch (e: Throwable) {
                AppLogger.logMessage(STLaxm.STLayj(-2017994087,1134178276,2007918968,byteArrayOf(),780047340,false), "${customJson}")
                AppLogger.logStackTrace(STLaxm.STLayj(-2017994087,1134178276,2007918968,byteArrayOf(),780047340,false), e.stackTraceToString())
                null
            }
        }
    }
}

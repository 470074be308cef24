/*
 * Runs a two-step server handshake on an IO coroutine for one activity, then reacts to each reply
 * by storing the server message, running a native local security check, showing a one-button
 * dialog that closes the activity, or recording a non-fatal report. launch builds an instance and
 * starts the flow. startAuthFlow sends engine.name and then engine.alias through authFromServer,
 * which logs the exchange and maps each AuthResult to an AuthOutcome with one of two classifiers,
 * chosen by the action string. The engine is shared by both steps: the first reply overwrites name
 * before the second request sends alias.
 */
package unnamed

import android.os.Build
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import unnamed.Logger as AuthLogger

/**
 * The constructor is private, so instances come only from launch; the activity is kept to host
 * dialogs and to be finished from them.
 */
class ServerAuth private constructor(private val activity: AppCompatActivity) {

    /**
     * Read only in runSecurityCheck's catch block; the SecondaryVariant branch below calls
     * getInstance itself.
     */
    val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    private fun startAuthFlow() {
        launchOnIo {

            // A new engine is created for each flow, and its name and alias properties are the
            // Base64 payloads sent to the server.
            val engine = NativeSecurityHelper.createEngine()

            val firstStep = authFromServer(
                action = StringDecoder.decodeI(-799988828, -910544744, byteArrayOf(), 1083715730, 335267419, false),
                encodedMessage = engine.name
            )

            // The second request goes out only when this step ends in Success or SecondaryVariant;
            // every other outcome returns first.
            when (firstStep) {
                is AuthOutcome.Success, is AuthOutcome.SecondaryVariant -> {
                    // Both variants carry an AuthResult, so one branch stores the reply message
                    // back into engine.name.
                    val message = firstStep.result.message
                    engine.name = message
                }

                is AuthOutcome.TertiaryVariant -> {
                    runSecurityCheck()
                    return@launchOnIo
                }

                is AuthOutcome.PrimaryVariant -> {
                    val errorMessage = StringDecoder.decodeB(606010147, -1949380334, byteArrayOf(), false)
                    activity.showErrorDialog(errorMessage)
                    return@launchOnIo
                }
            }

            // Sends alias as it was before this step, because the first step overwrote only name.
            val secondStep = authFromServer(
                action = StringDecoder.decodeF(1487760511, 1643835878, -815866839, byteArrayOf(), false),
                encodedMessage = engine.alias
            )

            when (secondStep) {
                is AuthOutcome.Success -> {
                    val message = secondStep.result.message
                    engine.alias = message
                    // After storing the reply, the local check runs only when the engine reports
                    // it is not connected; otherwise the flow ends silently.
                    if (!engine.isConnected) {
                        runSecurityCheck()
                    }
                    return@launchOnIo
                }
                is AuthOutcome.TertiaryVariant -> {
                    runSecurityCheck()
                    return@launchOnIo
                }

                is AuthOutcome.PrimaryVariant -> {
                    // Only a 403 reply continues; any other status ends the flow with no dialog.
                    if (secondStep.result.statusCode != 403) {
                        return@launchOnIo
                    }

                    val message = secondStep.result.message
                    // One specific message runs the local check instead of a dialog; otherwise one
                    // message picks its own dialog text and all others share a default.
                    if (message != StringDecoder.decodeC(byteArrayOf(), 29025488, 1395625408, -1677096159, false)) {
                        val toastMessage = if (message == StringDecoder.decodeZ(byteArrayOf(), -1226269226, 569549175, false)) {
                            StringDecoder.decodeK(-15139754, -830322487, 1900441450, 521706457, byteArrayOf(), false)
                        } else {
                            StringDecoder.decodeA(1116841814, byteArrayOf(), 486859131, false)
                        }

                        activity.showErrorDialog(toastMessage)
                    } else {
                        runSecurityCheck()
                    }
                }

                is AuthOutcome.SecondaryVariant -> {

                    // Any failure inside, such as alias not being valid Base64 or JSON, is
                    // swallowed, and then nothing is recorded and no dialog appears.
                    runCatching {
                        val rawBase64 = engine.alias
                        // The flag is 0 or 1, which Android's Base64 reads as DEFAULT or
                        // NO_PADDING; toInt throws if the decoded string is not numeric, which
                        // runCatching absorbs.
                        val decodedJson = Base64.decode(
                            rawBase64,
                            if (StringDecoder.decodeB(1141835693, 1287203676, byteArrayOf(), false).toInt() <= 1) 0 else 1
                        )

                        val jsonObject = JSONObject(decodedJson.decodeToString())
                        // One field of the decoded JSON is embedded in the message of a non-fatal
                        // exception sent to Crashlytics.
                        val policyMessage = jsonObject.optString(StringDecoder.decodeA(428197932, byteArrayOf(), 1729866156, false))
                            ?: StringDecoder.decodeI(806065649, -1032211599, byteArrayOf(), 2021308976, -1425231964, false)

                        FirebaseCrashlytics.getInstance().recordException(Exception("Appsuit Policy ($policyMessage)"))
                    }
                }
            }
        }
    }

    /**
     * 서버에 인증 요청을 보내고 응답을 분류하는 함수
     */
    private suspend fun authFromServer(action: String, encodedMessage: String): AuthOutcome {
        // The client receives this instance along with the action and payload, and the exchange is
        // logged before it is classified.
        val result = AuthClient.sendToServer(this, action, encodedMessage)

        logResponse(action, encodedMessage, result)

        // One action string uses toAuthResult and every other action uses classifyError; the same
        // string also adds the server-address log line in logResponse.
        return if (action == StringDecoder.decodeK(1507782571, -1161218846, -2114082958, -960059525, byteArrayOf(), false)) {
            result.toAuthResult()
        } else {
            result.classifyError()
        }
    }

    private fun AuthResult.toAuthResult(): AuthOutcome {
        val status = statusCode
        val message = this.message

        return when {
            // Success needs both status 200 and a message other than one decoded value; for
            // example, status 200 with that value falls through to TertiaryVariant, as does any
            // non-empty 500 reply.
            status == 200 && message != StringDecoder.decodeH(-763502718, byteArrayOf(), -1753764613, -2124277590, 1397720139, false) -> AuthOutcome.Success(this)
            // Equality with AuthResult.empty() decides PrimaryVariant, so this case depends on how
            // AuthResult defines equals.
            this == AuthResult.empty() -> AuthOutcome.PrimaryVariant(this)
            else -> AuthOutcome.TertiaryVariant(this)
        }
    }

    /**
     * Status 200 is Success whatever the message, 403 is split by message, and any other status,
     * for example 500, becomes TertiaryVariant, which makes startAuthFlow run the local check.
     */
    private fun AuthResult.classifyError(): AuthOutcome = when (statusCode) {
        200 -> AuthOutcome.Success(this)
        403 -> when (message) {
            StringDecoder.decodeI(-803541419, -513248923, byteArrayOf(), 324309619, -652342386, false) -> AuthOutcome.TertiaryVariant(this)

            StringDecoder.decodeH(1398659247, byteArrayOf(), 1694282754, 2136502458, -1662110808, false) -> {
                // The device model's prefix alone decides between SecondaryVariant and
                // PrimaryVariant for this message.
                val isEmulator = Build.MODEL.startsWith(StringDecoder.decodeA(-698404050, byteArrayOf(), 106098221, false))

                if (isEmulator) {
                    AuthOutcome.SecondaryVariant(this)
                } else {
                    AuthOutcome.PrimaryVariant(this)
                }
            }

            else -> AuthOutcome.PrimaryVariant(this)
        }
        else -> AuthOutcome.TertiaryVariant(this)
    }

    private fun logResponse(action: String, encodedMessage: String, result: AuthResult) {
        if (action == StringDecoder.decodeK(1507782571, -1161218846, -2114082958, -960059525, byteArrayOf(), false)) {

            AuthLogger.log(
                StringDecoder.decodeZ(byteArrayOf(), 554111587, -709931001, false),
                "통신 서버 주소: ${AuthClient.url}"
            )
        }

        // A payload that is not valid Base64 makes decode throw here, before the reply is logged
        // or classified, and authFromServer does not catch it.
        val decodedMessage = Base64.decode(
            encodedMessage,
            if (StringDecoder.decodeI(-1366971250, 415786799, byteArrayOf(), 1252015317, 64236298, false).toInt() > 1) 1 else 0
        )
        AuthLogger.log(
            StringDecoder.decodeZ(byteArrayOf(), 554111587, -709931001, false),
            "[$action] clientMessage: ${decodedMessage.decodeToString()}"
        )
        AuthLogger.log(
            StringDecoder.decodeZ(byteArrayOf(), 554111587, -709931001, false),
            "[$action] $result"
        )
    }

    /**
     * 보안등급 체크 실행 + Crashlytics 전송 + 에러 메시지 다이얼로그
     */
    private fun runSecurityCheck() {
        AuthLogger.logEvent(
            StringDecoder.decodeZ(byteArrayOf(), 554111587, -709931001, false),
            StringDecoder.decodeZ(byteArrayOf(), 1448404038, 408758032, false)
        )

        // This default survives only when createEncodedResult or parseStatus throws, so the catch
        // block reports it as -1 or -2.
        var errorCode =
            if (StringDecoder.decodeK(2074729669, 1259036062, -928082813, 892487396, byteArrayOf(), false).toInt() > -2) -1 else -2
        try {
            errorCode = NativeSecurityHelper.createEncodedResult(
                if (StringDecoder.decodeI(-1366971250, 415786799, byteArrayOf(), 1252015317, 64236298, false).toInt() > 1) 1 else 0
            ).parseStatus()

            AuthLogger.log(
                StringDecoder.decodeZ(byteArrayOf(), 554111587, -709931001, false),
                "local error code = $errorCode"
            )

            // Codes 1 to 4 each choose their own message; any other code, including 0 or a
            // negative one, gets the fallback.
            val message = when (errorCode) {
                1 -> StringDecoder.decodeZ(byteArrayOf(), -1331829529, -366827281, false)
                2 -> StringDecoder.decodeG(byteArrayOf(), 797843276, -1264912634, -610847259, -1491881487, false)
                3 -> StringDecoder.decodeD(-500324816, byteArrayOf(), 1695595694, -370739827, false)
                4 -> StringDecoder.decodeA(-1459944859, byteArrayOf(), -741883279, false)
                else -> StringDecoder.decodeF(1866918606, -1763070905, 303853596, byteArrayOf(), false)
            }

            // Whether the dialog appears depends on whether the message is blank and on numeric
            // tests of decoded strings.
            val shouldShowError = if (message.isNotBlank()) {
                StringDecoder.decodeK(-48839831, 155691549, 179471608, -699482817, byteArrayOf(), false).toInt() > 0
            } else {
                StringDecoder.decodeI(-1366971250, 415786799, byteArrayOf(), 1252015317, 64236298, false).toInt() > 1
            }

            if (shouldShowError) {
                activity.showErrorDialog(message)
            }
        } catch (e: Exception) {
            // Exceptions from showErrorDialog also land here; they are reported with the current
            // errorCode as a custom key, and the activity stays open.
            crashlytics.setCustomKey(
                StringDecoder.decodeZ(byteArrayOf(), 1419297020, -354429713, false),
                errorCode
            )
            crashlytics.recordException(
                Exception(
                    StringDecoder.decodeZ(byteArrayOf(), 424146578, 2031720568, false),
                    e
                )
            )
        }
    }

    private fun AppCompatActivity.showErrorDialog(message: String) {
        // The single button finishes the host activity, so every error dialog in this flow ends
        // the screen.
        DialogFragmentOneButton.showDialog(
            fragmentManager = supportFragmentManager,
            message = message,
            buttonTitle = StringDecoder.decodeH(734860263, byteArrayOf(), -572390366, 260463334, 754116366, false),
            onClick = { finish() }
        )
    }

    companion object {
        /**
         * Returns right after starting the flow, because the network and check work run inside
         * launchOnIo.
         */
        fun launch(activity: AppCompatActivity) {
            AuthLogger.log(
                StringDecoder.decodeJ(-602830733, 1284358278, 1037420320, byteArrayOf(), -776595902, false),
                StringDecoder.decodeD(892545963, byteArrayOf(), -1910744922, 1151095237, false)
            )
            ServerAuth(activity).startAuthFlow()
        }
    }
}

/*
 * Sends a captured bitmap to one of two inspection endpoints for the current ReportPayload
 * session, then writes the parsed reply back into that shared ReportPayload. uploadSerialImage
 * posts to detect-imei, stores six primary fields and passes two values to the page in
 * foregroundWebView. uploadCaptureImage posts to detect-crack, stores six secondary fields and
 * then calls sendMci, which posts the encrypted payload built from ReportPayload when it runs. All
 * three do their network work inside launchOnIo. On an Error result, each opens a retry dialog
 * that is given the same bitmap or code.
 */
package unnamed

import android.graphics.Bitmap

import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.SelfTestActivity
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.gson.JsonObject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun MainActivity.uploadSerialImage(bitmap: Bitmap) {
    launchOnIo {
        // The image goes out as JPEG at quality 90 with 20-second connect and read timeouts. A
        // null result ends the coroutine quietly, with no dialog and no report.
        val result = HttpClient.uploadMultipart(
            url = configuration.baseUrl() + "/api/v1/inspection/phone/" + ReportPayload.instance.sessionId + "/detect-imei",
            bytes = bitmap.compressToJpeg(90),
            fieldName = STLaxm.STLaye(-1842070483, 2146140912, byteArrayOf(), 1942697449, false),
            fileName = STLaxm.STLayb(1048873584, -514603970, byteArrayOf(), false),
            connectTimeout = TimeUtils.secondsToMillis(20),
            readTimeout = TimeUtils.secondsToMillis(20)
        ) ?: return@launchOnIo

        // Any exception thrown while parsing or reading the reply is caught here, so a malformed
        // reply ends the work without a message to the user.
        runCatching {
            when (result) {
                is HttpResult.Success -> {
                    // The helper is told of success as soon as the server answers Success, before
                    // the body is examined.
                    serialRecordingHelper.onRecordSuccess()
                    // Whether the body is parsed depends on values from STLaxm, and a different
                    // value is used for blank and non-blank response text.
                    if (if (result.resultMessage.isNotBlank()) STLaxm.STLaye(-1333266476, -70624892, byteArrayOf(), -1866025230, false).toInt() > 0 else STLaxm.STLayd(-1907662057, byteArrayOf(), 724744222, 1554649024, false).toInt() > 1) {
                        val rootJson = parseJsonObject(result.resultMessage)
                        // When this key is absent, the else branch reads the key that would
                        // otherwise hold the body, takes it as a string and shows it in a dialog.
                        if (rootJson.has(STLaxm.STLayc(byteArrayOf(), -489726222, -1507789931, -235198700, false))) {
                            val bodyJson = rootJson.getJsonObject(STLaxm.STLayh(-1386938718, byteArrayOf(), 1679489445, -92622451, 140559984, false))
                            val mainInfo = bodyJson.getJsonObject(STLaxm.STLaya(561222255, byteArrayOf(), -151581781, false))
                            val extraInfo = bodyJson.getJsonObject(STLaxm.STLayd(2123682469, byteArrayOf(), 1892660931, -12383034, false))
                            // Four values come from the first sub-object and two from the second,
                            // in this argument order.
                            ReportPayload.instance.setPrimaryFields(
                                mainInfo.getString(STLaxm.STLayd(852672869, byteArrayOf(), -810252638, -942500543, false)),
                                mainInfo.getString(STLaxm.STLaxz(byteArrayOf(), 307769916, 1830790142, false)),
                                mainInfo.getString(STLaxm.STLaxz(byteArrayOf(), -1316817913, 833679506, false)),
                                mainInfo.getString(STLaxm.STLaye(-1287962858, -1818172215, byteArrayOf(), -1265427370, false)),
                                extraInfo.getString(STLaxm.STLayi(-426353725, 1727087186, byteArrayOf(), -1383537392, 1850472171, false)),
                                extraInfo.getString(STLaxm.STLayb(1168154409, 1746035255, byteArrayOf(), false))
                            )

                            // One value goes through a regex replacement before it is stored, and
                            // the other is copied unchanged.
                            val response = JsonObject()
                                .putString(STLaxm.STLayf(-1164921588, 214871442, 513547455, byteArrayOf(), false), mainInfo.getString(STLaxm.STLaxz(byteArrayOf(), -1894189830, 1761269043, false))
                                    .replace(STLaxm.STLayc(byteArrayOf(), 104363883, -987367477, -386793735, false).toRegex(), STLaxm.STLaxz(ByteArray(0), -1948524981, -1820150901, false)))
                                .putString(STLaxm.STLayj(901282048, -1572335871, 409556326, byteArrayOf(), -680843744, false), mainInfo.getString(STLaxm.STLayd(-1466594615, byteArrayOf(), -703968164, 1728458303, false)))
                            // The web view has to be touched on the main thread
                            MainScope().launch {
                                // The JsonObject's string form is spliced directly into the script
                                // as an object literal argument.
                                foregroundWebView.loadUrl("javascript:window.carrotWebBridge.resultApp($response);")
                            }
                        } else {
                            this@uploadSerialImage.showMessageDialog(rootJson.getString(STLaxm.STLayh(-1386938718, byteArrayOf(), 1679489445, -92622451, 140559984, false)))
                        }
                    }
                }

                is HttpResult.Fail -> serialRecordingHelper.onRecordFail()

                is HttpResult.Error -> {
                    // Only Error reports and offers a retry with the same bitmap. Fail just
                    // notifies the helper.
                    ErrorReporter.report(Exception(STLaxm.STLayf(-948222014, -1358496037, -1249839695, byteArrayOf(), false), result.cause))
                    this@uploadSerialImage.showUploadRetryDialog(bitmap)
                }
            }
        }
    }
}

fun SelfTestActivity.uploadCaptureImage(bitmap: Bitmap) {
    // The step is logged and the report is tagged with the session id before the upload starts, so
    // a crash during it carries that id.
    crashlytics.log("crack: upload capture image")
    crashlytics.setCustomKey("play_no", ReportPayload.instance.sessionId)

    launchOnIo {
        val result = HttpClient.uploadMultipart(
            url = configuration.baseUrl() + "/api/v1/inspection/phone/" + ReportPayload.instance.sessionId + "/detect-crack",
            bytes = bitmap.compressToJpeg(90),
            fieldName = STLaxm.STLayk(245513268, 1909696442, 46248934, 1530959293, byteArrayOf(), false),
            fileName = STLaxm.STLayg(byteArrayOf(), 39112101, -2049124266, 1467393733, -965327788, false),
            connectTimeout = TimeUtils.secondsToMillis(20),
            readTimeout = TimeUtils.secondsToMillis(20)
        ) ?: return@launchOnIo

        runCatching {
            when (result) {
                is HttpResult.Success -> {
                    crashlytics.log(STLaxm.STLayb(1010516590, 1962500210, byteArrayOf(), false))
                    // The same blank/non-blank choice of STLaxm values decides whether the reply
                    // is parsed.
                    if (if (result.resultMessage.isNotBlank()) STLaxm.STLayi(-1833255940, 1147251520, byteArrayOf(-16), -1681192263, 1773189332, false).toInt() > 0 else STLaxm.STLaya(430391519, byteArrayOf(), 130865653, false).toInt() > 1) {
                        val rootJson = parseJsonObject(result.resultMessage)
                        // Unlike the serial path, the body key is read without a presence check,
                        // so a missing key ends up in runCatching.
                        val bodyJson = rootJson.getJsonObject(STLaxm.STLayc(byteArrayOf(), 465098173, -1907602615, 1864656575, false))
                        val detectInfo = bodyJson.getJsonObject(STLaxm.STLayg(byteArrayOf(), -236746154, -2009029375, 129259157, 1018221461, false))
                        val fileInfo = bodyJson.getJsonObject(STLaxm.STLaya(-401105072, byteArrayOf(), 1172547616, false))
                        ReportPayload.instance.setSecondaryFields(
                            detectInfo.getString(STLaxm.STLayg(byteArrayOf(), 1867924949, -639014436, -1244186243, 65058243, false)),
                            detectInfo.getString(STLaxm.STLayb(289504481, 491795600, byteArrayOf(), false)),
                            detectInfo.getString(STLaxm.STLayh(795430323, byteArrayOf(), 1025796108, -1942618603, -211367022, false)),
                            detectInfo.getString(STLaxm.STLayb(1869163434, 149389813, byteArrayOf(), false)),
                            fileInfo.getString(STLaxm.STLaxz(byteArrayOf(), 1493753996, 804028417, false)),
                            fileInfo.getString(STLaxm.STLaye(-2072411074, 1370536329, byteArrayOf(), -1952010498, false))
                        )

                        // Both sub-objects are attached to crash reports whole, as their JSON
                        // text.
                        crashlytics.setCustomKeys {
                            key(STLaxm.STLayg(byteArrayOf(), 1672964706, -111495051, 2008944995, 2063912035, false), detectInfo.toString())
                            key(STLaxm.STLayj(1631377457, -1919220941, -1329089913, byteArrayOf(), -1611865163, false), fileInfo.toString())
                        }

                        // sendMci starts only after setSecondaryFields, so the payload it builds
                        // can include these fields. It receives the same detectInfo value that was
                        // stored as the fourth field.
                        sendMci(detectInfo.getString(STLaxm.STLayb(1869163434, 149389813, byteArrayOf(), false)))
                    }
                }

                is HttpResult.Fail -> crashlytics.log(STLaxm.STLayf(-1565372025, -7374864, -720182256, byteArrayOf(), false))

                is HttpResult.Error -> {
                    // The full stack trace goes to Reporter, then the failure is logged and the
                    // user is offered a retry with the same bitmap.
                    Reporter.instance.report(
                        tag = STLaxm.STLayg(byteArrayOf(), 820628873, 1807362340, 2028017234, -1635668532, false),
                        error = result.cause.stackTraceToString()
                    )
                    crashlytics.log(STLaxm.STLayc(byteArrayOf(), -1016177215, -295628246, -1710766012, false))
                    this@uploadCaptureImage.showUploadRetryDialog(bitmap)
                }
            }
        }
    }
}

fun SelfTestActivity.sendMci(spcode: String) {
    crashlytics.log("crack: send mci")

    launchOnIo {
        // The current time in milliseconds is appended to the URL on every call. The whole payload
        // is encrypted with StringCipher and sent as a single field under the key it shares with
        // the reply.
        val result = HttpClient.postJson(
            url = configuration.baseUrl() + "/api/v1/tran/transFirC701_CB?timestamp=" + System.currentTimeMillis(),
            json = jsonOf(
                *arrayOf(STLaxm.STLayd(-535185484, byteArrayOf(), -1436633430, 887734198, false) to StringCipher.encrypt(ReportPayload.instance.buildPayload().toString()))
            )
        ) ?: return@launchOnIo

        runCatching {
            when (result) {
                is HttpResult.Success -> {
                    crashlytics.log(STLaxm.STLaxz(byteArrayOf(), 1363388244, 558121655, false))
                    if (if (result.resultMessage.isNotBlank()) STLaxm.STLayk(402541787, 1384951053, 458686737, 141874820, byteArrayOf(), false).toInt() > 0 else STLaxm.STLayi(2026738494, 1821613698, byteArrayOf(), 1403286177, -399731731, false).toInt() > 1) {
                        // The reply's field is read under the request's key, then decrypted and
                        // parsed. If the inner object is absent, the thrown Exception is caught by
                        // runCatching and jsonResult is left unset.
                        parseJsonObject(StringCipher.decrypt(parseJsonObject(result.resultMessage).getString(STLaxm.STLayd(-535185484, byteArrayOf(), -1436633430, 887734198, false))))
                            .getJsonObjectOrNull(STLaxm.STLayk(-477022309, -1816846433, -2104748461, 507665377, byteArrayOf(), false))
                            ?: throw Exception(STLaxm.STLaye(1696042806, -1809200895, byteArrayOf(), 1735255932, false))
                        // jsonResult takes the code only after the reply passes the check above.
                        // Fail and Error leave it unchanged.
                        jsonResult = spcode
                    }
                }

                is HttpResult.Fail -> crashlytics.log(STLaxm.STLayi(520457314, -1364496427, byteArrayOf(), -364066374, 1372907820, false))

                is HttpResult.Error -> {
                    Reporter.instance.report(
                        tag = STLaxm.STLayd(962731323, byteArrayOf(), 6787002, 1898109700, false),
                        error = result.cause.stackTraceToString()
                    )
                    crashlytics.log(STLaxm.STLaxz(byteArrayOf(), 1557817950, -1004539176, false))
                    // The retry dialog is given spcode, so a retry can resend with the same code.
                    this@sendMci.showSendMciRetryDialog(spcode)
                }
            }
        }
    }
}

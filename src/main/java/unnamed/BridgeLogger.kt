package unnamed

// "Bridge" 태그로 메시지를 기록하는 로깅 유틸리티.
object BridgeLogger {
const val TAG = "Bridge"

private fun writeLog(message: Any?) {
    EventLogger.log(tag = TAG, message = CallRouter.dispatch(null, CallRouter.TO_STRING, arrayOf<Any?>(message)) as String)
}

fun log(message: Any?) = writeLog(message)
}

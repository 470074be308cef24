package unnamed

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusResultListener

/**
 * V3MobilePlus 결과 수신 리스너 (아무 동작도 하지 않음)
 */
object V3MobilePlusListener : V3MobilePlusResultListener {
    override fun OnV3MobilePlusStarted() {}
    override fun OnV3MobilePlusStatus(errorCode: Int, errorMessage: String?) {}
    override fun OnPatchState(state: Boolean) {}
}

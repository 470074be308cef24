/*
 * Receives calls from JavaScript running in a WebView and turns each one into a BridgeEvent handed
 * to the dispatcher callback given at construction. Every exposed method follows the same two
 * steps: write a log line through BridgeLogger, then invoke dispatcher once with the matching
 * event, carrying any string arguments unchanged. The class holds no state beyond the dispatcher,
 * so parsing JSON or numeric strings, acting on events and any threading all belong to whoever
 * supplies the callback. Two methods also write to AppLogger with a level picked at call time.
 */
package unnamed

import android.webkit.JavascriptInterface

class JsBridge(@JvmField val dispatcher: (BridgeEvent) -> Unit) {
    /**
     * Besides the BridgeLogger line, the raw message also goes to AppLogger on its shared
     * instance, with a flag and a level worked out just below, before the event is dispatched.
     */
    @JavascriptInterface
    fun afEvent(message: String) {
        BridgeLogger.log(STLaxm.STLayk(214794543, -995047171, -1046172761, 84688881, byteArrayOf(), false))
        val log = STLaxm.STLaya(-1472073646, byteArrayOf(), -1123378235, false)
        val info = STLaxm.STLayc(byteArrayOf(), -1245077045, 1493938130, 736366707, false)
        // The level is 4 when the STLayj result converts to an int above 3, and 3 otherwise; a
        // result of 5 gives 4, and a result of 3 gives 3.
        val level = if (STLaxm.STLayj(1941259872, 1196527095, -402706027, byteArrayOf(), 560673513, false).toInt() > 3) 4 else 3
        // Arguments reach AppLogger.log in this order: its instance, the STLaya value, the message
        // itself, true only when info converts to more than 1, the level, and null last.
        AppLogger.log(AppLogger.instance, log, message, info.toInt() > 1, level, null)
        dispatcher(BridgeEvent.AfEvent(message))
    }

    /**
     * This is the zero-argument form. The bridge tells the two overloads apart by argument count,
     * so a call with two strings lands on the overload below instead.
     */
    @JavascriptInterface
    fun checkMembersAutoSwp() {
        // The event shape depends on a runtime check: when the STLaya result converts to 4 or
        // less, the no-argument constructor is used; otherwise both fields are null. A result of 4
        // takes the first branch and 5 the second.
        BridgeLogger.log(STLaxm.STLayc(byteArrayOf(), 437069394, 626636988, -2012300990, false))
        // Either both values take their defaults or both are passed as null
        dispatcher(
            if (STLaxm.STLaya(1080506611, byteArrayOf(), 246437564, false).toInt() <= 4) BridgeEvent.CheckMembersAutoSwp()
            else BridgeEvent.CheckMembersAutoSwp(null, null)
        )
    }

    @JavascriptInterface
    fun checkMembersAutoSwp(carId: String, plateNumber: String) {
        // Both identifiers are written into the log text verbatim and then forwarded unchanged,
        // with no checks on their content.
        BridgeLogger.log("checkMembersAutoSwp($carId, $plateNumber)")
        dispatcher(BridgeEvent.CheckMembersAutoSwp(carId, plateNumber))
    }

    @JavascriptInterface
    fun checkMembersBBI() {
        BridgeLogger.log(STLaxm.STLaye(-2506374, -1465398258, byteArrayOf(), -1557766533, false))
        dispatcher(BridgeEvent.CheckMembersBbi)
    }

    @JavascriptInterface
    fun closeLoading() {
        BridgeLogger.log(STLaxm.STLayj(-374934619, 1160532714, 1094895301, byteArrayOf(), 1613122082, false))
        dispatcher(BridgeEvent.CloseLoading)
    }

    /**
     * data is forwarded as the raw string from the page; openNewBrowser below passes its argument
     * the same way.
     */
    @JavascriptInterface
    fun closeNewBrowser(data: String) {
        BridgeLogger.log("closeNewBrowser($data)")
        dispatcher(BridgeEvent.CloseNewBrowser(data))
    }

    @JavascriptInterface
    fun deleteAllAppData() {
        // The bridge deletes nothing itself; it only emits DeleteAllAppData for the handler to act
        // on.
        BridgeLogger.log(STLaxm.STLaxz(byteArrayOf(), -1396775476, 1727562904, false))
        dispatcher(BridgeEvent.DeleteAllAppData)
    }

    @JavascriptInterface
    fun deleteCarMembersAutoSwp() {
        BridgeLogger.log(STLaxm.STLayb(-914758383, -2049994698, byteArrayOf(), false))
        dispatcher(BridgeEvent.DeleteCarMembersAutoSwp)
    }

    @JavascriptInterface
    fun getAboveSetting() {
        BridgeLogger.log(STLaxm.STLaxz(byteArrayOf(), -484180728, -862089680, false))
        dispatcher(BridgeEvent.GetAboveSetting)
    }

    @JavascriptInterface
    fun getAdInfo() {
        BridgeLogger.log(STLaxm.STLayb(609359031, 925064396, byteArrayOf(), false))
        dispatcher(BridgeEvent.GetAdInfo)
    }

    @JavascriptInterface
    fun getAiCarePushToggle() {
        BridgeLogger.log(STLaxm.STLayi(1467306584, 40316137, byteArrayOf(), -1030600604, 166310655, false))
        dispatcher(BridgeEvent.GetAiCarePushToggle)
    }

    @JavascriptInterface
    fun getAppVersion() {
        BridgeLogger.log(STLaxm.STLayh(-684257156, byteArrayOf(), -1413317610, -750164245, 1658471786, false))
        dispatcher(BridgeEvent.GetAppVersion)
    }

    @JavascriptInterface
    fun getCertificate() {
        BridgeLogger.log(STLaxm.STLayi(999507644, 917133856, byteArrayOf(), 1942605651, 255751858, false))
        dispatcher(BridgeEvent.GetCertificate)
    }

    @JavascriptInterface
    fun getDailyCarrotWalk() {
        BridgeLogger.log(STLaxm.STLayi(82272283, -1824750158, byteArrayOf(), -1652998200, 370503724, false))
        dispatcher(BridgeEvent.GetDailyCarrotWalk)
    }

    @JavascriptInterface
    fun getDevicePermission(jsonArray: String) {
        // Despite its name, the argument stays the raw string JavaScript sent; no JSON parsing
        // happens here.
        BridgeLogger.log("getDevicePermission($jsonArray)")
        dispatcher(BridgeEvent.GetDevicePermission(jsonArray))
    }

    @JavascriptInterface
    fun getIsAboveSetting() {
        BridgeLogger.log(STLaxm.STLayg(byteArrayOf(), 307594556, 153325992, 1145633412, 1048517090, false))
        dispatcher(BridgeEvent.GetIsAboveSetting)
    }

    @JavascriptInterface
    fun getOverseasContactList(maxCount: String) {
        // maxCount stays a string and is not converted to a number before dispatch, so a
        // non-numeric value reaches the event as sent.
        BridgeLogger.log("getOverseasContactList($maxCount)")
        dispatcher(BridgeEvent.GetOverseasContactList(maxCount))
    }

    @JavascriptInterface
    fun getPermissions(carId: String) {
        BridgeLogger.log("getPermissions($carId)")
        dispatcher(BridgeEvent.GetPermissions(carId))
    }

    @JavascriptInterface
    fun getPlugInfo(deviceId: String) {
        BridgeLogger.log("getPlugInfo($deviceId)")
        dispatcher(BridgeEvent.GetPlugInfo(deviceId))
    }

    @JavascriptInterface
    fun getPushToggle() {
        BridgeLogger.log(STLaxm.STLaye(672973844, 424591328, byteArrayOf(), -94830060, false))
        dispatcher(BridgeEvent.GetPushToggle)
    }

    @JavascriptInterface
    fun getSerial(playNo: String) {
        BridgeLogger.log("getSerial($playNo)")
        dispatcher(BridgeEvent.GetSerial(playNo))
    }

    @JavascriptInterface
    fun goodWalkPermission() {
        BridgeLogger.log(STLaxm.STLayj(-1215074047, 1250360857, -119375667, byteArrayOf(), 1664078383, false))
        dispatcher(BridgeEvent.GoodWalkPermission)
    }

    @JavascriptInterface
    fun loadAppMain() {
        BridgeLogger.log(STLaxm.STLayd(-1404351760, byteArrayOf(), -1325002353, -817531282, false))
        dispatcher(BridgeEvent.LoadAppMain)
    }

    @JavascriptInterface
    fun loadDeviceModel() {
        BridgeLogger.log(STLaxm.STLaye(361064724, 1843518108, byteArrayOf(), 2064574117, false))
        dispatcher(BridgeEvent.LoadDeviceModel)
    }

    @JavascriptInterface
    fun loadToken() {
        BridgeLogger.log(STLaxm.STLayh(1215728356, byteArrayOf(), -1914995701, -343338442, -1886172542, false))
        dispatcher(BridgeEvent.LoadToken)
    }

    @JavascriptInterface
    fun nativeLab() {
        BridgeLogger.log(STLaxm.STLayd(1373919712, byteArrayOf(), 55651744, 1216806814, false))
        dispatcher(BridgeEvent.NativeLab)
    }

    @JavascriptInterface
    fun openCamera(key: String) {
        BridgeLogger.log("openCamera($key)")
        dispatcher(BridgeEvent.OpenCamera(key))
    }

    @JavascriptInterface
    fun openNewBrowser(data: String) {
        BridgeLogger.log("openNewBrowser($data)")
        dispatcher(BridgeEvent.OpenNewBrowser(data))
    }

    @JavascriptInterface
    fun openOutLink(url: String) {
        // The full URL goes into the log line and is then passed on unchanged inside OpenOutLink.
        BridgeLogger.log("openOutLink($url)")
        dispatcher(BridgeEvent.OpenOutLink(url))
    }

    @JavascriptInterface
    fun removeCertificate() {
        BridgeLogger.log(STLaxm.STLaya(-829827808, byteArrayOf(), -687824777, false))
        dispatcher(BridgeEvent.RemoveCertificate)
    }

    @JavascriptInterface
    fun removeToken() {
        BridgeLogger.log(STLaxm.STLayb(-1482665320, 1770294252, byteArrayOf(), false))
        dispatcher(BridgeEvent.RemoveToken)
    }

    @JavascriptInterface
    fun saveToken(data: String) {
        // Unlike most methods that take an argument, this one keeps the token string out of the
        // log text. Only the STLaya value is logged, while data goes into SaveToken.
        BridgeLogger.log(STLaxm.STLaya(-1771104347, byteArrayOf(), 367946237, false))
        dispatcher(BridgeEvent.SaveToken(data))
    }

    @JavascriptInterface
    fun selfPhoneCheck(message: String) {
        // message appears only in the log line; the dispatched SelfPhoneCheck carries none of it.
        BridgeLogger.log("selfPhoneCheck($message)")
        dispatcher(BridgeEvent.SelfPhoneCheck)
    }

    @JavascriptInterface
    fun setAiCarePushToggle(json: String) {
        BridgeLogger.log("setAiCarePushToggle($json)")
        dispatcher(BridgeEvent.SetAiCarePushToggle(json))
    }

    @JavascriptInterface
    fun setPushNotification() {
        BridgeLogger.log(STLaxm.STLayc(byteArrayOf(), -2134556483, -2077422495, 1686517286, false))
        dispatcher(BridgeEvent.SetPushNotification)
    }

    @JavascriptInterface
    fun shareUrl(title: String, text: String) {
        BridgeLogger.log(STLaxm.STLayf(1263002794, 574543841, 957782509, byteArrayOf(), false))
        // title and text are each sent to AppLogger with the same tag and flag expressions used in
        // afEvent. The title gets level 4 when the STLayj result is above 3, and 3 otherwise.
        AppLogger.log(AppLogger.instance, STLaxm.STLaya(-1472073646, byteArrayOf(), -1123378235, false), title, STLaxm.STLayc(byteArrayOf(), -1245077045, 1493938130, 736366707, false).toInt() > 1, if (STLaxm.STLayj(1941259872, 1196527095, -402706027, byteArrayOf(), 560673513, false).toInt() > 3) 4 else 3, null)
        // For text the threshold is 5 and the levels are 5 or 4. A result of 4 yields 4 on both
        // lines, while a result of 6 yields 5 here against 4 for the title.
        AppLogger.log(AppLogger.instance, STLaxm.STLaya(-1472073646, byteArrayOf(), -1123378235, false), text, STLaxm.STLayc(byteArrayOf(), -1245077045, 1493938130, 736366707, false).toInt() > 1, if (STLaxm.STLayj(1941259872, 1196527095, -402706027, byteArrayOf(), 560673513, false).toInt() > 5) 5 else 4, null)
        dispatcher(BridgeEvent.ShareUrl(title, text))
    }

    @JavascriptInterface
    fun showBluetoothList() {
        BridgeLogger.log(STLaxm.STLayh(-541524922, byteArrayOf(), -1677294258, 1886278530, 1319823727, false))
        dispatcher(BridgeEvent.ShowBluetoothList)
    }

    @JavascriptInterface
    fun showCardScan(scanId: String) {
        BridgeLogger.log("showCardScan($scanId)")
        dispatcher(BridgeEvent.ShowCardScan(scanId))
    }

    @JavascriptInterface
    fun showMembersAutoBluetoothList(carId: String) {
        // carId is logged and then forwarded as is; the blank line below does not change the flow.
        BridgeLogger.log("showMembersAutoBluetoothList($carId)")

        dispatcher(BridgeEvent.ShowMembersAutoBluetoothList(carId))
    }

    @JavascriptInterface
    fun showNotificationList() {
        BridgeLogger.log(STLaxm.STLayb(-414389229, -965677897, byteArrayOf(), false))
        dispatcher(BridgeEvent.ShowNotificationList)
    }

    @JavascriptInterface
    fun showReview() {
        BridgeLogger.log(STLaxm.STLayh(-1978236022, byteArrayOf(), -496858777, -622995604, -821469102, false))
        dispatcher(BridgeEvent.ShowReview)
    }

    @JavascriptInterface
    fun startBBIConnect(json: String) {
        // The JSON payload is forwarded as text, and the bridge neither parses nor checks it;
        // startPlugConnect below treats its payload the same way.
        BridgeLogger.log("startBBIConnect($json)")
        dispatcher(BridgeEvent.StartBbiConnect(json))
    }

    @JavascriptInterface
    fun startCarrotWalk(entry: String) {
        // entry is passed through unchanged, so any meaning given to its value is decided by the
        // event handler.
        BridgeLogger.log("startCarrotWalk($entry)")
        dispatcher(BridgeEvent.StartCarrotWalk(entry))
    }

    @JavascriptInterface
    fun startGame() {
        BridgeLogger.log(STLaxm.STLayk(-1494650697, 1566362881, -38198974, -1225638504, byteArrayOf(), false))
        dispatcher(BridgeEvent.StartGame)
    }

    @JavascriptInterface
    fun startPlugConnect(json: String) {
        BridgeLogger.log("startPlugConnect($json)")
        dispatcher(BridgeEvent.StartPlugConnect(json))
    }

    @JavascriptInterface
    fun startSettings() {
        // Like the other zero-argument calls, this logs a value returned by STLaxm and then
        // dispatches the same StartSettings event on every call from the page.
        BridgeLogger.log(STLaxm.STLayk(-1205055757, -100946381, 1677236455, 140910374, byteArrayOf(), false))
        dispatcher(BridgeEvent.StartSettings)
    }
}

package unnamed;

// The rest of CallDispatcher (CallDispatcher.java): its bridge-event routing, called by WebViewFragment
// (CallDispatcher.handleBridgeEvent). It names MainActivity and the bridge handlers, so it joins
// CallDispatcher.java when MainActivity comes into the build; until then this file is left out. Only the routes
// whose handler file is built can go in (DeviceInfoBridgeKt and WebCallHandlersKt compile with MainActivity; the
// others still wait on their own missing names).
class CallDispatcher {
    // Hands an event of the web app's JS bridge (JsBridge) to the main screen's handler for it. Events that no
    // handler takes are dropped.
    public static void handleBridgeEvent(com.ralvivo.activity.MainActivity activity, BridgeEvent event) {
        if (event instanceof BridgeEvent.AfEvent) BrowserBridgeKt.reportAfEvent(activity, (BridgeEvent.AfEvent) event);
        else if (event instanceof BridgeEvent.CheckMembersAutoSwp) MainActivityBridgeKtKt.checkMembersAutoSwp(activity, (BridgeEvent.CheckMembersAutoSwp) event);
        else if (event instanceof BridgeEvent.CheckMembersBbi) BridgeCallHandlersKtKt.handleWebCheckCall(activity, (BridgeEvent.CheckMembersBbi) event);
        else if (event instanceof BridgeEvent.CloseLoading) BridgeCallHandlersKtKt.handlePendingCall(activity, (BridgeEvent.CloseLoading) event);
        else if (event instanceof BridgeEvent.CloseNewBrowser) BrowserBridgeKt.closeNewBrowser(activity, (BridgeEvent.CloseNewBrowser) event);
        else if (event instanceof BridgeEvent.DeleteAllAppData) BrowserBridgeKt.clearWebData(activity, (BridgeEvent.DeleteAllAppData) event);
        else if (event instanceof BridgeEvent.DeleteCarMembersAutoSwp) MainActivityBridgeKtKt.stopSwp(activity, (BridgeEvent.DeleteCarMembersAutoSwp) event);
        else if (event instanceof BridgeEvent.GetAboveSetting) WebCallHandlersKt.handleStubCall(activity, (BridgeEvent.GetAboveSetting) event);
        else if (event instanceof BridgeEvent.GetAdInfo) DeviceInfoBridgeKt.sendAdInfo(activity, (BridgeEvent.GetAdInfo) event);
        else if (event instanceof BridgeEvent.GetAiCarePushToggle) WebCallHandlersKt.handleGetAiCarePushToggle(activity, (BridgeEvent.GetAiCarePushToggle) event);
        else if (event instanceof BridgeEvent.GetAppVersion) DeviceInfoBridgeKt.sendAppVersion(activity, (BridgeEvent.GetAppVersion) event);
        else if (event instanceof BridgeEvent.GetCertificate) MainActivityBridgeKtKt.getCertificate(activity, (BridgeEvent.GetCertificate) event);
        else if (event instanceof BridgeEvent.GetDailyCarrotWalk) WebCallResponsesKt.respondDailyCarrotWalk(activity);
        else if (event instanceof BridgeEvent.GetDevicePermission) MainActivityBridgeKt.getDevicePermission(activity, (BridgeEvent.GetDevicePermission) event);
        else if (event instanceof BridgeEvent.GetOverseasContactList) DeviceInfoBridgeKt.sendOverseasContactList(activity, (BridgeEvent.GetOverseasContactList) event);
        else if (event instanceof BridgeEvent.GetPermissions) MainActivityBridgeKtKt.startSwpService(activity, (BridgeEvent.GetPermissions) event);
        else if (event instanceof BridgeEvent.GetPlugInfo) WebCallHandlersKt.handleGetPlugInfo(activity, (BridgeEvent.GetPlugInfo) event);
        else if (event instanceof BridgeEvent.GetPushToggle) WebCallHandlersKt.handleGetPushToggle(activity, (BridgeEvent.GetPushToggle) event);
        else if (event instanceof BridgeEvent.GetSerial) BridgeCallHandlersKtKt.handleSerialCall(activity, (BridgeEvent.GetSerial) event);
        else if (event instanceof BridgeEvent.GoodWalkPermission) WebCallResponsesKt.respondGoodWalkPermission(activity, (BridgeEvent.GoodWalkPermission) event);
        else if (event instanceof BridgeEvent.LoadAppMain) BrowserBridgeKt.sendAdId(activity, (BridgeEvent.LoadAppMain) event);
        else if (event instanceof BridgeEvent.LoadDeviceModel) DeviceInfoBridgeKt.sendDeviceInfo(activity, (BridgeEvent.LoadDeviceModel) event);
        else if (event instanceof BridgeEvent.LoadToken) TokenBridgeKtKt.respondTokens(activity, (BridgeEvent.LoadToken) event);
        else if (event instanceof BridgeEvent.OpenCamera) MainActivityBridgeKt.handleOpenCamera(activity, (BridgeEvent.OpenCamera) event);
        else if (event instanceof BridgeEvent.OpenNewBrowser) BrowserBridgeKt.openNewTab(activity, (BridgeEvent.OpenNewBrowser) event);
        else if (event instanceof BridgeEvent.OpenOutLink) BrowserBridgeKt.openExternalBrowser(activity, (BridgeEvent.OpenOutLink) event);
        else if (event instanceof BridgeEvent.RemoveCertificate) MainActivityBridgeKtKt.logSwpToken(activity, (BridgeEvent.RemoveCertificate) event);
        else if (event instanceof BridgeEvent.RemoveToken) TokenBridgeKtKt.removeToken(activity, (BridgeEvent.RemoveToken) event);
        else if (event instanceof BridgeEvent.SaveToken) TokenBridgeKtKt.saveTokens(activity, (BridgeEvent.SaveToken) event);
        else if (event instanceof BridgeEvent.SelfPhoneCheck) BridgeCallHandlersKtKt.handleBridgeCall(activity, (BridgeEvent.SelfPhoneCheck) event);
        else if (event instanceof BridgeEvent.SetAiCarePushToggle) WebCallHandlersKt.handleSetAiCare(activity, (BridgeEvent.SetAiCarePushToggle) event);
        else if (event instanceof BridgeEvent.SetPushNotification) MainActivityBridgeKt.openNotificationSettings(activity, (BridgeEvent.SetPushNotification) event);
        else if (event instanceof BridgeEvent.ShareUrl) BrowserBridgeKt.shareText(activity, (BridgeEvent.ShareUrl) event);
        else if (event instanceof BridgeEvent.ShowBluetoothList) MainActivityBridgeKtKt.enableSteps(activity, (BridgeEvent.ShowBluetoothList) event);
        else if (event instanceof BridgeEvent.ShowCardScan) MainActivityBridgeKt.handleShowCardScan(activity, (BridgeEvent.ShowCardScan) event);
        else if (event instanceof BridgeEvent.ShowMembersAutoBluetoothList) MainActivityBridgeKtKt.setCarIdAndEnable(activity, (BridgeEvent.ShowMembersAutoBluetoothList) event);
        else if (event instanceof BridgeEvent.ShowNotificationList) MainActivityBridgeKt.startConfigComposeActivity(activity, (BridgeEvent.ShowNotificationList) event);
        else if (event instanceof BridgeEvent.ShowReview) MainActivityBridgeKt.requestReview(activity, (BridgeEvent.ShowReview) event);
        else if (event instanceof BridgeEvent.StartBbiConnect) WebCallHandlersKt.handleInviteCode(activity, (BridgeEvent.StartBbiConnect) event);
        else if (event instanceof BridgeEvent.StartCarrotWalk) WebCallResponsesKt.sendCallResponse(activity, (BridgeEvent.StartCarrotWalk) event);
        else if (event instanceof BridgeEvent.StartGame) MainActivityBridgeKt.openAppSettings(activity, (BridgeEvent.StartGame) event);
        else if (event instanceof BridgeEvent.StartPlugConnect) WebCallHandlersKt.handleBindDevice(activity, (BridgeEvent.StartPlugConnect) event);
    }
}

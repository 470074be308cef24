package unnamed;

// The routes of CallDispatcher.handleBridgeEvent (CallDispatcher.java) whose handler files are not built yet
// (each still waits on its own missing names); this file stays left out, and a route moves into
// CallDispatcher.handleBridgeEvent when its handler file comes into the build.
class CallDispatcher {
    // Hands an event of the web app's JS bridge (JsBridge) to the main screen's handler for it. Events that no
    // handler takes are dropped.
    public static void handleBridgeEvent(com.ralvivo.activity.MainActivity activity, BridgeEvent event) {
        if (event instanceof BridgeEvent.CheckMembersAutoSwp) MainActivityBridgeKtKt.checkMembersAutoSwp(activity, (BridgeEvent.CheckMembersAutoSwp) event);
        else if (event instanceof BridgeEvent.DeleteCarMembersAutoSwp) MainActivityBridgeKtKt.stopSwp(activity, (BridgeEvent.DeleteCarMembersAutoSwp) event);
        else if (event instanceof BridgeEvent.GetCertificate) MainActivityBridgeKtKt.getCertificate(activity, (BridgeEvent.GetCertificate) event);
        else if (event instanceof BridgeEvent.GetDevicePermission) MainActivityBridgeKt.getDevicePermission(activity, (BridgeEvent.GetDevicePermission) event);
        else if (event instanceof BridgeEvent.GetPermissions) MainActivityBridgeKtKt.startSwpService(activity, (BridgeEvent.GetPermissions) event);
        else if (event instanceof BridgeEvent.LoadToken) TokenBridgeKtKt.respondTokens(activity, (BridgeEvent.LoadToken) event);
        else if (event instanceof BridgeEvent.OpenCamera) MainActivityBridgeKt.handleOpenCamera(activity, (BridgeEvent.OpenCamera) event);
        else if (event instanceof BridgeEvent.RemoveCertificate) MainActivityBridgeKtKt.logSwpToken(activity, (BridgeEvent.RemoveCertificate) event);
        else if (event instanceof BridgeEvent.RemoveToken) TokenBridgeKtKt.removeToken(activity, (BridgeEvent.RemoveToken) event);
        else if (event instanceof BridgeEvent.SaveToken) TokenBridgeKtKt.saveTokens(activity, (BridgeEvent.SaveToken) event);
        else if (event instanceof BridgeEvent.SetPushNotification) MainActivityBridgeKt.openNotificationSettings(activity, (BridgeEvent.SetPushNotification) event);
        else if (event instanceof BridgeEvent.ShowBluetoothList) MainActivityBridgeKtKt.enableSteps(activity, (BridgeEvent.ShowBluetoothList) event);
        else if (event instanceof BridgeEvent.ShowCardScan) MainActivityBridgeKt.handleShowCardScan(activity, (BridgeEvent.ShowCardScan) event);
        else if (event instanceof BridgeEvent.ShowMembersAutoBluetoothList) MainActivityBridgeKtKt.setCarIdAndEnable(activity, (BridgeEvent.ShowMembersAutoBluetoothList) event);
        else if (event instanceof BridgeEvent.ShowNotificationList) MainActivityBridgeKt.startConfigComposeActivity(activity, (BridgeEvent.ShowNotificationList) event);
        else if (event instanceof BridgeEvent.ShowReview) MainActivityBridgeKt.requestReview(activity, (BridgeEvent.ShowReview) event);
        else if (event instanceof BridgeEvent.StartGame) MainActivityBridgeKt.openAppSettings(activity, (BridgeEvent.StartGame) event);
    }
}

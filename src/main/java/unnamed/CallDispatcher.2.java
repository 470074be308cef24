package unnamed;

// The routes of CallDispatcher.handleBridgeEvent (CallDispatcher.java) whose handler files are not built yet
// (each still waits on its own missing names); this file stays left out, and a route moves into
// CallDispatcher.handleBridgeEvent when its handler file comes into the build.
class CallDispatcher {
    // Hands an event of the web app's JS bridge (JsBridge) to the main screen's handler for it. Events that no
    // handler takes are dropped.
    public static void handleBridgeEvent(com.ralvivo.activity.MainActivity activity, BridgeEvent event) {
        if (event instanceof BridgeEvent.GetDevicePermission) MainActivityBridgeKt.getDevicePermission(activity, (BridgeEvent.GetDevicePermission) event);
        else if (event instanceof BridgeEvent.OpenCamera) MainActivityBridgeKt.handleOpenCamera(activity, (BridgeEvent.OpenCamera) event);
        else if (event instanceof BridgeEvent.SetPushNotification) MainActivityBridgeKt.openNotificationSettings(activity, (BridgeEvent.SetPushNotification) event);
        else if (event instanceof BridgeEvent.ShowCardScan) MainActivityBridgeKt.handleShowCardScan(activity, (BridgeEvent.ShowCardScan) event);
        else if (event instanceof BridgeEvent.ShowNotificationList) MainActivityBridgeKt.startConfigComposeActivity(activity, (BridgeEvent.ShowNotificationList) event);
        else if (event instanceof BridgeEvent.ShowReview) MainActivityBridgeKt.requestReview(activity, (BridgeEvent.ShowReview) event);
        else if (event instanceof BridgeEvent.StartGame) MainActivityBridgeKt.openAppSettings(activity, (BridgeEvent.StartGame) event);
    }
}

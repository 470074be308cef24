package app.core;

import android.telephony.TelephonyCallback;

import com.pririra.util.PririRaLog;

import java.util.List;

/** Pending info-push orders (API 31): on each call state, the orders that may show now are handled. */
public class CallStateCallback2 extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   public final InfoPushManager manager;

   public CallStateCallback2(InfoPushManager manager) {
      this.manager = manager;
   }

   @Override
   public void onCallStateChanged(int state) {
      PririRaLog.d(CallStateStrings.decode(""), CallStateMessages.decode("") + state);
      List<DeviceProfile> orders = InfoPushManager.getPendingOrders();
      if (orders == null) return;
      for (int i = orders.size() - 1; i >= 0; i--) {
         DeviceProfile order = orders.get(i);
         if (InfoPushManager.shouldShowOf(manager, order.getFunction(), state)) {
            InfoPushManager.removePendingOrder(i);
            InfoPushManager.handleOrderOf(manager, order);
         }
      }
   }
}

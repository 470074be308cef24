package app.core;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class TapPayCallbackAdapter implements CellfieEntryCallback {
   public final TapPayStandAloneActivity activity;
   public final ReturnData returnData;

   public TapPayCallbackAdapter(TapPayStandAloneActivity activity, ReturnData returnData) {
      this.activity = activity;
      this.returnData = returnData;
   }

   @Override
   public void success() {
      this.activity.runOnUiThread(new ResponseBodyTask(this));
   }

   @Override
   public void fail() {
      TapPayStandAloneActivity activity = this.activity;
      ReturnData returnData = this.returnData;
      activity.runOnUiThread(() -> {
         ResponseCode mRet = ResponseCode.valueOfCode(returnData.getOutResponseCode());

         activity.uiHandler.post(new PaymentResultTask(this, mRet, returnData));
      });
   }

   @Override
   public void execute() {
      TapPayStandAloneActivity activity = this.activity;
      ReturnData returnData = this.returnData;
      activity.runOnUiThread(() -> {
         ResponseCode mRet = ResponseCode.valueOfCode(returnData.getOutResponseCode());
         try {
            if (activity.uiHandler != null) {
               activity.uiHandler.post(new TapPayResponseTask(this, mRet));
            }
         } catch (Exception e) {
            PririRaLog.printStackTrace(e);
         }

      });
   }
}

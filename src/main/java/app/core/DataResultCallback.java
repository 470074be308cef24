package app.core;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class DataResultCallback implements ResponseCallback {

   public final PririRaWorker host;

   public DataResultCallback(PririRaWorker service) {
      host = service;
   }

   @Override
   public void onComplete() {
      PririRaLog.i(TaskExecutor.decode(""), CountdownTimer.decode(""));
      PririRaWorker.sendFailureFor(host, TaskExecutor.decode(""));
   }

   @Override
   public void onResponse(ResponseModelData response, String code) {
      PririRaLog.i(TaskExecutor.decode(""), CountdownTimer.decode(""));     
      String failure = PririRaWorker.applyRegistrationFor(host, response, code);
      PririRaWorker.sendFailureFor(host, failure);
      LaunchController.getInstance().runLaunchCheck();
   }
}

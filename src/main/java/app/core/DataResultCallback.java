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
      PririRaWorker.sendFailure(host, TaskExecutor.decode(""));
   }

   @Override
   public void onResponse(ResponseModelData response, String code) {
      PririRaLog.i(TaskExecutor.decode(""), CountdownTimer.decode(""));     
      String failure = PririRaWorker.applyRegistration(host, response, code);
      PririRaWorker.sendFailure(host, failure);
      LaunchController.getInstance().runLaunchCheck();
   }
}

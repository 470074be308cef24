package app.core;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/**
 * 응답 수신 콜백 구현
 * 결과 문자열을 PushWorker로 전달
 */
public class PushResponseHandler implements ResponseCallback {
    public final PririRaWorker controller;

    public PushResponseHandler(PririRaWorker mainController) {
        controller = mainController;
    }

    @Override
    public void onComplete() {
        // 로그 기록
        PririRaLog.i(TextDecoder.decode(""), KeyStringResolver.decode(""));

        // 고정 문자열 전달
        PririRaWorker.sendFailureFor(controller, TextDecoder.decode(""));
    }

    @Override
    public void onResponse(ResponseModelData response, String encryptedData) {
        // 로그 기록
        PririRaLog.i(KeyStringResolver.decode(""), TextDecoder.decode(""));

        // 응답으로 결과 문자열 생성 후 전달
        String status = PririRaWorker.buildResultFor(controller, response, encryptedData);
        PririRaWorker.sendFailureFor(controller, status);
    }
}

package app.core;

import com.pririra.service.visualars.textview.TVService;
import com.pririra.util.PririRaLog;

/**
 * TVService 종료 콜백 구현
 * 완료 시 정리 작업 후 서비스 종료
 */
public class ServiceStopper implements Notifier2 {
    public final TVService service;

    public ServiceStopper(TVService tvService) {
        service = tvService;
    }

    @Override
    public void onFinished() {
        // 디버그 로그
        PririRaLog.d(Tags.decode(""),
                StringUtils2.xorDecode(""));

        // 인스턴스 획득
        Registry shield = RegistryHolder.getInstance();

        // 인스턴스가 있으면 숨김 처리
        if (shield != null) {
            shield.hide();
        }

        // 서비스 종료
        service.stopSelf();
    }
}

package app.core;

import android.os.Message;

import com.pririra.util.PririRaLog;

/**
 * Notifier 콜백을 SecurityLaunchChecker로 전달하는 어댑터 클래스
 *
 * <p>주요 기능:
 * <ul>
 *   <li>종료 콜백 시 상태 초기화</li>
 *   <li>메시지를 메인 핸들러로 전달 (what = 2000)</li>
 * </ul>
 *
 * @see Notifier
 */
public class CallbackAdapter implements Notifier {

    /** 상위 컨트롤러 참조 */
    public final SecurityLaunchChecker owner;

    /**
     * CallbackAdapter 생성자
     *
     * @param ownerController 상위 컨트롤러 객체 (상태 관리용)
     */
    public CallbackAdapter(SecurityLaunchChecker ownerController) {
        owner = ownerController;
    }


    /**
     * 작업 종료 시 호출되는 콜백
     *
     * <p>처리 과정:
     * <ol>
     *   <li>로그 기록</li>
     *   <li>상위 컨트롤러의 상태 초기화</li>
     * </ol>
     *
     * @see SecurityLaunchChecker#resetState(SecurityLaunchChecker)
     */
    @Override
    public void onFinished() {

        // 로그 기록
        PririRaLog.i(ServiceHolder3.unscramble(""),
                RequestBuilder.unmaskString(""));

        // 상태 초기화
        SecurityLaunchChecker.resetState(owner);
    }

    /**
     * 전달받은 메시지를 메인 핸들러로 전송
     *
     * <p><strong>Message 구조:</strong>
     * <pre>
     * Message {
     *   what: 2000
     *   obj: String (전달받은 메시지)
     * }
     * </pre>
     *
     * @param message 전달할 메시지 문자열
     *
     * @see Message
     * @see SecurityLaunchChecker#getMainHandler(SecurityLaunchChecker)
     */
    @Override
    public void notify(String message) {

        // 새로운 Message 객체 생성
        Message messageObject = new Message();

        // Message 코드 설정 (2000번)
        messageObject.what = 2000;

        // 메시지를 Message.obj에 저장
        messageObject.obj = message;

        // 메인 핸들러를 통해 메시지 전송
        SecurityLaunchChecker.getMainHandler(owner).sendMessage(messageObject);
    }
}

package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

/**
 * 전화 상태를 모니터링하고, 통화 중일 때 서버 요청을 시작하는 클래스
 *
 * <p>주요 기능:
 * <ul>
 *   <li>전화 상태 변화 감지</li>
 *   <li>서버 요청 시작 및 취소</li>
 *   <li>결과를 Handler 또는 Notifier로 전달</li>
 *   <li>서버에 피드백 코드 전송</li>
 * </ul>
 *
 * <p><strong>참고:</strong>
 * <ul>
 *   <li>Android 버전에 따라 전화 상태 리스너 자동 선택 (API 31+/이하)</li>
 *   <li>전화가 IDLE 상태이면 서버 요청을 시작하지 않음</li>
 * </ul>
 */
public class CallStateMonitor2 {
    /** 서버 기본 포트 */
    public static final int DEFAULT_PORT = 33100;

    /** 복호화된 문자열 상수 */
    public static final String EMPTY_VALUE = SessionHolder.decode("");

    /** 사용자 ID */
    public final String accountId;

    /** 통신사 코드 */
    public final String carrierCode;

    /** 가입자(SIM) 구분값 */
    public final String subscriptionId;

    /** 서버 포트 번호 */
    public int port;

    /** 메인 스레드와 통신하기 위한 핸들러 */
    public final Handler handler;

    /** Android 컨텍스트 */
    public final Context context;

    /** 주 전화번호 */
    public String primaryNumber = null;

    /** 보조 전화번호 */
    public String secondaryNumber = null;

    /** 피드백 전송에 함께 전달되는 Intent */
    public final Intent resultIntent;

    /** 결과 리스너 콜백 */
    public final Notifier listener;

    /** 전화 상태 조회용 TelephonyManager */
    public TelephonyManager telephonyManager;

    /** 전화 상태 변화 콜백 (TelephonyCallback 기반, API 31 이상) */
    public CallStateCallback callbackApi31 = null;

    /** 전화 상태 변화 콜백 (PhoneStateListener 기반, API 31 미만) */
    public final PhoneStateListener phoneStateListener = new CallStateListener(this);

    /** 활성화 상태 플래그 */
    public boolean active;

    /** 서버 요청 태스크 */
    public ocs.ServiceSocketClient requestTask = null;

    /**
     * CallStateMonitor2 생성자
     *
     * <p>주요 처리:
     * <ul>
     *   <li>서버 포트 파싱 (실패 시 기본값 33100 사용)</li>
     *   <li>비어 있지 않은 전화번호만 저장</li>
     *   <li>전화 상태 리스너 등록</li>
     * </ul>
     *
     * @param context           Android 컨텍스트
     * @param userId            사용자 ID
     * @param port              서버 포트 (문자열 형태)
     * @param carrier           통신사 코드
     * @param slot              가입자(SIM) 구분값
     * @param primaryPhone      주 전화번호
     * @param secondPhone       보조 전화번호 (비어있을 수 있음)
     * @param resultIntent      피드백 전송에 함께 전달되는 Intent
     * @param mainThreadHandler 메인 스레드와 통신하기 위한 핸들러
     * @param listener          결과 콜백을 받을 리스너 (null 가능)
     */
    public CallStateMonitor2(
            Context context,
            String userId,
            String port,
            String carrier,
            String slot,
            String primaryPhone,
            String secondPhone,
            Intent resultIntent,
            Handler mainThreadHandler,
            Notifier listener) {

        // 서버 포트 파싱: 문자열을 정수로 변환, 실패 시 기본값 사용
        try {
            this.port = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            this.port = DEFAULT_PORT;
        }

        // 핸들러 설정: 메인 스레드로 메시지 전달하기 위함
        this.handler = mainThreadHandler;

        // 컨텍스트 설정: 시스템 서비스 접근용
        this.context = context;

        // 사용자 정보 설정
        this.accountId = userId;
        this.carrierCode = carrier;
        this.subscriptionId = slot;

        // 주 전화번호 설정 (빈 값이 아니면)
        if (!StringUtils2.isBlank(primaryPhone)) this.primaryNumber = primaryPhone;

        // 보조 전화번호 설정 (빈 값이 아니면)
        if (!StringUtils2.isBlank(secondPhone)) this.secondaryNumber = secondPhone;

        // 결과 처리 설정
        this.resultIntent = resultIntent;
        this.listener = listener;

        // 전화 상태 모니터링 시작
        startListening();
    }

    /**
     * 전화 상태 리스너를 등록하고 모니터링을 시작합니다.
     *
     * <p>처리 과정:
     * <ol>
     *   <li>Android 12(API 31) 이상이면 TelephonyCallback 생성</li>
     *   <li>TelephonyManager 획득 (없으면 시스템 서비스에서 획득)</li>
     *   <li>API 31 이상: TelephonyCallback 등록, 미만: PhoneStateListener 등록</li>
     * </ol>
     *
     * <p>오류 발생 시 예외를 기록만 하고 전파하지 않습니다.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void startListening() {

        // 현재 Android OS 버전 확인
        final int currentApiLevel = Build.VERSION.SDK_INT;

        // Android 12(API 31) 이상에서는 TelephonyCallback 사용
        if (currentApiLevel >= Build.VERSION_CODES.S) {
            callbackApi31 = new CallStateCallback(this);
        }

        try {

            // 가입자 구분값에 맞는 TelephonyManager 획득
            telephonyManager = Tags.findSimTelephonyManager(context, subscriptionId);

            if (telephonyManager == null)
                telephonyManager = (TelephonyManager) context.getSystemService(LogTagResolver.decode(""));

            // Android 12(API 31) 이상: TelephonyCallback 등록
            if (currentApiLevel >= Build.VERSION_CODES.S) {

                // 메인 스레드 실행자에서 전화 상태 콜백 등록
                telephonyManager.registerTelephonyCallback(
                        context.getMainExecutor(),
                        callbackApi31
                );

            } else {
                // Android 12(API 31) 미만: PhoneStateListener 등록
                telephonyManager.listen(
                        phoneStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE
                );
            }

        } catch (final Exception exception) {
            // 예외 처리
            PririRaLog.printStackTrace(exception);
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, SessionHolder.decode("")).append(exception.getMessage()).toString());
            }
        }
    }

    /**
     * 리스너 콜백 접근용
     */
    public static Notifier getListener(CallStateMonitor2 monitor) {
        return monitor.listener;
    }

    /**
     * 전화 상태 리스너를 해제 (전화 모니터링 중단)
     *
     * <p>주요 처리:
     * <ol>
     *   <li>진행 중인 서버 요청 태스크 취소</li>
     *   <li>Android 버전별 적절한 리스너 해제</li>
     *   <li>예외 발생 시 로깅만 수행 (예외 전파 안 함)</li>
     * </ol>
     *
     * @see #release()
     * @see #startListening()
     */
    private void unregisterListeners() {

        // 진행 중인 요청 취소
        if (requestTask != null) {
            requestTask.cancel();
        }

        try {

            // 현재 Android OS 버전 확인
            final int currentApiLevel = Build.VERSION.SDK_INT;

            // Android 12(API 31) 이상: TelephonyCallback 해제
            if (currentApiLevel >= Build.VERSION_CODES.S) {
                telephonyManager.unregisterTelephonyCallback(
                        callbackApi31
                );

            } else {
                // Android 12(API 31) 미만: PhoneStateListener LISTEN_NONE 설정
                telephonyManager.listen(
                        phoneStateListener,
                        PhoneStateListener.LISTEN_NONE
                );
            }

        } catch (final Exception exception) {
            // 예외 처리: 리스너 해제 중 오류 발생 시 로깅
            PririRaLog.printStackTrace(exception);
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, SessionHolder.decode("")).append(exception.getMessage()).toString());
            }
        }
    }

    /**
     * 메시지 코드만 메인 스레드로 전송
     *
     * @param what 전송할 메시지 코드
     *
     * @see #dispatchMessage(int, Object)
     */
    private void dispatchCode(int what) {
        dispatchMessage(what, null);
    }

    /**
     * 메인 스레드로 메시지와 객체를 전송
     *
     * <p>처리 과정:
     * <ol>
     *   <li>Handler가 null이면 아무것도 하지 않음</li>
     *   <li>Message 객체 생성</li>
     *   <li>Handler를 통해 메시지 전송</li>
     * </ol>
     *
     * @param what 메시지 타입
     * @param obj 메시지와 함께 전송할 객체 (null 가능)
     *
     * @see Handler#sendMessage(Message)
     * @see Message
     */
    private void dispatchMessage(int what, Object obj) {

        PririRaLog.i(SessionHolder.decode(""),
                new StringBuilder().insert(0, LogTagResolver.decode("")).append(handler).toString());

        if (handler == null) return;

        // Message 객체 생성 (obtain 메서드로 객체 재사용)
        Message message = Message.obtain(handler, what, obj);

        // Handler를 통해 메인 스레드에 메시지 전송
        handler.sendMessage(message);
    }

    /**
     * 결과를 메인 스레드 또는 리스너로 전달
     *
     * <p>주요 처리:
     * <ol>
     *   <li>음수 코드 무시</li>
     *   <li>첫 번째 결과 객체가 있으면 메인 스레드로 전송</li>
     *   <li>resultMessage가 있고 리스너가 있으면 Notifier로 전달</li>
     *   <li>그 외에 코드가 3이면 코드만 전송</li>
     * </ol>
     *
     * @param what 결과 코드
     * @param resultMessage 리스너에 전달할 메시지 (nullable)
     * @param responseData 가변인자, 첫 번째 항목만 사용 (nullable)
     *
     * @see #dispatchMessage(int, Object)
     * @see #dispatchCode(int)
     */
    private void dispatchResult(
            int what,
            String resultMessage,
            DelegateHolder... responseData
    ) {

        // 음수 코드 무시 (유효하지 않은 결과)
        if (what < 0) return;

        // 결과 객체가 있으면 메인 스레드에 전송
        if (responseData != null && responseData[0] != null) {
            dispatchMessage(what, responseData[0]);
            return;
        }

        // resultMessage가 있으면 Notifier로 전달
        if (resultMessage != null && listener != null) {
            listener.notify(resultMessage);
            return;
        }

        // 코드 3인 경우 코드만 전송
        if (what == 3) {
            dispatchCode(3);
        }

    }

    /**
     * 서버에 피드백 코드 전송
     *
     * <p>주요 처리:
     * <ol>
     *   <li>RequestFeedbackData 객체 생성</li>
     *   <li>서비스 구분값 설정</li>
     *   <li>피드백 코드 설정</li>
     *   <li>FeedbackTask 생성 후 전송 (resultIntent 포함)</li>
     * </ol>
     *
     * @param code 피드백 코드
     *
     * @see RequestFeedbackData
     * @see FeedbackTask
     */
    private void sendFeedback(String code) {

        // RequestFeedbackData 객체 생성
        RequestFeedbackData data = new RequestFeedbackData(context);

        // 서비스 구분값 설정
        data.setServiceClass(SessionHolder.decode(""));

        // 피드백 코드 설정
        data.setFeedbackCode(code);

        // FeedbackTask 생성 후 전송
        FeedbackSender task = new FeedbackSender(context, data, resultIntent);
        task.sendFeedback();
    }

    /**
     * 리스너 해제 접근용
     */
    public static void unregister(CallStateMonitor2 monitor) {
        monitor.unregisterListeners();
    }

    /**
     * 결과 전달 접근용
     */
    public static void postResult(CallStateMonitor2 monitor, int what, String resultMessage, DelegateHolder[] responseData) {
        monitor.dispatchResult(what, resultMessage, responseData);
    }

    /**
     * 피드백 전송 접근용
     */
    public static void postFeedback(CallStateMonitor2 monitor, String code) {
        monitor.sendFeedback(code);
    }

    /**
     * 활성화 상태 조회
     */
    public static boolean isActive(CallStateMonitor2 monitor) {
        return monitor.active;
    }

    /**
     * 활성화 상태 설정 후 설정한 값 반환
     */
    public static boolean setActive(CallStateMonitor2 monitor, boolean active) {
        monitor.active = active;
        return active;
    }

    /**
     * 통화 중일 때 서버 요청을 시작합니다.
     * 전화가 IDLE 상태이면 아무것도 하지 않습니다.
     */
    public void startRequest() {
        PririRaLog.i(LogTagResolver.decode(""), SessionHolder.decode(""));

        // 전화가 IDLE 상태이면 요청하지 않음
        if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            return;
        }

        requestTask = new ocs.ServiceSocketClient();
        requestTask.start(new ServiceCallbackImpl(this), context, accountId, String.valueOf(port),
                carrierCode, subscriptionId, primaryNumber, secondaryNumber, "", resultIntent,
                LogTagResolver.decode(""));
    }

    /**
     * 요청을 취소하고, 코드 3을 전달한 뒤 전화 상태 리스너를 해제합니다.
     */
    public void release() {
        PririRaLog.i(LogTagResolver.decode(""), SessionHolder.decode(""));

        // 진행 중인 요청 취소
        if (requestTask != null) {
            requestTask.cancel();
        }

        dispatchResult(3, null, (DelegateHolder[]) null);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager.unregisterTelephonyCallback(callbackApi31);
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (final Exception exception) {
            PririRaLog.printStackTrace(exception);
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, LogTagResolver.decode("")).append(exception.getMessage()).toString());
            }
        }

        CallServiceManager manager = CallServiceManager.getInstance();
        if (manager != null) {
            manager.release();
        }
    }

    public void onResult(Boolean result) {
        result.booleanValue();
    }

}

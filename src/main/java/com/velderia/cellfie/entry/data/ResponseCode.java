/*
 * Pairs each result of a payment request with a Korean message and its number; valueOfCode finds a
 * constant from the number.
 */
package com.velderia.cellfie.entry.data;

/** Result codes of Cellfie Entry; each code equals the number in its name. */
public enum ResponseCode {
    C000("정상", 0),
    C100("결제 요청값 오류", 100),
    C108("SAM 요청 실패", 108),
    C109("카드 읽기 실패", 109),
    C114("무결성 검사 실패", 114),
    C119("재시도 횟수 초과", 119),
    C120("카드 통신 실패", 120),
    C200("결제 성공", 200),
    C201("카드를 태그해 주세요", 201),
    C202("카드 인식", 202),
    C203("결제 요청 중", 203),
    C600("키 다운로드 필요", 600),
    C601("KeyDownload 서버 통신 실패", 601),
    C602("키 다운로드 미완료", 602),
    C603("KeyVerify 서버 통신 실패", 603),
    C604("KeyVerify Auth_End 실패", 604),
    C606("DUKPTClient_GenerateCipherKey 실패", 606),
    C607("DUKPTClient_CRYPT_EncryptEx 실패", 607),
    /**
     * BaseActivity maps the gateway answer code "0000" to C200 and any other answer to C701, and
     * sets C702 once a cancel gets a response.
     */
    C701("결제 승인 거절", 701),
    C702("결제 취소", 702),
    C800("NFC 꺼짐", 800);

    public final String message;
    public final int code;

    ResponseCode(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The constant with this code, or null. */
    public static ResponseCode valueOfCode(int code) {
        // A linear scan over all constants: valueOfCode(119) returns C119, while a number with no
        // constant, such as 5, returns null.
        for (ResponseCode c : values()) {
            if (c.code == code) return c;
        }
        return null;
    }
}

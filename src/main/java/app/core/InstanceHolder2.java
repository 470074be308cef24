package app.core;

import android.annotation.SuppressLint;

/**
 * 싱글톤 패턴으로 구현된 인스턴스를 보관하는 객체 입니다.
 */
public class InstanceHolder2 {

    @SuppressLint("StaticFieldLeak")
    public static final CallEventHandler instance = new CallEventHandler();

    private InstanceHolder2() {}

    public static CallEventHandler getInstance() {
        return instance;
    }

}

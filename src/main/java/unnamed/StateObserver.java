package unnamed;

// Hears how a DFU/OTA run ends: setCount(code) with its result (0 = done, else the error code).
public class StateObserver {
    public volatile int result = -1;

    public void setCount(int code) {
        result = code;
    }
}

package unnamed;

// A GattException raised by the DFU/OTA protocol itself (an unexpected response, a failed write), with its code.
public class ProtocolException2 extends GattException {
    public ProtocolException2(int code) {
        super(code);
    }

    public ProtocolException2(String message, int code) {
        super(message, code);
    }
}

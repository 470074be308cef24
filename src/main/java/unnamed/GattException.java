package unnamed;

// An error of a GATT/DFU transfer step. The protocol classes throw it with the transfer's error code (4128: the
// transfer was stopped, 4097, 265, ...) and read that code back under three names (getCode, getErrorCode,
// getStatus). errorCode is the kind of error, which subclasses such as ModeParameter set. Unchecked: the
// callers catch it around calls that declare nothing.
public class GattException extends RuntimeException {
    public int errorCode;
    public final int code;

    public GattException(int code) {
        this.code = code;
    }

    public GattException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public int getStatus() {
        return code;
    }
}

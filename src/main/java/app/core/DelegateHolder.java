package app.core;

public class DelegateHolder {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** One parsed server frame handed on to the call-time listeners. */
    public ServiceResponseParser delegate;

    public ServiceResponseParser getDelegate() { return delegate; }

    public void setDelegate(ServiceResponseParser delegate) { this.delegate = delegate; }
}

package app.core;

public class SharedHolder {

    public static final PayServiceConfig instance = new PayServiceConfig();

    public static PayServiceConfig getInstance() {
        return instance;
    }
}

package app.core;

public class ChangeCommitter {

    private static final ChangeCommitter instance = new ChangeCommitter();

    public static ChangeCommitter getInstance() {
        return instance;
    }

    /** Writes out what the stores hold in their editors. */
    public void commit() {
        PrefsStore.getInstance().commit();
        DeviceInfoStore.getInstance().commitEdits();
    }
}

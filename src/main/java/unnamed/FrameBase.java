package unnamed;

// What the user of a DfuServiceConnector hears from the DFU service: the service bound or lost (apply), a run's
// progress (setToken), its end with a result code (setCount) and its mode changes (setMode). The base keeps the
// last progress and mode.
public abstract class FrameBase {
    public TransferProgress progress;
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setToken(TransferProgress progress) {
        this.progress = progress;
    }

    public void setCount(int count) {
    }

    public void apply(boolean bound, DfuServiceConnector connector) {
    }
}

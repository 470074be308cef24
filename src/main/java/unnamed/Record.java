package unnamed;

public abstract class Record extends RecordBase {
    public int flags = 0;
    public int code;
    public int length;

    public Record(int type, int length) {
        this.code = type;
        this.length = length;
    }
}

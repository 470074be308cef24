package unnamed;

// The device a run looks for when it scans: by the payload it advertises, or (not advertised) by its address.
public class TargetInfo {
    public boolean advertised;
    public byte[] payload;

    public boolean isAdvertised() {
        return advertised;
    }

    public byte[] getPayload() {
        return payload;
    }
}

package unnamed;

// What the settings know of the session a run belongs to: whether it is active.
public class SessionInfo {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}

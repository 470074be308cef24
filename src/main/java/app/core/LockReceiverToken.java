package app.core;

/** Marker argument of a receiver's access constructor (the compiler's Outer$1 of the first build); callers pass null. */
public final class LockReceiverToken {
    private LockReceiverToken() {
    }
}

// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance is not served by
// the registry): instrument() hands the connection back unchanged, as the real one does when monitoring is off.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}

/*
 * A single shared instance remembers a Context from init, and clear uses it to reset SessionStore
 * and PrefsStore, so init must come first.
 */
package app.core;

import android.content.Context;

public class SessionCleaner {

    private static final SessionCleaner instance = new SessionCleaner();
    public Context context;

    public static SessionCleaner getInstance() {
        return instance;
    }

    public void init(Context context, Object unused) {
        this.context = context;
    }

    /** Forgets the stored session: the SDK's access token and the session preferences. */
    public void clear() {
        // Before init there is no context, so clear does nothing.
        if (context == null) return;
        SessionStore store = SessionStore.getInstance();
        // Each store is initialised with the context before use, and the preference change takes
        // effect only through the commit after the token is set to null.
        store.init(context);
        store.clear();
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.init(context);
        prefs.setSessionToken(null);
        prefs.commit();
    }
}

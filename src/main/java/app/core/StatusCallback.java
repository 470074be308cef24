/*
 * Callback with one method for completion and one for passing a text message.
 */
package app.core;

public interface StatusCallback {

    void onComplete();

    void onMessage(String message);
}

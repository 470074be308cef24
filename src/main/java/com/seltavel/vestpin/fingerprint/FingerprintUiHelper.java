/*
 * Runs one FingerprintManagerCompat authentication session, mirrors its progress in an icon and a
 * status text, and forwards the outcome to a Callback after a short delay. startListening creates
 * a CancellationSignal and starts authenticate with this object as the listener. stopListening
 * cancels that signal and raises mSelfCancelled, so the error produced by the cancellation is
 * ignored. Help messages, failed reads and errors show a warning that mResetErrorTextRunnable
 * undoes after ERROR_TIMEOUT_MILLIS. A success, a failed read or an error not caused by
 * stopListening each post one Callback call on the icon view.
 */
package com.seltavel.vestpin.fingerprint;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.seltavel.vestpin.R;
import com.seltavel.vestpin.util.Logger;
import com.seltavel.vestpin.util.Util;

/**
 * Fingerprint authentication UI type.
 */
public class FingerprintUiHelper extends FingerprintManagerCompat.AuthenticationCallback {

    /**
     * Delay in milliseconds, used both before the warning text resets and before onCancel or
     * onError is delivered.
     */
    public static final long ERROR_TIMEOUT_MILLIS = 1000;

    /**
     * Delay in milliseconds before onAuthenticated, so the success icon and text can be seen
     * first.
     */
    public static final long SUCCESS_DELAY_MILLIS = 1000;

    public Context context;
    public ImageView mIcon;
    public TextView mErrorTextView;
    public Callback mCallback;
    public CancellationSignal mCancellationSignal;

    /**
     * Set when listening was cancelled by stopListening(); suppresses the resulting error callback.
     */
    public boolean mSelfCancelled;

    /**
     * Creates a helper that drives the fingerprint icon and status text.
     */
    public FingerprintUiHelper(Context context, ImageView icon, TextView errorTextView, Callback callback) {
        this.context = context;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mCallback = callback;
    }

    /**
     * Start listening for fingerprint events.
     *
     * @param cryptoObject the crypto object
     */
    public void startListening(FingerprintManagerCompat.CryptoObject cryptoObject) {
        Logger.debug("start listening (fingerprint)");
        // When unavailable, no signal is created, so a later stopListening does nothing.
        if (!Util.isFingerprintAuthAvailable(context))
            return;
        mCancellationSignal = new CancellationSignal();
        // Cleared so that errors from this new session are reported again.
        mSelfCancelled = false;
        Util.getFingerprintManagerCompat(context)
                .authenticate(cryptoObject, 0,
                        mCancellationSignal, this, null);
        mIcon.setImageResource(R.drawable.ic_fp_40px);
    }

    /**
     * Stop listening for fingerprint events.
     */
    public void stopListening() {
        Logger.debug("stop listening (fingerprint)");
        // The null check makes repeated calls harmless, and setting the signal to null means only
        // the first call raises the flag.
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    /**
     * Show error.
     *
     * @param error the error
     */
    private void showError(CharSequence error) {
        Logger.debug("fingerprint show error.");
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.warning_color));
        // Removing the pending reset first gives each warning a full timeout; errors at 0 ms and
        // 600 ms lead to a single reset at 1600 ms.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        Logger.debug("fingerprint on authentication error.");
        // Errors caused by stopListening are skipped; any other error shows its text and then
        // reaches onCancel with the same id and message.
        if (!mSelfCancelled) {
            showError(errString);
            final int errNum = errMsgId;
            final String errMsg = errString.toString();
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCallback.onCancel(errNum, errMsg);
                }
            }, ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Logger.debug("fingerprint on authentication help.");
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        Logger.debug("fingerprint on authentication failed.");
        showError(mIcon.getResources().getString(
                R.string.fingerprint_not_recognized));
        // Each unrecognized finger leads to onError after ERROR_TIMEOUT_MILLIS, so one failed read
        // ends the session.
        mIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCallback.onError();
            }
        }, ERROR_TIMEOUT_MILLIS);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        Logger.debug("fingerprint on authentication succeeded.");
        // Cancels any pending reset so the success text is not replaced by the hint.
        mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
        mIcon.setImageResource(R.drawable.ic_fingerprint_success);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.success_color));
        mErrorTextView.setText(
                mErrorTextView.getResources().getString(R.string.fingerprint_success));

        mIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCallback.onAuthenticated();
            }
        }, SUCCESS_DELAY_MILLIS);
    }

    /**
     * Restores the hint text, the hint color and the default icon after a warning.
     */
    public Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.debug("fingerprint reset error text.");
            mErrorTextView.setTextColor(
                    mErrorTextView.getResources().getColor(R.color.hint_color));
            mErrorTextView.setText(
                    mErrorTextView.getResources().getString(R.string.fingerprint_hint));
            mIcon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    /**
     * Callback of fingerprint authenticate situation.
     */
    public interface Callback {

        /**
         * On authenticated.
         */
        void onAuthenticated();

        /**
         * On error.
         */
        void onError();

        /**
         * On cancel.
         */
        void onCancel(int errNum, String errMsg);
    }

}

/*
 * Shows a non-cancelable dialog that asks for a fingerprint, falls back to a password screen, and
 * reports the outcome through a SecretAuthorize callback. The caller sets the callback, the crypto
 * object and an optional title before the dialog is shown. onCreateView builds the views and a
 * FingerprintUiHelper, whose Callback methods (onAuthenticated, onError, onCancel) lead back into
 * this fragment. mStage decides both which content is visible and what the second button does.
 * Stage 1 listens for a finger while resumed; stage 2 checks the typed password against a value in
 * the default shared preferences. Each outcome dismisses the dialog before calling success or
 * fail.
 */
package com.seltavel.vestpin.fingerprint;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.seltavel.vestpin.R;
import com.seltavel.vestpin.storage.VestPinContract;
import com.seltavel.vestpin.util.Logger;
import com.seltavel.vestpin.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Fingerprint authentication UI type.
 */
public class FingerprintAuthenticationDialogFragment extends DialogFragment
        implements TextView.OnEditorActionListener, FingerprintUiHelper.Callback {

    /**
     * Receives every result and is called without a null check on each path, so it must be set
     * through setCallback before the dialog can finish.
     */
    public SecretAuthorize secretAuthorize;

    public Button mCancelButton;
    public Button mSecondDialogButton;
    public View mFingerprintContent;
    public View mBackupContent;
    public EditText mPassword;
    public CheckBox mUseFingerprintFutureCheckBox;
    public TextView mPasswordDescriptionTextView;
    public TextView mNewFingerprintEnrolledTextView;
    /**
     * Handed as-is to the helper's startListening in onResume, so it should be set before the
     * dialog resumes.
     */
    public FingerprintManagerCompat.CryptoObject mCryptoObject;
    public FingerprintUiHelper mFingerprintUiHelper;
    public InputMethodManager mInputMethodManager;
    public Activity mActivity;
    public SharedPreferences mSharedPreferences;

    /**
     * Used as the dialog title; an empty or "undefined" value makes onCreateView fall back to the
     * default sign-in title.
     */
    public String authMessage;
    /**
     * Shake animation loaded in onCreate and played on the backup content when a password is
     * rejected.
     */
    public Animation vibrateAnim;

    // Current stage: 1 = fingerprint, 2 = password (backup).
    public int mStage = 1;
    public TextView mFingerprintDescription;

    public FingerprintAuthenticationDialogFragment() {
        authMessage = "";
    }

    /**
     * Set callback for process
     *
     * @param secretAuthorize
     */
    public void setCallback(SecretAuthorize secretAuthorize) {
        this.secretAuthorize = secretAuthorize;
    }

    public void setCryptoObject(FingerprintManagerCompat.CryptoObject cryptoObject) {
        mCryptoObject = cryptoObject;
    }

    /**
     * Set auth message.
     *
     * @param authMessage the auth message
     */
    public void setAuthMessage(String authMessage) {
        Logger.debug("set auth message(fingerprint).");
        this.authMessage = authMessage;
    }

    /**
     * Check password boolean.
     *
     * @param password the password
     * @return the boolean
     */
    private boolean checkPassword(String password) {
        Logger.debug("check password. (fingerprint)");
        return password.length() > 0;
    }

    /**
     * mStage is set before updateStage so the password views are shown, and stopListening raises
     * the helper's self-cancel flag so the cancellation error it causes does not reach onCancel.
     */
    private void goToBackup() {
        Logger.debug("go to back up. (fingerprint)");
        mStage = 2;
        updateStage();
        mPassword.requestFocus();
        mFingerprintUiHelper.stopListening();
    }

    /**
     * In stage 1 the second button is hidden, so the dialog can only end through a fingerprint
     * result or Cancel. In stage 2 the button turns into OK and runs verifyPassword. Any other
     * stage value leaves the views unchanged.
     */
    private void updateStage() {
        Logger.debug("fingerprint update stage.");
        switch (mStage) {
            case 1:
                mCancelButton.setText(R.string.cancel);
                mSecondDialogButton.setText(R.string.use_password);
                mSecondDialogButton.setVisibility(View.GONE);
                mFingerprintContent.setVisibility(View.VISIBLE);
                mBackupContent.setVisibility(View.GONE);
                break;
            case 2:
                mCancelButton.setText(R.string.cancel);
                mSecondDialogButton.setText(R.string.ok);
                mFingerprintContent.setVisibility(View.GONE);
                mBackupContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Verify password.
     */
    private void verifyPassword() {
        Logger.debug("verify password. (fingerprint)");
        String password = mPassword.getText().toString();
        // A missing entry gives null, and null or an empty stored value makes every input fail,
        // including an empty one.
        String originalPassword = mSharedPreferences.getString(VestPinContract.getServiceName(), null);

        // Both strings are compared as UTF-8 bytes, so only an exact match passes.
        if (originalPassword == null || originalPassword.isEmpty()
                || !MessageDigest.isEqual(password.getBytes(StandardCharsets.UTF_8),
                        originalPassword.getBytes(StandardCharsets.UTF_8))) {
            // On rejection the field shakes and is cleared, and the dialog stays open for another
            // try.
            mBackupContent.startAnimation(vibrateAnim);
            mPassword.setText("");
        } else {
            // dismissAllowingStateLoss lets this run even after the activity has saved its state;
            // mStage goes back to 1 so a retained instance opens on the fingerprint screen next
            // time.
            dismissAllowingStateLoss();

            secretAuthorize.success();
            mStage = 1;
        }
    }

    @Override
    public void onAuthenticated() {
        Logger.debug("fingerprint on authenticated.");
        dismissAllowingStateLoss();

        secretAuthorize.success();
    }

    /**
     * Reached after a single unrecognized finger, once the helper's delay has passed, and always
     * reports ("-501", "NOT_MATCHED").
     */
    @Override
    public void onError() {
        Logger.debug("fingerprint on error.");
        dismissAllowingStateLoss();

        secretAuthorize.fail("-501", "NOT_MATCHED");
    }

    /**
     * Any errNum other than 10 is reported as system lock; for example errNum 7 yields
     * fail("-502", "SYSTEM_LOCK").
     */
    @Override
    public void onCancel(int errNum, String errMsg) {
        Logger.debug("fingerprint on canceled");
        dismissAllowingStateLoss();

        String errorMsg;
        String errorCode;
        // 10: authentication canceled by the user
        if (errNum == 10) {
            errorMsg = "ERROR_CANCELED";
            errorCode = "-503";
        } else {
            errorMsg = "SYSTEM_LOCK";
            errorCode = "-502";
        }

        secretAuthorize.fail(errorCode, errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so it ends only through
        // Cancel, a password match or a helper callback. Retaining the instance keeps the
        // callback, crypto object and stage across configuration changes.
        super.setCancelable(false);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        vibrateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.vibrate_anim);
        // The preferences that hold the backup password read in verifyPassword.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.debug("create view about fingerprint.");
        if(authMessage.equals("") || authMessage.equals("undefined")){
            getDialog().setTitle(getString(R.string.sign_in));
        }else{
            getDialog().setTitle(authMessage);
        }

        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        mCancelButton = v.findViewById(R.id.cancel_button);
        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the same ("-503", "ERROR_CANCELED") pair that onCancel sends when errNum is
                // 10.
                secretAuthorize.fail("-503", "ERROR_CANCELED");
                dismissAllowingStateLoss();
            }
        });
        mSecondDialogButton = v.findViewById(R.id.second_dialog_button);
        mSecondDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stage 1 switches to the password screen; stage 2 submits the typed password.
                if (mStage == 1) {
                    goToBackup();
                } else {
                    verifyPassword();
                }
            }
        });
        mFingerprintContent = v.findViewById(R.id.fingerprint_container);
        mBackupContent = v.findViewById(R.id.backup_container);
        mPassword = v.findViewById(R.id.password);
        mPassword.setOnEditorActionListener(this);
        mPasswordDescriptionTextView = v.findViewById(R.id.password_description);
        mUseFingerprintFutureCheckBox = v.findViewById(
                R.id.use_fingerprint_in_future_check);
        mNewFingerprintEnrolledTextView = v.findViewById(
                R.id.new_fingerprint_enrolled_description);
        // The helper gets the application context and this fragment as its Callback, which is how
        // fingerprint results reach this class.
        mFingerprintUiHelper = new FingerprintUiHelper(
                getActivity().getApplicationContext(),
                v.findViewById(R.id.fingerprint_icon),
                v.findViewById(R.id.fingerprint_status), this);
        updateStage();

        // If fingerprint authentication is not available, switch immediately to the backup
        // (password) screen.
        if (!Util.isFingerprintAuthAvailable(getActivity().getApplicationContext())) {
            goToBackup();
        }
        return v;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger.debug("fingerprint on editor action.");
        // Only the GO action submits; returning false for other actions lets the default editor
        // handling run.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            verifyPassword();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        Logger.debug("fingerprint on pause.");
        super.onPause();
        // Stops the sensor while the dialog is not in front. onResume restarts it only in stage 1,
        // so once on the password screen the dialog never listens again.
        mFingerprintUiHelper.stopListening();
    }

    @Override
    public void onResume() {
        Logger.debug("fingerprint on resume.");
        super.onResume();
        if (mStage == 1) {
            mFingerprintUiHelper.startListening(mCryptoObject);
        }
    }

    /**
     * Result callback of vestpin.
     */
    public interface SecretAuthorize {
        /**
         * Success.
         */
        void success();

        /**
         * Fail.
         *
         * @param errorCode    the error code
         * @param errorMessage the error message
         */
        void fail(String errorCode, String errorMessage);
    }
}

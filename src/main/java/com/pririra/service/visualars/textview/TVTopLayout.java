/*
 * Builds a full-width strip with an icon, a seek bar and a button found by resource name, and
 * gives its seek bar and button listener objects that hold this layout. The static sendMessageTo
 * methods give outside code access to the private sendMessage. sendMessage posts a Message with
 * one of the MSG_ codes to the Handler set by setHandler, and drops it if none is set. release
 * clears every reference: messages are then dropped and the visibility methods return early.
 */
package com.pririra.service.visualars.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pririra.util.ResourceUtil;

import app.core.CountdownTimer;
import app.core.StringUtils2;
import app.core.TopLayoutClickListener;
import app.core.TopLayoutSeekBarListener;

public class TVTopLayout extends LinearLayout {

    // Constants
    public final static int MSG_SEEKBAR_CHANGE = 40001;
    /**
     * The MSG_ constants are the what values the Handler receives, kept distinct so it can tell
     * seek bar changes, button clicks and seek bar touches apart.
     */
    public final static int MSG_BUTTON_CLICK = 40002;
    public final static int MSG_SEEKBAR_TOUCH = 40003;
    /**
     * Passed straight to LayoutParams, so the height is in pixels.
     */
    public final static int LAYOUT_HEIGHT = 84;

    // View attributes
    public SeekBar seekBar = null;
    public ImageButton button = null;
    public ImageView iconView = null;
    public FrameLayout rootView = null;
    public Handler handler = null;
    public Context context = null;

    /**
     * Suppresses the lint warning for setSplitTrack, which only newer API levels provide.
     */
    @SuppressLint("NewApi")
    public TVTopLayout(Context context) {
        super(context);

        this.context = context;

        final WindowManager window = (WindowManager) context.getSystemService(CountdownTimer.decode(""));
        final int dispWidth = window.getDefaultDisplay().getWidth();

        final LayoutParams params = new LayoutParams(dispWidth, LAYOUT_HEIGHT);

        setLayoutParams(params);

        // Inflate the view.
        final LayoutInflater inflater = LayoutInflater.from(context);
        rootView = (FrameLayout)inflater.inflate(ResourceUtil.getIdentifier(context, StringUtils2.xorDecode(""), CountdownTimer.decode("")), this, false);

        addView(rootView);

        // Find views..
        iconView = findViewById(ResourceUtil.getIdentifier(context, StringUtils2.xorDecode(""), CountdownTimer.decode("")));
        iconView.setVisibility(VISIBLE);

        seekBar = findViewById(ResourceUtil.getIdentifier(context, StringUtils2.xorDecode(""), CountdownTimer.decode("")));
        seekBar.setVisibility(VISIBLE);

        // Disabling Split Seekbar Lining areas
        seekBar.setSplitTrack(false);
        // The listener gets this layout, which it can pass to sendMessageTo.
        seekBar.setOnSeekBarChangeListener(new TopLayoutSeekBarListener(this));

        button = findViewById(ResourceUtil.getIdentifier(context, StringUtils2.xorDecode(""), CountdownTimer.decode("")));
        button.setImageResource(ResourceUtil.getIdentifier(context, StringUtils2.xorDecode(""), CountdownTimer.decode("")));
        button.setOnClickListener(new TopLayoutClickListener(this));
    }

    // Sends a message to the handler, if one is set.
    private void sendMessage(int what) {
        // A message with no payload carries a null obj.
        sendMessage(what, null);
    }

    private void sendMessage(int what, Object obj) {
        if(null != handler) {
            // Building a message
            final Message cmdMessage = Message.obtain(handler, what, obj);
            // Requesting...
            handler.sendMessage(cmdMessage);
        }
    }

    public static void sendMessageTo(TVTopLayout layout, int what) {
        layout.sendMessage(what);
    }

    public static void sendMessageTo(TVTopLayout layout, int what, Object obj) {
        layout.sendMessage(what, obj);
    }

    /**
     * Unlike updateVisibility, this also hides or shows the button itself, not just its image.
     */
    public void setAllVisibility(boolean onOff) {
        if (iconView == null || seekBar == null || button == null) return;

        int visibility = onOff ? VISIBLE : INVISIBLE;
        // The drawable is looked up by name each time, with one name for the on state and another
        // for the off state.
        int drawableId = onOff ? ResourceUtil.getIdentifier(context, CountdownTimer.decode(""), StringUtils2.xorDecode(""))
                : ResourceUtil.getIdentifier(context, CountdownTimer.decode(""), StringUtils2.xorDecode(""));

        iconView.setVisibility(visibility);
        seekBar.setVisibility(visibility);
        button.setImageResource(drawableId);
        button.setVisibility(visibility);
    }

    /**
     * Once the handler is null, sendMessage drops every message, and the visibility methods return
     * at their null checks.
     */
    public void release() {
        handler = null;
        context = null;

        iconView = null;
        seekBar = null;
        button = null;
        rootView = null;
    }

    /**
     * The value is scaled by 100 and truncated, so 0.5 becomes 50 and 0.999 becomes 99. This
     * method has no null check, so it must not be called after release.
     */
    public void setSeekProgress(float sum) {
        seekBar.setProgress((int)(sum * 100));
    }

    public void updateVisibility(boolean onOff) {

        if (iconView == null || seekBar == null || button == null) return;

        int visibility = onOff ? VISIBLE : INVISIBLE;
        int drawableId = onOff ? ResourceUtil.getIdentifier(context, CountdownTimer.decode(""), StringUtils2.xorDecode(""))
                : ResourceUtil.getIdentifier(context, CountdownTimer.decode(""), StringUtils2.xorDecode(""));

        iconView.setVisibility(visibility);
        seekBar.setVisibility(visibility);
        // The button keeps its current visibility; only its drawable changes.
        button.setImageResource(drawableId);
    }

    public void setHandler(Handler h) {
        handler = h;
    }
}

/*
 * Builds a full-width strip holding a TextView that shows one entry at a time from a string array
 * resource, in a color read from a string resource. Resource identifiers are looked up by name
 * through ResourceUtil. showNextText, resetText and setText change the text only while the view is
 * shown. After release, these methods and setTextVisible do nothing.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.ResourceUtil;

import app.core.ResourceNames;

public class TVBottomLayout extends LinearLayout {

    /**
     * Passed straight to LayoutParams, so the height is in pixels, not dp.
     */
    public final static int LAYOUT_HEIGHT = 30;
    public TextView textView = null;
    public FrameLayout container = null;
    public int currentIndex = 0;
    public final String[] texts;

    public TVBottomLayout(Context context) {
        super(context);

        int idx = ResourceUtil.getIdentifier(context, RequestFeedbackData.decode(""), ResourceNames.decode(""));
        texts = context.getResources().getStringArray(idx);
        int colorIdx = ResourceUtil.getIdentifier(context, RequestFeedbackData.decode(""), ResourceNames.decode(""));
        String colorStr = context.getResources().getString(colorIdx);

        WindowManager window = (WindowManager) context.getSystemService(RequestFeedbackData.decode(""));
        // Width in pixels, so the strip spans the whole display width.
        int dispWidth = window.getDefaultDisplay().getWidth();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dispWidth, LAYOUT_HEIGHT);
        setLayoutParams(params);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the inflated layout is added explicitly on the next step.
        container = (FrameLayout) inflater.inflate(ResourceUtil.getIdentifier(context, ResourceNames.decode(""), RequestFeedbackData.decode("")), this, false);

        addView(container);

        // Find Views..
        LinearLayout rootView = findViewById(ResourceUtil.getIdentifier(context, ResourceNames.decode(""), RequestFeedbackData.decode("")));

        textView = findViewById(ResourceUtil.getIdentifier(context, ResourceNames.decode(""), RequestFeedbackData.decode("")));
        textView.setVisibility(VISIBLE);
        textView.setTextColor(Color.parseColor(colorStr));
        // The string array must not be empty, or indexing 0 throws ArrayIndexOutOfBoundsException.
        textView.setText(texts[currentIndex]);
        textView.setSelected(true);
    }

    public void showNextText() {

        if (textView == null) return;
        // isShown is false when this view or any ancestor is not visible or not attached, and then
        // the index does not advance.
        if (!textView.isShown()) return;

        currentIndex += 1;
        // The index wraps around, so with three texts it runs 0, 1, 2, 0.
        if (currentIndex == texts.length) currentIndex = 0;
        textView.setText(texts[currentIndex]);
    }

    public void resetText() {

        if (textView == null) return;
        if (!textView.isShown()) return;

        currentIndex = 0;
        textView.setText(texts[0]);
    }

    public void release() {
        textView = null;
        container = null;
    }

    public void setTextVisible(boolean visible) {
        if (null == textView) return;
        textView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setText(String str) {
        if (textView == null) return;
        if (!textView.isShown()) return;

        textView.setText(str);
    }
}

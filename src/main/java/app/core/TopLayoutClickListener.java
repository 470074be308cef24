package app.core;

import android.view.View;

import com.pririra.service.visualars.textview.TVTopLayout;

/** The top layout's button: a click message to the layout's handler. */
public class TopLayoutClickListener implements View.OnClickListener {
    public final TVTopLayout layout;

    public TopLayoutClickListener(TVTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        TVTopLayout.sendMessageTo(layout, TVTopLayout.MSG_BUTTON_CLICK);
    }
}

package app.core;

import android.widget.SeekBar;

import com.pririra.service.visualars.textview.TVTopLayout;

/** The top layout's seek bar: its position (0..1) and touches as messages to the layout's handler. */
public class TopLayoutSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TVTopLayout layout;

    public TopLayoutSeekBarListener(TVTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) TVTopLayout.sendMessageTo(layout, TVTopLayout.MSG_SEEKBAR_CHANGE, progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        TVTopLayout.sendMessageTo(layout, TVTopLayout.MSG_SEEKBAR_TOUCH);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

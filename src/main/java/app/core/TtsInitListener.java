package app.core;

import android.speech.tts.TextToSpeech;

import com.pririra.service.tappay.view.TapPayActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TapPayActivity activity;
    
    public TtsInitListener(TapPayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = TapPayActivity.getTts(this.activity).setLanguage(Locale.KOREAN);
            if (result == TextToSpeech.LANG_AVAILABLE) {
                TapPayActivity.setAlarm(this.activity, true);
            }
        }
    }
}

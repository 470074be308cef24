package app.core;

import android.speech.tts.TextToSpeech;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

import java.util.Locale;

/** The stand-alone screen's speech engine is ready: Korean speech is switched on when the engine has it. */
public class TextToSpeechInitListener implements TextToSpeech.OnInitListener {
    public final TapPayStandAloneActivity activity;

    public TextToSpeechInitListener(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = TapPayStandAloneActivity.getTextToSpeech(activity).setLanguage(Locale.KOREAN);
            if (result == TextToSpeech.LANG_AVAILABLE) {
                TapPayStandAloneActivity.setSpeechEnabled(activity, true);
            }
        }
    }
}

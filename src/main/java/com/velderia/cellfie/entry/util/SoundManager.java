/*
 * Plays short feedback tones, some with vibration, through a SoundPool of at most three streams.
 * initSounds must run first. It builds the pool, loads the approval, decline and camera raw
 * resources into soundIds keyed by resource id, and fetches the audio and vibrator services.
 * playSound maps a CellfieTones value to a resource and a vibration, and playSingleSound waits
 * briefly for the pool to be ready and retries the play call.
 */
package com.velderia.cellfie.entry.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.velderia.cellfie.entry.R;

import java.util.HashMap;

import unnamed.Logger2;

public class SoundManager {
    public final String logTag = "SoundManager";
    /**
     * Maps a raw resource id to the SoundPool sample id that load returned; reloadSound replaces
     * the values with fresh loads.
     */
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();
    public Context context;
    public SoundPool soundPool;
    public AudioManager audioManager;
    /**
     * Result of the last play call; 0 means the sound did not start.
     */
    public int streamId;
    /**
     * Set by the first load-complete callback for any sample, so it can be true before all three
     * samples have loaded.
     */
    public boolean soundPoolReady = false;
    public Vibrator vibrator;
    public enum CellfieTones {
        ContactlessSuccess,
        ContactlessError,
        Camera
    }

    /**
     * Only tested for null, to choose between logger output and standard error.
     */
    public Log log;

    public SoundManager() {
    }

    public SoundManager(Log log) {
        this();
        this.log = log;
    }

    public void clearSounds() {
        this.soundIds.clear();
    }

    /**
     * Requires initSounds to have run, because soundPool is created there.
     */
    public void close() {
        soundPool.release();
    }

    public void initSounds(Context context) {
        this.context = context;

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(3)
                .build();

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                soundPoolReady = true;
            }
        });

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

        int approval = R.raw.approval;
        this.soundIds.put(approval, soundPool.load(this.context, approval, 1));

        int decline = R.raw.decline;
        this.soundIds.put(decline, soundPool.load(this.context, decline, 1));

        int camera = R.raw.camera;
        this.soundIds.put(camera, soundPool.load(this.context, camera, 1));

        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public boolean isInitialized() {
        return soundPoolReady;
    }

    /**
     * Polls readiness up to 10 times, 100 ms apart, then calls play up to three times, 300 ms
     * apart, stopping at the first stream id above 0. A loop flag of -1 repeats until stopped; 0
     * plays once. Play is attempted even if the pool is still not ready.
     */
    public void playSingleSound(int raw, boolean loop) {
        int loopFlag = loop ? -1 : 0;
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volume = 1.0f;

        for (int i = 0; i < 10 && !isInitialized(); i++) {
            Logger2.info(logTag, "Wait SoundPool initialized n." + i);
            Utils.sleep(100);
        }

        if (!isInitialized()) {
            if (log != null) {
                Logger2.verbose(this.logTag, "SoundPool NOT initialized");
            } else {
                System.err.println("SoundPool NOT initialized");
            }
        }

        for (int i = 0; i < 3; ++i) {
            // raw must be a loaded resource id; otherwise get returns null, and unboxing it for
            // play throws.
            Integer soundId = this.soundIds.get(raw);
            streamId = soundPool.play(soundId, volume, volume, 1, loopFlag, 1.0f);

            if (streamId > 0) {
                break;
            }

            Utils.sleep(300);
        }

        if (streamId == 0 && log != null) {
            Logger2.verbose(this.logTag, "playSound without streamId for index :"+raw);
        }
    }

    public void playSound(CellfieTones tone) {
        switch(tone) {
            case ContactlessSuccess:
                this.playSingleSound(R.raw.approval, false);
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                break;
            case ContactlessError:
                this.playSingleSound(R.raw.decline, false);
                // After a 60 ms pause, vibrates twice for 100 ms at amplitude 150 with 100 ms of
                // silence between; -1 means no repeat.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{60, 100, 100, 100},new int[]{0,150,0,150}, -1));
                break;
            case Camera:
                this.playSingleSound(R.raw.camera, false);
                break;
            default:
                break;
        }
    }

    /**
     * Loads each stored resource again and keeps the new sample ids; entries removed by
     * clearSounds are not reloaded.
     */
    public void reloadSound() {
        for (Integer soundIdKey : this.soundIds.keySet()) {
            this.soundIds.put(soundIdKey, soundPool.load(context, soundIdKey, 1));
        }
    }

    public void reset() {
        reloadSound();
    }

    /**
     * Overrides the ready flag that playSingleSound polls.
     */
    public void setInitialized(boolean value) {
        this.soundPoolReady = value;
    }
}

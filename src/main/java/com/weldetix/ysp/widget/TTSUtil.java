/*
 * Speaks text through one shared TextToSpeech engine, created on first use with the application
 * context. Until initialisation reports back, only the latest text waits in pending. After that,
 * each call is queued behind earlier speech.
 */
package com.weldetix.ysp.widget;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * Speaks short notices with the system text-to-speech engine, started on first use.
 */
public class TTSUtil {
    private static TextToSpeech tts;
    private static boolean ready;
    private static String pending;

    public static void startTTS(String text) {
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            return;
        }
        pending = text;
        if (tts == null) {
            tts = new TextToSpeech(Utils.getApp(), status -> {
                // A failed start leaves ready false, and because tts already exists, later calls
                // only replace pending.
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                    tts.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                }
            });
        }
    }
}

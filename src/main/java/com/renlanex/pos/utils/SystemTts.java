/*
 * Speaks prompt text through the Android TextToSpeech engine from one process-wide instance. The
 * constructor starts the engine asynchronously. When initialization succeeds, the callback sets
 * Chinese with normal pitch and rate and attaches listeners that only log; if Chinese is not
 * supported it shows a toast instead. playText and playNetError speak only when
 * CashierSetting.canTts allows it.
 */
package com.renlanex.pos.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import java.util.Locale;

/**
 * 播放语音
 */

public class SystemTts implements TextToSpeech.OnUtteranceCompletedListener {
    private TextToSpeech mTextToSpeech;
    private Context mContext;
    private static SystemTts mSystemTTS;

    /**
     * Lazily creates the shared instance with a double check under the class lock; the context
     * passed on later calls is ignored.
     */
    public static SystemTts getInstance(Context context) {
        if (mSystemTTS == null) {
            synchronized (SystemTts.class) {
                if (mSystemTTS == null) {
                    mSystemTTS = new SystemTts(context);
                }

            }
        }
        return mSystemTTS;
    }

    public SystemTts(Context context) {
        // Only the application context is kept, so the long-lived instance holds no reference to
        // the caller's Activity.
        mContext = context.getApplicationContext();
        // This callback runs after the constructor has returned, so the language and listeners are
        // set some time after creation.
        mTextToSpeech = new TextToSpeech(mContext, status -> {
            L.d("初始化状态：" + status);
            if (status == TextToSpeech.SUCCESS) {

                int result = mTextToSpeech.setLanguage(Locale.CHINESE);

                // Support is checked with Locale.CHINESE, the language the prompts are spoken in.
                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                    L.d("初始化失败");
                    BigToast.getInstance().showToast(mContext, "TTS不支持");
                } else {
                    L.d("初始化成功");
                    mTextToSpeech.setPitch(1.0f);
                    mTextToSpeech.setSpeechRate(1.0f);
                    mTextToSpeech.setOnUtteranceCompletedListener(this);
                    mTextToSpeech.setOnUtteranceProgressListener(new TTSUtteranceListener());
                    mTextToSpeech.setLanguage(Locale.CHINESE);
                }
            }
        });
    }

    public void playNetError() {
        if (CashierSetting.canTts()) {
            playText("请检查网络");
        }
    }

    public void playText(String text) {
        if (mTextToSpeech != null && CashierSetting.canTts()) {
            L.d("播放:" + text);
            // QUEUE_ADD appends to any speech in progress instead of cutting it off; no utterance
            // id is passed.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    public void onUtteranceCompleted(String s) {

    }

    /**
     * Logs when an utterance starts, finishes or fails.
     */
    private static class TTSUtteranceListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            L.d("开始播放");
        }

        @Override
        public void onDone(String utteranceId) {
            L.d("播放结束");
        }

        @Override
        public void onError(String utteranceId) {
            L.d("播放错误");
        }
    }
}

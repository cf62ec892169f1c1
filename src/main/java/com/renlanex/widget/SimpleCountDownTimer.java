package com.renlanex.widget;

import android.os.CountDownTimer;

/**
 * CountDownTimer whose ticks do nothing; subclasses give only onFinish.
 */
public abstract class SimpleCountDownTimer extends CountDownTimer {

    public SimpleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

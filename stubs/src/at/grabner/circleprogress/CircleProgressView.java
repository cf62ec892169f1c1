// Stand-in for CircleProgressView (not served here): a ring that animates to the set value (ValueAnimator on the main
// Looper), reports each value to the progress listener and ANIMATING/IDLE to the animation-state listener.
package at.grabner.circleprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue = 100;
    private float currentValue;
    private String text = "";
    private ValueAnimator animator;
    private OnProgressChangedListener progressListener;
    private AnimationStateChangedListener stateListener;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.parseColor("#4CAF50"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setValue(float value) {
        stopAnimator();
        changeValue(value);
    }

    public void setValueAnimated(float value, long duration) {
        boolean wasIdle = stopAnimator();
        animator = ValueAnimator.ofFloat(currentValue, value);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> changeValue((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (stateListener != null) stateListener.onAnimationStateChanged(AnimationState.IDLE);
            }
        });
        if (wasIdle && stateListener != null) stateListener.onAnimationStateChanged(AnimationState.ANIMATING);
        animator.start();
    }

    // Cancels a running animation without reporting IDLE; returns whether none was running.
    private boolean stopAnimator() {
        if (animator == null) return true;
        animator.removeAllListeners();
        animator.cancel();
        animator = null;
        return false;
    }

    private void changeValue(float value) {
        currentValue = value;
        if (progressListener != null) progressListener.onProgressChanged(value);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public void setOnAnimationStateChangedListener(AnimationStateChangedListener listener) {
        stateListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        barPaint.setStrokeWidth(stroke);
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        float sweep = maxValue > 0 ? 360f * Math.min(currentValue, maxValue) / maxValue : 0;
        canvas.drawArc(oval, -90, sweep, false, barPaint);
        textPaint.setTextSize(size / 6);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(float value);
    }

    public interface AnimationStateChangedListener {
        void onAnimationStateChanged(AnimationState animationState);
    }
}

/*
 * Shows the live weight of the scales in DeviceUtils.scale and lets the user toggle continuous
 * weighing and zero the scales. initScale registers a callback on each scale that, on the UI
 * thread, rounds the reading, shows it and sets the stable, zero, overload and lossload dots;
 * onDetachedFromWindow clears those callbacks. weight holds the last shown reading, while
 * lastScale is a value callers set and read, put back to zero whenever a scale reads exactly zero.
 */
package com.renlanex.pos.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.databinding.LayoutScaleBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.scale.Scale;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaleLayout extends LinearLayout {
  private LayoutScaleBinding b;
  private Activity context;
  private BigDecimal weight = BigDecimal.ZERO;
  private BigDecimal lastScale = BigDecimal.ZERO;

  public ScaleLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The cast means this view must be created with an Activity context; runOnUiThread below
    // relies on it.
    this.context = (Activity) context;
    b = LayoutScaleBinding.inflate(LayoutInflater.from(context), this, true);
    initScale();
    ListenerUtils.setClickListener(this::onViewClicked,
        b.continueBtn,
        b.clearScaleBtn
    );
  }

  public void initScale() {
    // decodeBool returns false for a missing key, so continuous mode starts off until it is
    // toggled.
    b.continueBtn.setTextColor(ContextCompat.getColor(context, MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_CONTINUE") ? android.R.color.white : R.color.colorText));
    b.continueBtn.setBackgroundResource(MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_CONTINUE") ? R.drawable.square_green : R.drawable.square_white_stoke);
    // Each scale keeps one callback, so this replaces the one set before.
    for (Scale scale : DeviceUtils.scale) {
      // The update is posted with runOnUiThread so the views and fields are only changed on the
      // main thread.
      scale.addOnScaleCallback(it -> context.runOnUiThread(() -> {
        // Rounded to three places with HALF_UP, e.g. a reading of 1.2345 shows as 1.235; the dots
        // below test the unrounded reading.
        weight = new BigDecimal(it).setScale(3, RoundingMode.HALF_UP);
        b.weightText.setText(weight.toString());
        b.stablePoint.setImageResource(scale.getStatus().equals("Stable") ? R.drawable.point_red : R.drawable.point_grey);
        b.zeroPoint.setImageResource(new BigDecimal(it).compareTo(BigDecimal.ZERO) == 0 ? R.drawable.point_red : R.drawable.point_grey);
        // Overload needs both the "Flow" status and a positive reading; lossload lights for any
        // negative reading.
        b.overloadPoint.setImageResource(scale.getStatus().equals("Flow") && new BigDecimal(it).compareTo(BigDecimal.ZERO) > 0 ? R.drawable.point_red : R.drawable.point_grey);
        b.lossloadPoint.setImageResource(new BigDecimal(it).compareTo(BigDecimal.ZERO) >= 0 ? R.drawable.point_grey : R.drawable.point_red);
        if (new BigDecimal(it).compareTo(BigDecimal.ZERO) == 0) {
          lastScale = BigDecimal.ZERO;
        }
      }));
    }
  }

  // The static scales would otherwise keep this view and its activity after the screen is gone.
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    for (Scale scale : DeviceUtils.scale) {
      scale.addOnScaleCallback(null);
    }
  }

  //点击事件
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.continueBtn://是否连续称重
        // The setting is stored in MMKV, so the toggle outlives this view and is read again by
        // initScale.
        if (MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_CONTINUE")) {
          MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_SCALE_CONTINUE", false);
          b.continueBtn.setTextColor(ContextCompat.getColor(context, R.color.colorText));
          b.continueBtn.setBackgroundResource(R.drawable.square_white_stoke);
        } else {
          MMKV.defaultMMKV().encode("DEVICE_SETTING_KEY_SCALE_CONTINUE", true);
          b.continueBtn.setTextColor(ContextCompat.getColor(context, android.R.color.white));
          b.continueBtn.setBackgroundResource(R.drawable.square_green);
        }
        break;
      case R.id.clearScaleBtn://清零
        // Zeroes every connected scale at once, not only the one shown.
        for (Scale scale : DeviceUtils.scale) {
          scale.zero();
        }
        break;
    }
  }

  public BigDecimal getLastScale() {
    return lastScale;
  }

  public void setLastScale(BigDecimal lastScale) {
    this.lastScale = lastScale;
  }

  public BigDecimal getWeight() {
    return weight;
  }
}

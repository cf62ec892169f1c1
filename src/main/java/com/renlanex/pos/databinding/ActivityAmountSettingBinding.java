/*
 * Binds the activity_amount_setting layout, rooted at a LinearLayout, to one CheckBox, five
 * RadioButtons and a MutilRadioGroup held in final fields. The one-argument inflate passes a null
 * parent and no attachment; the three-argument form inflates, optionally adds the view to parent,
 * and then calls bind. bind checks the seven ids one by one, from cashCheck to zeroRg, and either
 * builds the binding with all of them or throws, so callers never see a null view field.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;
import com.renlanex.pos.widget.MutilRadioGroup;

public final class ActivityAmountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cashCheck;

  @NonNull
  public final RadioButton jiaoHalfRb;

  @NonNull
  public final RadioButton jiaoRb;

  @NonNull
  public final RadioButton realRb;

  @NonNull
  public final RadioButton yuanHalfRb;

  @NonNull
  public final RadioButton yuanRb;

  @NonNull
  public final MutilRadioGroup zeroRg;

  private ActivityAmountSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cashCheck,
      @NonNull RadioButton jiaoHalfRb, @NonNull RadioButton jiaoRb, @NonNull RadioButton realRb,
      @NonNull RadioButton yuanHalfRb, @NonNull RadioButton yuanRb,
      @NonNull MutilRadioGroup zeroRg) {
    this.rootView = rootView;
    this.cashCheck = cashCheck;
    this.jiaoHalfRb = jiaoHalfRb;
    this.jiaoRb = jiaoRb;
    this.realRb = realRb;
    this.yuanHalfRb = yuanHalfRb;
    this.yuanRb = yuanRb;
    this.zeroRg = zeroRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amount_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmountSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashCheck;
      CheckBox cashCheck = (CheckBox) rootView.findViewById(id);
      if (cashCheck == null) {
        break missingId;
      }

      id = R.id.jiaoHalfRb;
      RadioButton jiaoHalfRb = (RadioButton) rootView.findViewById(id);
      if (jiaoHalfRb == null) {
        break missingId;
      }

      id = R.id.jiaoRb;
      RadioButton jiaoRb = (RadioButton) rootView.findViewById(id);
      if (jiaoRb == null) {
        break missingId;
      }

      id = R.id.realRb;
      RadioButton realRb = (RadioButton) rootView.findViewById(id);
      if (realRb == null) {
        break missingId;
      }

      id = R.id.yuanHalfRb;
      RadioButton yuanHalfRb = (RadioButton) rootView.findViewById(id);
      if (yuanHalfRb == null) {
        break missingId;
      }

      id = R.id.yuanRb;
      RadioButton yuanRb = (RadioButton) rootView.findViewById(id);
      if (yuanRb == null) {
        break missingId;
      }

      id = R.id.zeroRg;
      MutilRadioGroup zeroRg = (MutilRadioGroup) rootView.findViewById(id);
      if (zeroRg == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a view tree whose top is not a LinearLayout
      // throws ClassCastException even when every child is present.
      return new ActivityAmountSettingBinding((LinearLayout) rootView, cashCheck, jiaoHalfRb,
          jiaoRb, realRb, yuanHalfRb, yuanRb, zeroRg);
    }
    // Turns the failing numeric id into its full resource name, of the form package:type/entry,
    // for the message; for example, a layout missing only zeroRg passes all six earlier checks and
    // reports the zeroRg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

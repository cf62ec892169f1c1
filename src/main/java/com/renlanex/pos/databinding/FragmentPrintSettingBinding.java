/*
 * Wraps the print settings layout, a LinearLayout root with four buttons and a FrameLayout, in an
 * object exposing each as a final typed field. Callers reach bind either directly with an existing
 * view tree or through inflate. bind rejects the tree with a NullPointerException naming the first
 * required id it cannot find.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cardBtn;

  @NonNull
  public final Button cashierBtn;

  /**
   * frameLayout is the only child kept as a container rather than a button; the binding stores the
   * reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button kitchenBtn;

  @NonNull
  public final Button labelBtn;

  private FragmentPrintSettingBinding(@NonNull LinearLayout rootView, @NonNull Button cardBtn,
      @NonNull Button cashierBtn, @NonNull FrameLayout frameLayout, @NonNull Button kitchenBtn,
      @NonNull Button labelBtn) {
    this.rootView = rootView;
    this.cardBtn = cardBtn;
    this.cashierBtn = cashierBtn;
    this.frameLayout = frameLayout;
    this.kitchenBtn = kitchenBtn;
    this.labelBtn = labelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_print_setting, parent, false);
    // Adding the root after inflation instead of through the inflater gives the same tree for a
    // non-null parent. It does need parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, cardBtn through labelBtn, and stop at the first miss.
    // Later ids are never checked, so only one absent view is reported per call.
    missingId: {
      id = R.id.cardBtn;
      Button cardBtn = rootView.findViewById(id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.cashierBtn;
      Button cashierBtn = rootView.findViewById(id);
      if (cashierBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.kitchenBtn;
      Button kitchenBtn = rootView.findViewById(id);
      if (kitchenBtn == null) {
        break missingId;
      }

      id = R.id.labelBtn;
      Button labelBtn = rootView.findViewById(id);
      if (labelBtn == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; given any other root type, bind
      // fails here with ClassCastException even when all five children exist.
      return new FragmentPrintSettingBinding((LinearLayout) rootView, cardBtn, cashierBtn,
          frameLayout, kitchenBtn, labelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the fourteen views of the activity_bmp_refund layout, including two RecyclerViews, an
 * EditText, a nested LinearLayout and a SystemKeyboard, into final fields under a LinearLayout
 * root. Instances come only through inflate or bind, since the constructor is private. inflate
 * always inflates detached, adds the result to parent itself when attachToParent is set, and then
 * defers to bind. bind resolves the ids in field-name order, and a single missing id makes it
 * throw a NullPointerException naming that id instead of returning a binding.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

public final class ActivityBmpRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPriceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView memberPhoneText;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final EditText payEdit;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final TextView remainingPriceText;

  @NonNull
  public final Button submitBtn;

  /**
   * Stores the views exactly as bind found them and does no checking of its own, which is why it
   * is reachable only through bind.
   */
  private ActivityBmpRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText,
      @NonNull Button cashPayBtn, @NonNull TextView changeText, @NonNull SystemKeyboard keyboard,
      @NonNull TextView memberPhoneText, @NonNull LinearLayout offlineLayout,
      @NonNull EditText payEdit, @NonNull RecyclerView payList, @NonNull TextView pointText,
      @NonNull TextView priceText, @NonNull RecyclerView promotionList,
      @NonNull TextView remainingPriceText, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.cashPayBtn = cashPayBtn;
    this.changeText = changeText;
    this.keyboard = keyboard;
    this.memberPhoneText = memberPhoneText;
    this.offlineLayout = offlineLayout;
    this.payEdit = payEdit;
    this.payList = payList;
    this.pointText = pointText;
    this.priceText = priceText;
    this.promotionList = promotionList;
    this.remainingPriceText = remainingPriceText;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmpRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmpRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflated root take layout params suited to parent without
    // being attached yet.
    View root = inflater.inflate(R.layout.activity_bmp_refund, parent, false);
    // Calling inflate(inflater, null, true) would reach this line with a null parent and fail on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmpRefundBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the error.
    int id;
    missingId: {
      id = R.id.alreadyPriceText;
      TextView alreadyPriceText = (TextView) rootView.findViewById(id);
      if (alreadyPriceText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cashPayBtn;
      Button cashPayBtn = (Button) rootView.findViewById(id);
      if (cashPayBtn == null) {
        break missingId;
      }

      id = R.id.changeText;
      TextView changeText = (TextView) rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      // keyboard is cast to SystemKeyboard, a type from an outside library, so the layout must
      // declare that class or a subclass or the cast fails.
      id = R.id.keyboard;
      SystemKeyboard keyboard = (SystemKeyboard) rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.memberPhoneText;
      TextView memberPhoneText = (TextView) rootView.findViewById(id);
      if (memberPhoneText == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      LinearLayout offlineLayout = (LinearLayout) rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.payEdit;
      EditText payEdit = (EditText) rootView.findViewById(id);
      if (payEdit == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = (RecyclerView) rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = (TextView) rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.promotionList;
      RecyclerView promotionList = (RecyclerView) rootView.findViewById(id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.remainingPriceText;
      TextView remainingPriceText = (TextView) rootView.findViewById(id);
      if (remainingPriceText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityBmpRefundBinding((LinearLayout) rootView, alreadyPriceText, balanceText,
          cashPayBtn, changeText, keyboard, memberPhoneText, offlineLayout, payEdit, payList,
          pointText, priceText, promotionList, remainingPriceText, submitBtn);
    }
    // For example, if payList is absent, eight lookups succeed, id holds R.id.payList at the
    // break, and the message names that resource; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

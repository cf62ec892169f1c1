/*
 * Holds typed references to the views of the activity_new_settlement layout, resolved once from an
 * inflated tree. Control runs from inflate, which builds the tree from that layout, to bind, which
 * looks up each required child by ID in a fixed sequence. bind stops at the first ID that finds no
 * view and throws a NullPointerException naming it; otherwise it passes every reference to the
 * private constructor. The object keeps only final references and configures nothing, so callers
 * set text, listeners, the list's adapter and which layouts are visible. Because the fields are
 * final, views added or replaced after binding are not picked up.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

/**
 * Implements ViewBinding, so getRoot exposes the tree's root; bind, reached directly or through
 * inflate, is the only way to get an instance.
 */
public final class ActivityNewSettlementBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout inside bind. A layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alipayBtn;

  @NonNull
  public final TextView alreadyPriceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final Button bookingBtn;

  @NonNull
  public final Button cardBtn;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final Button changePriceBtn;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final Button faceBtn;

  @NonNull
  public final Button icCardBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final Button magneticCardBtn;

  @NonNull
  public final Button memberBtn;

  /**
   * Required even though the class never shows or hides it; any visibility rule for this section
   * lives with the caller.
   */
  @NonNull
  public final LinearLayout memberContentLayout;

  @NonNull
  public final TextView memberPhoneText;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final Button onlinePayBtn;

  @NonNull
  public final ImageView onlinePayImage;

  @NonNull
  public final TextView onlinePayLittleText;

  @NonNull
  public final TextView onlinePayText;

  @NonNull
  public final EditText payEdit;

  /**
   * No adapter or layout manager is set here; the RecyclerView stays empty until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView remainingPriceText;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Button wechatPayBtn;

  /**
   * Reachable only from bind, after every lookup has returned non-null. Arguments bind by position
   * and many share a type, such as Button and TextView, so a mismatch between this order and the
   * call in bind would silently swap views without any error.
   */
  private ActivityNewSettlementBinding(@NonNull LinearLayout rootView, @NonNull Button alipayBtn,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText,
      @NonNull TextView beforePriceText, @NonNull Button bookingBtn, @NonNull Button cardBtn,
      @NonNull Button cashPayBtn, @NonNull Button changePriceBtn, @NonNull TextView changeText,
      @NonNull TextView discountText, @NonNull Button faceBtn, @NonNull Button icCardBtn,
      @NonNull SystemKeyboard keyboard, @NonNull Button magneticCardBtn, @NonNull Button memberBtn,
      @NonNull LinearLayout memberContentLayout, @NonNull TextView memberPhoneText,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull Button onlinePayBtn, @NonNull ImageView onlinePayImage,
      @NonNull TextView onlinePayLittleText, @NonNull TextView onlinePayText,
      @NonNull EditText payEdit, @NonNull RecyclerView payList, @NonNull TextView realPriceText,
      @NonNull TextView remainingPriceText, @NonNull Button scanPayBtn,
      @NonNull StateView stateView, @NonNull Button submitBtn, @NonNull Button wechatPayBtn) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.beforePriceText = beforePriceText;
    this.bookingBtn = bookingBtn;
    this.cardBtn = cardBtn;
    this.cashPayBtn = cashPayBtn;
    this.changePriceBtn = changePriceBtn;
    this.changeText = changeText;
    this.discountText = discountText;
    this.faceBtn = faceBtn;
    this.icCardBtn = icCardBtn;
    this.keyboard = keyboard;
    this.magneticCardBtn = magneticCardBtn;
    this.memberBtn = memberBtn;
    this.memberContentLayout = memberContentLayout;
    this.memberPhoneText = memberPhoneText;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.onlinePayBtn = onlinePayBtn;
    this.onlinePayImage = onlinePayImage;
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.payList = payList;
    this.realPriceText = realPriceText;
    this.remainingPriceText = remainingPriceText;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.wechatPayBtn = wechatPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityNewSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root carries no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate LayoutParams. Attaching here would make inflate return
    // parent rather than the layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_new_settlement, parent, false);
    // Attaches by hand; attachToParent true with a null parent throws NullPointerException at
    // addView, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing-view failure can leave the freshly inflated root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewSettlementBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The block is exited early only by a failed lookup; completing it returns the binding, and
    // breaking out falls through to the error path below.
    missingId: {
      // Setting id ahead of each search keeps the failing ID available after a break. If
      // alreadyPriceText and wechatPayBtn were both missing, the message would name
      // alreadyPriceText, because checks run in the written order and stop at the first failure.
      id = R.id.alipayBtn;
      // R.id constants are shared across layouts, but findViewById only searches rootView and its
      // descendants, so an ID used in another layout does not interfere. If this layout repeats an
      // ID, only the first match found is bound.
      Button alipayBtn = rootView.findViewById(id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.alreadyPriceText;
      TextView alreadyPriceText = rootView.findViewById(id);
      if (alreadyPriceText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.beforePriceText;
      TextView beforePriceText = rootView.findViewById(id);
      if (beforePriceText == null) {
        break missingId;
      }

      id = R.id.bookingBtn;
      Button bookingBtn = rootView.findViewById(id);
      if (bookingBtn == null) {
        break missingId;
      }

      id = R.id.cardBtn;
      Button cardBtn = rootView.findViewById(id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.cashPayBtn;
      Button cashPayBtn = rootView.findViewById(id);
      if (cashPayBtn == null) {
        break missingId;
      }

      id = R.id.changePriceBtn;
      Button changePriceBtn = rootView.findViewById(id);
      if (changePriceBtn == null) {
        break missingId;
      }

      id = R.id.changeText;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.faceBtn;
      Button faceBtn = rootView.findViewById(id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.icCardBtn;
      Button icCardBtn = rootView.findViewById(id);
      if (icCardBtn == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // The generic findViewById result is cast to SystemKeyboard at this assignment, so a view
      // with this ID but another class throws ClassCastException instead of hitting the null
      // check.
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.magneticCardBtn;
      Button magneticCardBtn = rootView.findViewById(id);
      if (magneticCardBtn == null) {
        break missingId;
      }

      id = R.id.memberBtn;
      Button memberBtn = rootView.findViewById(id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.memberContentLayout;
      LinearLayout memberContentLayout = rootView.findViewById(id);
      if (memberContentLayout == null) {
        break missingId;
      }

      id = R.id.memberPhoneText;
      TextView memberPhoneText = rootView.findViewById(id);
      if (memberPhoneText == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      LinearLayout offlineLayout = rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.onlineLayout;
      LinearLayout onlineLayout = rootView.findViewById(id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.onlinePayBtn;
      Button onlinePayBtn = rootView.findViewById(id);
      if (onlinePayBtn == null) {
        break missingId;
      }

      id = R.id.onlinePayImage;
      ImageView onlinePayImage = rootView.findViewById(id);
      if (onlinePayImage == null) {
        break missingId;
      }

      id = R.id.onlinePayLittleText;
      TextView onlinePayLittleText = rootView.findViewById(id);
      if (onlinePayLittleText == null) {
        break missingId;
      }

      id = R.id.onlinePayText;
      TextView onlinePayText = rootView.findViewById(id);
      if (onlinePayText == null) {
        break missingId;
      }

      id = R.id.payEdit;
      EditText payEdit = rootView.findViewById(id);
      if (payEdit == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.realPriceText;
      TextView realPriceText = rootView.findViewById(id);
      if (realPriceText == null) {
        break missingId;
      }

      id = R.id.remainingPriceText;
      TextView remainingPriceText = rootView.findViewById(id);
      if (remainingPriceText == null) {
        break missingId;
      }

      id = R.id.scanPayBtn;
      Button scanPayBtn = rootView.findViewById(id);
      if (scanPayBtn == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.wechatPayBtn;
      Button wechatPayBtn = rootView.findViewById(id);
      if (wechatPayBtn == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a non-LinearLayout root
      // is reported as ClassCastException, never as a missing ID.
      return new ActivityNewSettlementBinding((LinearLayout) rootView, alipayBtn, alreadyPriceText,
          balanceText, beforePriceText, bookingBtn, cardBtn, cashPayBtn, changePriceBtn, changeText,
          discountText, faceBtn, icCardBtn, keyboard, magneticCardBtn, memberBtn,
          memberContentLayout, memberPhoneText, offlineLayout, onlineLayout, onlinePayBtn,
          onlinePayImage, onlinePayLittleText, onlinePayText, payEdit, payList, realPriceText,
          remainingPriceText, scanPayBtn, stateView, submitBtn, wechatPayBtn);
    }
    // getResourceName yields the package:type/entry name for the failing ID, which makes the
    // message readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so a caller that wants to accept an incomplete layout has to catch
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

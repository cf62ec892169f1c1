/*
 * Wraps the activity_ricom_settlement layout so callers get typed, non-null references to its 26
 * named child views plus the LinearLayout root. Callers either pass an inflater to one of the
 * inflate methods, which build the view tree and hand it to bind, or pass an already inflated tree
 * straight to bind. bind looks up each id in a fixed alphabetical order and fails fast with a
 * NullPointerException naming the first id it cannot find, so a constructed binding never holds a
 * null field. The object only holds view references and keeps no other state.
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

public final class ActivityRicomSettlementBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts whatever view it
   * received to LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPriceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final Button changePriceBtn;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final Button icCardBtn;

  /**
   * Typed as the library SystemKeyboard, so the element with this id must be that widget or a
   * subclass; findViewById's generic result is cast at the assignment in bind, and any other
   * widget type throws ClassCastException there rather than returning null.
   */
  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final Button magneticCardBtn;

  @NonNull
  public final Button memberBtn;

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
  public final TextView onlinePayText;

  @NonNull
  public final EditText payEdit;

  /**
   * The binding only holds this reference; a RecyclerView shows no items until a caller gives it a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView remainingPriceText;

  @NonNull
  public final Button ricomCardPayBtn;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it is
   * non-null; parameters follow the alphabetical order of the ids, the same order bind checks them
   * in.
   */
  private ActivityRicomSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText,
      @NonNull TextView beforePriceText, @NonNull Button cashPayBtn, @NonNull Button changePriceBtn,
      @NonNull TextView changeText, @NonNull TextView discountText, @NonNull Button icCardBtn,
      @NonNull SystemKeyboard keyboard, @NonNull Button magneticCardBtn, @NonNull Button memberBtn,
      @NonNull LinearLayout memberContentLayout, @NonNull TextView memberPhoneText,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull Button onlinePayBtn, @NonNull ImageView onlinePayImage,
      @NonNull TextView onlinePayText, @NonNull EditText payEdit, @NonNull RecyclerView payList,
      @NonNull TextView realPriceText, @NonNull TextView remainingPriceText,
      @NonNull Button ricomCardPayBtn, @NonNull Button scanPayBtn,
      @NonNull StateView stateView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.beforePriceText = beforePriceText;
    this.cashPayBtn = cashPayBtn;
    this.changePriceBtn = changePriceBtn;
    this.changeText = changeText;
    this.discountText = discountText;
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
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.payList = payList;
    this.realPriceText = realPriceText;
    this.remainingPriceText = remainingPriceText;
    this.ricomCardPayBtn = ricomCardPayBtn;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRicomSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_width and layout_height attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRicomSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a given parent only supplies layout params here, and attaching
    // is done by hand below, because with true the inflater would return the parent and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.activity_ricom_settlement, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView is
    // called on null and throws NullPointerException. The view is added before bind runs, so if
    // bind then throws, the incomplete view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRicomSettlementBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value last assigned survives a break and
    // identifies the lookup that failed.
    int id;
    // Each step sets id, searches rootView and its descendants with findViewById, and breaks out
    // on null; later ids are not searched. Example: a tree lacking only memberPhoneText passes the
    // twelve earlier lookups and leaves the block with id equal to R.id.memberPhoneText.
    missingId: {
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

      id = R.id.icCardBtn;
      Button icCardBtn = rootView.findViewById(id);
      if (icCardBtn == null) {
        break missingId;
      }

      id = R.id.keyboard;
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

      id = R.id.ricomCardPayBtn;
      Button ricomCardPayBtn = rootView.findViewById(id);
      if (ricomCardPayBtn == null) {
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

      // Reached only when all 26 lookups succeeded; the cast of the root to LinearLayout happens
      // only now, after every child has been found.
      return new ActivityRicomSettlementBinding((LinearLayout) rootView, alreadyPriceText,
          balanceText, beforePriceText, cashPayBtn, changePriceBtn, changeText, discountText,
          icCardBtn, keyboard, magneticCardBtn, memberBtn, memberContentLayout, memberPhoneText,
          offlineLayout, onlineLayout, onlinePayBtn, onlinePayImage, onlinePayText, payEdit, payList,
          realPriceText, remainingPriceText, ricomCardPayBtn, scanPayBtn, stateView,
          submitBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/memberPhoneText in the example above, so the message names the layout id rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the crash message shows
    // which id the layout must define.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

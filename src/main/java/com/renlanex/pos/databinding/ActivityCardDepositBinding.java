/*
 * Ties the activity_card_deposit layout to typed references for its thirty named views, which
 * include several buttons, a text field, a list, a keyboard view and a StateView. The inflate
 * overloads read the layout and pass the tree to bind. bind checks every required id in a fixed
 * order and builds the object through the private constructor only when none is missing. Otherwise
 * it throws a NullPointerException that names the first absent id, so every field of an instance
 * refers to a real view.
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

public final class ActivityCardDepositBinding implements ViewBinding {
  /**
   * The root is private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alipayBtn;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button bmpCardPayBtn;

  @NonNull
  public final Button bmpPayBtn;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final Button changePriceBtn;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView giftPriceText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView nameText;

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

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView pwdText;

  @NonNull
  public final Button ricomCardPayBtn;

  @NonNull
  public final Button ricomPayBtn;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final Button wechatPayBtn;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, for
   * example bmpCardPayBtn and bmpPayBtn are both Button, so a swapped argument in bind's call
   * would still compile but bind each field to the wrong view.
   */
  private ActivityCardDepositBinding(@NonNull LinearLayout rootView, @NonNull Button alipayBtn,
      @NonNull TextView amountText, @NonNull Button bmpCardPayBtn, @NonNull Button bmpPayBtn,
      @NonNull Button cashPayBtn, @NonNull Button changePriceBtn, @NonNull TextView changeText,
      @NonNull TextView depositText, @NonNull TextView giftPriceText, @NonNull TextView idText,
      @NonNull SystemKeyboard keyboard, @NonNull TextView nameText,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull Button onlinePayBtn, @NonNull ImageView onlinePayImage,
      @NonNull TextView onlinePayLittleText, @NonNull TextView onlinePayText,
      @NonNull EditText payEdit, @NonNull RecyclerView payList, @NonNull TextView priceText,
      @NonNull TextView pwdText, @NonNull Button ricomCardPayBtn, @NonNull Button ricomPayBtn,
      @NonNull Button scanPayBtn, @NonNull StateView stateView, @NonNull TextView statusText,
      @NonNull Button submitBtn, @NonNull TextView totalPriceText, @NonNull Button wechatPayBtn) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.amountText = amountText;
    this.bmpCardPayBtn = bmpCardPayBtn;
    this.bmpPayBtn = bmpPayBtn;
    this.cashPayBtn = cashPayBtn;
    this.changePriceBtn = changePriceBtn;
    this.changeText = changeText;
    this.depositText = depositText;
    this.giftPriceText = giftPriceText;
    this.idText = idText;
    this.keyboard = keyboard;
    this.nameText = nameText;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.onlinePayBtn = onlinePayBtn;
    this.onlinePayImage = onlinePayImage;
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.payList = payList;
    this.priceText = priceText;
    this.pwdText = pwdText;
    this.ricomCardPayBtn = ricomCardPayBtn;
    this.ricomPayBtn = ricomPayBtn;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.statusText = statusText;
    this.submitBtn = submitBtn;
    this.totalPriceText = totalPriceText;
    this.wechatPayBtn = wechatPayBtn;
  }

  /**
   * Returns the root passed to bind; nothing is looked up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root carries no container
   * layout parameters.
   */
  @NonNull
  public static ActivityCardDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, since false is always passed. The parent, when given, is
   * used only to build layout parameters, and addView attaches the root when attachToParent is
   * true. That path needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityCardDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after attaching, so the binding is the same either way.
    return bind(root);
  }

  /**
   * Works on any view tree with these ids, but the root must be a LinearLayout, since the return
   * casts it.
   */
  @NonNull
  public static ActivityCardDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path, skipping the return, with id
    // naming the view that was not found.
    missingId: {
      // findViewById searches rootView and its descendants; if an id occurs more than once in the
      // tree, a single match is returned, so each field refers to one view.
      id = R.id.alipayBtn;
      Button alipayBtn = rootView.findViewById(id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bmpCardPayBtn;
      Button bmpCardPayBtn = rootView.findViewById(id);
      if (bmpCardPayBtn == null) {
        break missingId;
      }

      id = R.id.bmpPayBtn;
      Button bmpPayBtn = rootView.findViewById(id);
      if (bmpPayBtn == null) {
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

      id = R.id.depositText;
      TextView depositText = rootView.findViewById(id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.giftPriceText;
      TextView giftPriceText = rootView.findViewById(id);
      if (giftPriceText == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      // keyboard and stateView are checked like the plain widgets; their library types must match
      // the layout's elements, or the assignment from findViewById fails with a ClassCastException
      // instead of the missing-view error.
      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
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

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.pwdText;
      TextView pwdText = rootView.findViewById(id);
      if (pwdText == null) {
        break missingId;
      }

      id = R.id.ricomCardPayBtn;
      Button ricomCardPayBtn = rootView.findViewById(id);
      if (ricomCardPayBtn == null) {
        break missingId;
      }

      id = R.id.ricomPayBtn;
      Button ricomPayBtn = rootView.findViewById(id);
      if (ricomPayBtn == null) {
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

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.wechatPayBtn;
      Button wechatPayBtn = rootView.findViewById(id);
      if (wechatPayBtn == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null views.
      return new ActivityCardDepositBinding((LinearLayout) rootView, alipayBtn, amountText,
          bmpCardPayBtn, bmpPayBtn, cashPayBtn, changePriceBtn, changeText, depositText,
          giftPriceText, idText, keyboard, nameText, offlineLayout, onlineLayout, onlinePayBtn,
          onlinePayImage, onlinePayLittleText, onlinePayText, payEdit, payList, priceText, pwdText,
          ricomCardPayBtn, ricomPayBtn, scanPayBtn, stateView, statusText, submitBtn, totalPriceText,
          wechatPayBtn);
    }
    // The numeric id is turned into its name, of the form package:id/entry, for the message. For
    // example, if every view up to bmpCardPayBtn is found and bmpPayBtn is absent, id is
    // R.id.bmpPayBtn and the message ends in id/bmpPayBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent view is reported even when several are missing, since the block is left at
    // the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the 23 views of R.layout.activity_credit_settlement. Either
 * inflate overload builds the view tree and passes its root to bind. bind can also take a tree
 * inflated elsewhere. It finds every view by id and hands them to the private constructor. If any
 * view is absent, it throws a NullPointerException naming the first absent id. All fields are
 * final, so one binding stays tied to one view tree for its whole life.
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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ActivityCreditSettlementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alipayBtn;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button cardPayBtn;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final TextView changeText;

  /**
   * Like every public field here, this is final and non-null once bind has succeeded, so callers
   * need no null checks.
   */
  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView memberPhoneText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final LinearLayout onlineLayout;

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
  public final TextView pointText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Button wechatPayBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   * Parameters follow the same alphabetical order as the fields. Adding a view means changing this
   * signature, the assignments and the call in bind together.
   */
  private ActivityCreditSettlementBinding(@NonNull LinearLayout rootView, @NonNull Button alipayBtn,
      @NonNull TextView balanceText, @NonNull Button cardPayBtn, @NonNull Button cashPayBtn,
      @NonNull TextView changeText, @NonNull SystemKeyboard keyboard,
      @NonNull TextView memberPhoneText, @NonNull TextView nameText,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull ImageView onlinePayImage, @NonNull TextView onlinePayLittleText,
      @NonNull TextView onlinePayText, @NonNull EditText payEdit, @NonNull RecyclerView payList,
      @NonNull TextView pointText, @NonNull TextView priceText,
      @NonNull RecyclerView promotionList, @NonNull TextView quantityText,
      @NonNull Button scanPayBtn, @NonNull StateView stateView, @NonNull Button submitBtn,
      @NonNull Button wechatPayBtn) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.balanceText = balanceText;
    this.cardPayBtn = cardPayBtn;
    this.cashPayBtn = cashPayBtn;
    this.changeText = changeText;
    this.keyboard = keyboard;
    this.memberPhoneText = memberPhoneText;
    this.nameText = nameText;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.onlinePayImage = onlinePayImage;
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.payList = payList;
    this.pointText = pointText;
    this.priceText = priceText;
    this.promotionList = promotionList;
    this.quantityText = quantityText;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.wechatPayBtn = wechatPayBtn;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; this is the view to attach or set as
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCreditSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root rather than parent, which is
   * what bind needs. A non-null parent still supplies layout params for the root.
   */
  @NonNull
  public static ActivityCreditSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_settlement, parent, false);
    // Attaches by hand instead of through the inflater. When attachToParent is true, parent must
    // be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order, storing each id in id before its lookup. When a lookup
   * returns null, id still holds the missing view's id. rootView must be the layout root:
   * findViewById searches rootView and its descendants, and the final cast requires a
   * LinearLayout.
   */
  @NonNull
  public static ActivityCreditSettlementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // break missingId skips the return and lands on the error path below, with id left at the
    // failing lookup's value.
    missingId: {
      id = R.id.alipayBtn;
      // findViewById takes its type from this local variable. A view of an unrelated class under
      // this id therefore throws ClassCastException here rather than returning null.
      Button alipayBtn = rootView.findViewById(id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cardPayBtn;
      Button cardPayBtn = rootView.findViewById(id);
      if (cardPayBtn == null) {
        break missingId;
      }

      id = R.id.cashPayBtn;
      Button cashPayBtn = rootView.findViewById(id);
      if (cashPayBtn == null) {
        break missingId;
      }

      id = R.id.changeText;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.memberPhoneText;
      TextView memberPhoneText = rootView.findViewById(id);
      if (memberPhoneText == null) {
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

      id = R.id.pointText;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.promotionList;
      RecyclerView promotionList = rootView.findViewById(id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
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

      // Reached only when all 23 lookups succeed. Many arguments share a type, so swapping two
      // TextViews in this call would still compile but bind the wrong views.
      return new ActivityCreditSettlementBinding((LinearLayout) rootView, alipayBtn, balanceText,
          cardPayBtn, cashPayBtn, changeText, keyboard, memberPhoneText, nameText, offlineLayout,
          onlineLayout, onlinePayImage, onlinePayLittleText, onlinePayText, payEdit, payList,
          pointText, priceText, promotionList, quantityText, scanPayBtn, stateView, submitBtn,
          wechatPayBtn);
    }
    // Turns the numeric id into its resource name. Example: if only R.id.keyboard were absent, the
    // five lookups before it succeed, id holds R.id.keyboard at the break, and the message ends in
    // id/keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with a null field; the name is appended with
    // concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

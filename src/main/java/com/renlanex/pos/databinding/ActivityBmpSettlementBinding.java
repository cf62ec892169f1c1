/*
 * Wraps one inflated instance of the activity_bmp_settlement layout, holding its root LinearLayout
 * and final references to 27 of its descendant views as typed fields, so callers need not repeat
 * findViewById calls. Both inflate overloads end in bind. Bind looks up every required id in turn
 * and calls the private constructor only after all of them are found, so any instance that exists
 * has every field filled. A layout lacking one of those ids makes bind throw before any object is
 * built, and the first absent id in lookup order is the one named in the exception.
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
 * Instances come only from inflate or bind, because the constructor is private; each instance is
 * tied to the single view tree it was bound to.
 */
public final class ActivityBmpSettlementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Bind casts the tree's top view to LinearLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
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
  public final Button cardPayBtn;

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
   * Typed to the library's SystemKeyboard class, so the view under R.id.keyboard must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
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
  public final TextView onlinePayLittleText;

  @NonNull
  public final TextView onlinePayText;

  @NonNull
  public final EditText payEdit;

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

  /**
   * Takes the already verified views in the same order bind finds them. Adding a view means adding
   * a field, a parameter here, an assignment and a matching lookup in bind, all kept in step.
   */
  private ActivityBmpSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText,
      @NonNull TextView beforePriceText, @NonNull Button cardPayBtn, @NonNull Button cashPayBtn,
      @NonNull Button changePriceBtn, @NonNull TextView changeText, @NonNull TextView discountText,
      @NonNull Button icCardBtn, @NonNull SystemKeyboard keyboard, @NonNull Button magneticCardBtn,
      @NonNull Button memberBtn, @NonNull LinearLayout memberContentLayout,
      @NonNull TextView memberPhoneText, @NonNull LinearLayout offlineLayout,
      @NonNull LinearLayout onlineLayout, @NonNull Button onlinePayBtn,
      @NonNull ImageView onlinePayImage, @NonNull TextView onlinePayLittleText,
      @NonNull TextView onlinePayText, @NonNull EditText payEdit, @NonNull RecyclerView payList,
      @NonNull TextView realPriceText, @NonNull TextView remainingPriceText,
      @NonNull Button scanPayBtn, @NonNull StateView stateView, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.beforePriceText = beforePriceText;
    this.cardPayBtn = cardPayBtn;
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
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.payList = payList;
    this.realPriceText = realPriceText;
    this.remainingPriceText = remainingPriceText;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityBmpSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityBmpSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attachment is left to the
    // explicit addView, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_bmp_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree, including one from the inflate overloads. The tree must contain every listed
   * id somewhere in its hierarchy, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static ActivityBmpSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the value that failed. A
    // full run returns from inside the block, so the throw after it runs only on failure.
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

      // Reached only after all 27 lookups returned non-null. The root is cast here, so a root that
      // is not a LinearLayout still fails at this point even with every id present.
      return new ActivityBmpSettlementBinding((LinearLayout) rootView, alreadyPriceText,
          balanceText, beforePriceText, cardPayBtn, cashPayBtn, changePriceBtn, changeText,
          discountText, icCardBtn, keyboard, magneticCardBtn, memberBtn, memberContentLayout,
          memberPhoneText, offlineLayout, onlineLayout, onlinePayBtn, onlinePayImage,
          onlinePayLittleText, onlinePayText, payEdit, payList, realPriceText, remainingPriceText,
          scanPayBtn, stateView, submitBtn);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. For example,
    // if only payList is absent, the lookups through payEdit succeed, id equals R.id.payList, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and the message carries the
    // name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

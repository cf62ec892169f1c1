/*
 * Gives callers typed, direct handles to the views of the activity_member_deposit layout, so they
 * need no findViewById calls of their own. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind resolves each child by ID and throws a
 * NullPointerException naming the first absent ID; if every view is found, it calls the private
 * constructor. The resulting object only stores references and sets no listeners, text, adapters
 * or visibility, so whoever holds the binding configures all view behavior. Lookups happen once,
 * at bind time, and the final fields are never refreshed if the tree later changes.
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
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Instances are immutable and can only be obtained through bind, either directly or via inflate.
 */
public final class ActivityMemberDepositBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it receives to LinearLayout, so
   * the layout's top-level element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alipayBtn;

  @NonNull
  public final TextView balanceText;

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
  public final TextView giftPriceText;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  /**
   * Both offlineLayout and onlineLayout are required and bound together; nothing in this class
   * changes their visibility, so choosing which one shows is left to the caller.
   */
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
   * Handed over bare: nothing here attaches an adapter or a layout manager, and a RecyclerView
   * shows no rows until the caller sets both.
   */
  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button ricomCardPayBtn;

  @NonNull
  public final Button ricomPayBtn;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final Button wechatPayBtn;

  /**
   * Private so that bind is the only way to create an instance, and bind runs this only after
   * every lookup is non-null. Arguments map by position, so reordering parameters without
   * reordering the call in bind would silently swap views of the same type, such as two Buttons.
   */
  private ActivityMemberDepositBinding(@NonNull LinearLayout rootView, @NonNull Button alipayBtn,
      @NonNull TextView balanceText, @NonNull Button bmpCardPayBtn, @NonNull Button bmpPayBtn,
      @NonNull Button cashPayBtn, @NonNull Button changePriceBtn, @NonNull TextView changeText,
      @NonNull TextView giftPriceText, @NonNull SystemKeyboard keyboard,
      @NonNull TextView levelText, @NonNull TextView nameText, @NonNull LinearLayout offlineLayout,
      @NonNull LinearLayout onlineLayout, @NonNull Button onlinePayBtn,
      @NonNull ImageView onlinePayImage, @NonNull TextView onlinePayLittleText,
      @NonNull TextView onlinePayText, @NonNull EditText payEdit, @NonNull RecyclerView payList,
      @NonNull TextView phoneText, @NonNull TextView priceText, @NonNull Button ricomCardPayBtn,
      @NonNull Button ricomPayBtn, @NonNull Button scanPayBtn, @NonNull StateView stateView,
      @NonNull Button submitBtn, @NonNull TextView totalPriceText, @NonNull Button wechatPayBtn) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.balanceText = balanceText;
    this.bmpCardPayBtn = bmpCardPayBtn;
    this.bmpPayBtn = bmpPayBtn;
    this.cashPayBtn = cashPayBtn;
    this.changePriceBtn = changePriceBtn;
    this.changeText = changeText;
    this.giftPriceText = giftPriceText;
    this.keyboard = keyboard;
    this.levelText = levelText;
    this.nameText = nameText;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.onlinePayBtn = onlinePayBtn;
    this.onlinePayImage = onlinePayImage;
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.payList = payList;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.ricomCardPayBtn = ricomCardPayBtn;
    this.ricomPayBtn = ricomPayBtn;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.totalPriceText = totalPriceText;
    this.wechatPayBtn = wechatPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, already typed as LinearLayout, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMemberDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root is therefore inflated without a
    // container, and LayoutInflater drops its layout_ attributes because it has no parent to build
    // LayoutParams for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams for that parent, but
    // never attaches here. Attaching inside inflate would make it return the parent instead of the
    // layout root, and bind would then start searching from the wrong view.
    View root = inflater.inflate(R.layout.activity_member_deposit, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDepositBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below and skip the
    // constructor. Falling through the block without a break is the only path that returns a
    // binding.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, if alipayBtn exists but balanceText does not, the error names balanceText and
      // the later views are never searched.
      id = R.id.alipayBtn;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type at this assignment. A view with this ID but of another class therefore
      // throws ClassCastException instead of reaching the null check.
      Button alipayBtn = rootView.findViewById(id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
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

      id = R.id.giftPriceText;
      TextView giftPriceText = rootView.findViewById(id);
      if (giftPriceText == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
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

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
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

      // The root is cast to LinearLayout only here, after all child lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityMemberDepositBinding((LinearLayout) rootView, alipayBtn, balanceText,
          bmpCardPayBtn, bmpPayBtn, cashPayBtn, changePriceBtn, changeText, giftPriceText, keyboard,
          levelText, nameText, offlineLayout, onlineLayout, onlinePayBtn, onlinePayImage,
          onlinePayLittleText, onlinePayText, payEdit, payList, phoneText, priceText, ricomCardPayBtn,
          ricomPayBtn, scanPayBtn, stateView, submitBtn, totalPriceText, wechatPayBtn);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's non-null result always carries every view. A
    // caller that wants to tolerate an incomplete layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

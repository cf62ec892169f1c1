/*
 * Wraps the activity_settlement layout, giving typed, non-null references to its 35 named child
 * views and its LinearLayout root. Its ids include all 26 bound by ActivityRicomSettlementBinding
 * plus eight more buttons and one more text, so a field shared by both classes refers to the view
 * with the same id name in each layout. inflate builds the tree without attaching, adds it to a
 * parent on request, then passes it to bind, which can also be called directly on an existing
 * tree. bind checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find, so no constructed binding has a null field.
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

public final class ActivitySettlementBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reached through getRoot; bind casts the view it was given
   * to LinearLayout after all lookups pass, so a different top element fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their ids, matching the constructor parameters
   * and the lookup order in bind, which keeps the three lists easy to compare when an id is added
   * or removed.
   */
  @NonNull
  public final Button alipayBtn;

  @NonNull
  public final TextView alreadyPriceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final Button bmpCardPayBtn;

  @NonNull
  public final Button bmpScanPayBtn;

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

  /**
   * Typed as the library SystemKeyboard; findViewById's generic result is cast when bind assigns
   * it, so an element of another widget type with this id throws ClassCastException instead of
   * being reported as missing.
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

  /**
   * Holds the EditText itself; reading the entered amount or attaching watchers is left to the
   * caller.
   */
  @NonNull
  public final EditText payEdit;

  /**
   * Only the reference is kept; the list stays empty until a caller supplies a layout manager and
   * an adapter.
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
  public final Button ricomScanPayBtn;

  @NonNull
  public final Button scanPayBtn;

  /**
   * Typed as the StateView library class, under the same cast rule as the keyboard field.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Button wechatPayBtn;

  /**
   * Private, so instances come only from bind, which supplies all 35 child views after confirming
   * each is non-null.
   */
  private ActivitySettlementBinding(@NonNull LinearLayout rootView, @NonNull Button alipayBtn,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText,
      @NonNull TextView beforePriceText, @NonNull Button bmpCardPayBtn,
      @NonNull Button bmpScanPayBtn, @NonNull Button bookingBtn, @NonNull Button cardBtn,
      @NonNull Button cashPayBtn, @NonNull Button changePriceBtn, @NonNull TextView changeText,
      @NonNull TextView discountText, @NonNull Button faceBtn, @NonNull Button icCardBtn,
      @NonNull SystemKeyboard keyboard, @NonNull Button magneticCardBtn,
      @NonNull Button memberBtn, @NonNull LinearLayout memberContentLayout,
      @NonNull TextView memberPhoneText, @NonNull LinearLayout offlineLayout,
      @NonNull LinearLayout onlineLayout, @NonNull Button onlinePayBtn,
      @NonNull ImageView onlinePayImage, @NonNull TextView onlinePayLittleText,
      @NonNull TextView onlinePayText, @NonNull EditText payEdit, @NonNull RecyclerView payList,
      @NonNull TextView realPriceText, @NonNull TextView remainingPriceText,
      @NonNull Button ricomCardPayBtn, @NonNull Button ricomScanPayBtn, @NonNull Button scanPayBtn,
      @NonNull StateView stateView, @NonNull Button submitBtn, @NonNull Button wechatPayBtn) {
    this.rootView = rootView;
    this.alipayBtn = alipayBtn;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.beforePriceText = beforePriceText;
    this.bmpCardPayBtn = bmpCardPayBtn;
    this.bmpScanPayBtn = bmpScanPayBtn;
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
    this.ricomCardPayBtn = ricomCardPayBtn;
    this.ricomScanPayBtn = ricomScanPayBtn;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.wechatPayBtn = wechatPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width and layout_height attributes are not
    // applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for: with true the inflater would
    // return the parent, and bind must receive the inflated root itself; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_settlement, parent, false);
    // Needs a non-null parent when true, or addView on null throws NullPointerException. The view
    // is attached before bind checks it, so a failing bind leaves the incomplete view inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    // Each step records the id, searches rootView and its descendants, and breaks on null, so only
    // the alphabetically first missing id is reported. Example: a tree lacking both faceBtn and
    // wechatPayBtn passes lookups 1 to 12, fails at the 13th with id equal to R.id.faceBtn, and
    // never searches for wechatPayBtn, the 35th.
    missingId: {
      id = R.id.alipayBtn;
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

      id = R.id.bmpCardPayBtn;
      Button bmpCardPayBtn = rootView.findViewById(id);
      if (bmpCardPayBtn == null) {
        break missingId;
      }

      id = R.id.bmpScanPayBtn;
      Button bmpScanPayBtn = rootView.findViewById(id);
      if (bmpScanPayBtn == null) {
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

      id = R.id.ricomCardPayBtn;
      Button ricomCardPayBtn = rootView.findViewById(id);
      if (ricomCardPayBtn == null) {
        break missingId;
      }

      id = R.id.ricomScanPayBtn;
      Button ricomScanPayBtn = rootView.findViewById(id);
      if (ricomScanPayBtn == null) {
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

      // Last of the 35 lookups; getting past it means every local holds a found view.
      id = R.id.wechatPayBtn;
      Button wechatPayBtn = rootView.findViewById(id);
      if (wechatPayBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new ActivitySettlementBinding((LinearLayout) rootView, alipayBtn, alreadyPriceText,
          balanceText, beforePriceText, bmpCardPayBtn, bmpScanPayBtn, bookingBtn, cardBtn,
          cashPayBtn, changePriceBtn, changeText, discountText, faceBtn, icCardBtn, keyboard,
          magneticCardBtn, memberBtn, memberContentLayout, memberPhoneText, offlineLayout,
          onlineLayout, onlinePayBtn, onlinePayImage, onlinePayLittleText, onlinePayText, payEdit,
          payList, realPriceText, remainingPriceText, ricomCardPayBtn, ricomScanPayBtn, scanPayBtn,
          stateView, submitBtn, wechatPayBtn);
    }
    // getResourceName gives the package:type/entry name of the failed id, ending in id/faceBtn in
    // the example above, so the message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with that name appended, telling the reader which id the
    // activity_settlement layout must contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_book_settlement layout to typed references for each of its named views, so
 * callers reach them as fields instead of repeating lookups. Either inflate overload reads the
 * layout and hands the resulting tree to bind. bind looks up every required id in turn and calls
 * the private constructor only once all of them are found. One missing view stops binding with a
 * NullPointerException that names the id, so an instance never holds a null field.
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

public final class ActivityBookSettlementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookSizeText;

  @NonNull
  public final TextView cardNoText;

  @NonNull
  public final Button cashPayBtn;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final LinearLayout lateFeeLayout;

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
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView readerNameText;

  @NonNull
  public final Button scanPayBtn;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after every lookup
   * returned a non-null view, which is what backs the NonNull annotations on the fields.
   */
  private ActivityBookSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookSizeText, @NonNull TextView cardNoText, @NonNull Button cashPayBtn,
      @NonNull TextView changeText, @NonNull LinearLayout depositLayout,
      @NonNull SystemKeyboard keyboard, @NonNull LinearLayout lateFeeLayout,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull Button onlinePayBtn, @NonNull ImageView onlinePayImage,
      @NonNull TextView onlinePayLittleText, @NonNull TextView onlinePayText,
      @NonNull EditText payEdit, @NonNull RecyclerView payList, @NonNull TextView phoneText,
      @NonNull TextView priceText, @NonNull TextView readerNameText, @NonNull Button scanPayBtn,
      @NonNull StateView stateView, @NonNull Button submitBtn, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bookSizeText = bookSizeText;
    this.cardNoText = cardNoText;
    this.cashPayBtn = cashPayBtn;
    this.changeText = changeText;
    this.depositLayout = depositLayout;
    this.keyboard = keyboard;
    this.lateFeeLayout = lateFeeLayout;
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
    this.readerNameText = readerNameText;
    this.scanPayBtn = scanPayBtn;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.typeText = typeText;
  }

  /**
   * Returns the same view that was given to bind, the top of the tree, with no lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityBookSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout parameters for the root; attach is
   * always passed as false, and attaching, when asked, is done separately with addView. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBookSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root whether or not it
    // now has a parent.
    return bind(root);
  }

  /**
   * Accepts any tree that holds these ids, not only one from inflate, but rootView itself must be
   * a LinearLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityBookSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor call and drops to the error path
    // below, with id still holding the id that was not found.
    missingId: {
      id = R.id.bookSizeText;
      TextView bookSizeText = rootView.findViewById(id);
      // Lookups run in a fixed order and stop at the first failure, so when several views are
      // absent only the earliest is reported.
      if (bookSizeText == null) {
        break missingId;
      }

      id = R.id.cardNoText;
      TextView cardNoText = rootView.findViewById(id);
      if (cardNoText == null) {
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

      id = R.id.depositLayout;
      LinearLayout depositLayout = rootView.findViewById(id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lateFeeLayout;
      LinearLayout lateFeeLayout = rootView.findViewById(id);
      if (lateFeeLayout == null) {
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

      id = R.id.readerNameText;
      TextView readerNameText = rootView.findViewById(id);
      if (readerNameText == null) {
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

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the argument order must match the
      // constructor's parameters.
      return new ActivityBookSettlementBinding((LinearLayout) rootView, bookSizeText, cardNoText,
          cashPayBtn, changeText, depositLayout, keyboard, lateFeeLayout, offlineLayout,
          onlineLayout, onlinePayBtn, onlinePayImage, onlinePayLittleText, onlinePayText, payEdit,
          payList, phoneText, priceText, readerNameText, scanPayBtn, stateView, submitBtn,
          typeText);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, if bookSizeText is found but cardNoText is not, id still holds R.id.cardNoText and
    // the message ends in id/cardNoText.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of letting a null reach a field, makes a layout that lacks a view fail
    // at bind time with the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

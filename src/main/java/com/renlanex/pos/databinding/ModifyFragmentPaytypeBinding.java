/*
 * Maps the ten child views of the modify_fragment_paytype layout to typed fields. Among them are
 * an on-screen SystemKeyboard, an EditText for the amount, texts and buttons for online payment,
 * and the online and offline sections. The inflate overloads create the tree, and bind resolves
 * each id in order. bind throws on the first id it cannot find, so a constructed binding never has
 * an unset view. getRoot returns the LinearLayout root that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

/**
 * All references are final and are assigned only by the private constructor. bind is the only path
 * to that constructor.
 */
public final class ModifyFragmentPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeText;

  /**
   * This field has the SystemKeyboard type from the com.jay.easykeyboard library. The view with id
   * keyboard must be that type for the assignment in bind to work.
   */
  @NonNull
  public final SystemKeyboard keyboard;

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
   * This field is typed as EditText, so callers can read and set the entered text directly.
   */
  @NonNull
  public final EditText payEdit;

  @NonNull
  public final Button submitBtn;

  private ModifyFragmentPaytypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeText, @NonNull SystemKeyboard keyboard,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull Button onlinePayBtn, @NonNull ImageView onlinePayImage,
      @NonNull TextView onlinePayLittleText, @NonNull TextView onlinePayText,
      @NonNull EditText payEdit, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.keyboard = keyboard;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.onlinePayBtn = onlinePayBtn;
    this.onlinePayImage = onlinePayImage;
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.payEdit = payEdit;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent: the root gets no layout params from any container and stays
   * detached.
   */
  @NonNull
  public static ModifyFragmentPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyFragmentPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The parent, if given, only shapes the layout
    // params, and attaching happens explicitly afterwards, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.modify_fragment_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a LinearLayout and that contains every id below.
   */
  @NonNull
  public static ModifyFragmentPaytypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each lookup stores its id in id first. A null result breaks out with id still naming that
      // view, and later lookups are skipped, so only the first missing view is reported.
      id = R.id.changeText;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      // The found view is assigned to a SystemKeyboard local, so this id must belong to a view of
      // that type.
      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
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

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type fails with
      // ClassCastException after all lookups pass.
      return new ModifyFragmentPaytypeBinding((LinearLayout) rootView, changeText, keyboard,
          offlineLayout, onlineLayout, onlinePayBtn, onlinePayImage, onlinePayLittleText,
          onlinePayText, payEdit, submitBtn);
    }
    // Reached only through a break. The id is turned into its resource name so the exception text
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

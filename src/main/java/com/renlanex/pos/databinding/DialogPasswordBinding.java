/*
 * Binds the dialog_password layout (a LinearLayout root with a PassWordLayout, a nested
 * LinearLayout and three TextViews) to non-null final fields. inflate creates the tree and passes
 * it to bind, which checks all five children and throws a NullPointerException naming the first
 * one missing.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;
import com.renlanex.pos.widget.PassWordLayout;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView messageText;

  /**
   * The field type is the project's PassWordLayout, so the view with this id must be that class or
   * a subclass, or bind throws ClassCastException when it assigns the result.
   */
  @NonNull
  public final PassWordLayout passwordLayout;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this; the three TextView parameters could be swapped without a compile error,
   * so their order must match the assignments.
   */
  private DialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView messageText, @NonNull PassWordLayout passwordLayout,
      @NonNull LinearLayout purchaseLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.messageText = messageText;
    this.passwordLayout = passwordLayout;
    this.purchaseLayout = purchaseLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the layout root itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first id that returned
    // null, checked in the order cancelBtn, messageText, passwordLayout, purchaseLayout,
    // titleText.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      PassWordLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.purchaseLayout;
      LinearLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPasswordBinding((LinearLayout) rootView, cancelBtn, messageText,
          passwordLayout, purchaseLayout, titleText);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

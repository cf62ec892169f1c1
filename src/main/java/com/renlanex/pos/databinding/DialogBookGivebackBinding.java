/*
 * Binds the dialog_book_giveback layout to typed fields: inflate produces the view tree and bind
 * resolves a StateView and four TextViews under the LinearLayout root. bind is the only path to an
 * instance, so an object that exists has every field non-null. The first ID that cannot be found
 * aborts binding with an exception naming it.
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

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class DialogBookGivebackBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView depositAmountText;

  /**
   * StateView type from the com.github.nukc.stateview library; bind only finds it and does not
   * configure it.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private DialogBookGivebackBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView depositAmountText, @NonNull StateView stateView,
      @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.depositAmountText = depositAmountText;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGivebackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookGivebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when told to attach, so attaching is kept false to get the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_book_giveback, parent, false);
    // When true, the parent must be non-null; the root is added to it as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookGivebackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, each storing its ID in id first, so on a break id holds exactly
    // the view that was not found.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.depositAmountText;
      TextView depositAmountText = rootView.findViewById(id);
      if (depositAmountText == null) {
        break missingId;
      }

      id = R.id.stateView;
      // If the view with this ID exists but is not a StateView, the assignment throws
      // ClassCastException rather than breaking out.
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups returned non-null, so the constructor's @NonNull contract holds.
      return new DialogBookGivebackBinding((LinearLayout) rootView, closeBtn, depositAmountText,
          stateView, submitBtn, titleText);
    }
    // Example: if depositAmountText is missing, id still equals R.id.depositAmountText and its
    // resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

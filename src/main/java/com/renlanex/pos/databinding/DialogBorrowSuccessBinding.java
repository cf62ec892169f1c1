/*
 * Binds the dialog_borrow_success layout: inflate builds the view tree and bind looks up two
 * nested LinearLayouts and three TextViews under the LinearLayout root. It returns them together
 * as one immutable object. Binding is all or nothing: the first ID not found makes bind throw with
 * that ID's name instead of returning.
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

public final class DialogBorrowSuccessBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it to whoever shows the dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private, leaving bind as the single way to create a binding.
   */
  private DialogBorrowSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
      @NonNull LinearLayout progressLayout, @NonNull TextView submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.progressLayout = progressLayout;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBorrowSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBorrowSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root; the parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_borrow_success, parent, false);
    // When the caller asks for attaching, the root is added to the parent here, which therefore
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBorrowSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search is preceded by storing its ID, so a break hands the failing ID to the code after
    // this block and stops further searches.
    missingId: {
      id = R.id.contentLayout;
      // The nested contentLayout is looked up like any other child; a wrong view type throws
      // ClassCastException rather than taking the missing-ID path.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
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

      // Every lookup succeeded; the root must be a LinearLayout for this cast.
      return new DialogBorrowSuccessBinding((LinearLayout) rootView, contentLayout, messageText,
          progressLayout, submitBtn, titleText);
    }
    // Example: when messageText is missing, id equals R.id.messageText and its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

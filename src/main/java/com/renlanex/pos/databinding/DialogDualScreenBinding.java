/*
 * Wraps the dialog_dual_screen layout in a typed holder, so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind. bind searches the inflated tree for six
 * required views in a fixed order and only then calls the private constructor, so an instance
 * exists only when every view was found. The first absent view stops the search and is reported by
 * resource name in a NullPointerException. The final fields point at the live views inside the
 * root, so edits made through them change the displayed dialog.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogDualScreenBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the passed view to LinearLayout,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView promptImage;

  @NonNull
  public final TextView titleText;

  private DialogDualScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout memberLayout, @NonNull TextView memberText,
      @NonNull TextView payText, @NonNull TextView priceText, @NonNull ImageView promptImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.memberLayout = memberLayout;
    this.memberText = memberText;
    this.payText = payText;
    this.priceText = priceText;
    this.promptImage = promptImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDualScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent; the caller must add it
    // to a container or hand it to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDualScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // always false in this call and is done below by addView, so the parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dual_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDualScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the view that was not found. Reaching the return means all six lookups succeeded.
    missingId: {
      id = R.id.memberLayout;
      LinearLayout memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.memberText;
      TextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.promptImage;
      ImageView promptImage = rootView.findViewById(id);
      if (promptImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogDualScreenBinding((LinearLayout) rootView, memberLayout, memberText, payText,
          priceText, promptImage, titleText);
    }
    // Example: if only titleText is missing, id is R.id.titleText here, and the message names it
    // in the package:type/entry form that getResourceName returns, ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_loading layout to a LottieAnimationView and two TextViews for the title and
 * message, under a LinearLayout root. inflate creates the layout, optionally attaches it, and
 * passes the root to bind. bind resolves the three IDs in order and returns a binding only if all
 * exist; otherwise it throws, naming the first missing one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renlanex.pos.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach, so the root is
    // added to the parent at most once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.lottie;
      // The generic findViewById casts to LottieAnimationView, so a view with this ID of another
      // class throws ClassCastException here instead of being treated as missing.
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All three views were found by this point; the remaining failure is the cast if the root is
      // not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, lottie, messageText, titleText);
    }
    // This runs only after a break, with id left at the failed lookup, and getResourceName turns
    // that number into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

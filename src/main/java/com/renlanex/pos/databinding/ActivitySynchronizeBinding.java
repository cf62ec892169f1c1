/*
 * Binds the activity_synchronize layout to a text view and a circular progress view from the
 * circleprogress library, under a RelativeLayout root. inflate builds the tree and hands the root
 * to bind. bind looks up both views by id, in order, and throws an exception naming the first
 * missing one. A binding instance keeps these references fixed for its lifetime.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.grabner.circleprogress.CircleProgressView;

import com.renlanex.pos.R;

public final class ActivitySynchronizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoText;

  /**
   * Comes from the circleprogress library, so the layout must declare that class at this id for
   * the lookup to succeed.
   */
  @NonNull
  public final CircleProgressView synProgress;

  private ActivitySynchronizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoText,
      @NonNull CircleProgressView synProgress) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.synProgress = synProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynchronizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynchronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain matching layout parameters; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_synchronize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynchronizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // infoText is checked before synProgress, so if both are absent the exception names infoText;
    // id keeps the failing value when the break leaves this block.
    missingId: {
      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.synProgress;
      CircleProgressView synProgress = rootView.findViewById(id);
      if (synProgress == null) {
        break missingId;
      }

      // Both lookups succeeded, so both arguments are non-null; the root must be a RelativeLayout
      // for this cast to hold.
      return new ActivitySynchronizeBinding((RelativeLayout) rootView, infoText, synProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

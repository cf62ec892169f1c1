/*
 * Maps the views of the layout_scale layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id, reuses the root itself as scaleLayout, and throws on the
 * first id it cannot find. On success the private constructor stores every reference, and getRoot
 * returns the root that was passed to bind.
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

/**
 * Holds the root plus eight public view references. Every field is final and is set only by the
 * private constructor, so an instance exists only after bind has found all of them.
 */
public final class LayoutScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearScaleBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView lossloadPoint;

  @NonNull
  public final ImageView overloadPoint;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout scaleLayout;

  @NonNull
  public final ImageView stablePoint;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final ImageView zeroPoint;

  private LayoutScaleBinding(@NonNull LinearLayout rootView, @NonNull TextView clearScaleBtn,
      @NonNull TextView continueBtn, @NonNull ImageView lossloadPoint,
      @NonNull ImageView overloadPoint, @NonNull LinearLayout scaleLayout,
      @NonNull ImageView stablePoint, @NonNull TextView weightText, @NonNull ImageView zeroPoint) {
    this.rootView = rootView;
    this.clearScaleBtn = clearScaleBtn;
    this.continueBtn = continueBtn;
    this.lossloadPoint = lossloadPoint;
    this.overloadPoint = overloadPoint;
    this.scaleLayout = scaleLayout;
    this.stablePoint = stablePoint;
    this.weightText = weightText;
    this.zeroPoint = zeroPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand on the next step, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view tree that is already inflated, as long as its root is a LinearLayout and
   * it holds every id listed below.
   */
  @NonNull
  public static LayoutScaleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each step stores its id in id before searching. When a search returns null, id still holds
      // the failing id, and the lookups after it never run.
      id = R.id.clearScaleBtn;
      TextView clearScaleBtn = rootView.findViewById(id);
      if (clearScaleBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.lossloadPoint;
      ImageView lossloadPoint = rootView.findViewById(id);
      if (lossloadPoint == null) {
        break missingId;
      }

      id = R.id.overloadPoint;
      ImageView overloadPoint = rootView.findViewById(id);
      if (overloadPoint == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout scaleLayout = (LinearLayout) rootView;

      id = R.id.stablePoint;
      ImageView stablePoint = rootView.findViewById(id);
      if (stablePoint == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.zeroPoint;
      ImageView zeroPoint = rootView.findViewById(id);
      if (zeroPoint == null) {
        break missingId;
      }

      return new LayoutScaleBinding((LinearLayout) rootView, clearScaleBtn, continueBtn,
          lossloadPoint, overloadPoint, scaleLayout, stablePoint, weightText, zeroPoint);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // weightText is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a row built from item_rank. inflate builds the view tree, bind finds six
 * TextViews under the root by id, and the private constructor stores them with the root in final
 * fields. Callers inflate a new row or bind an existing view, then read the public fields and hand
 * getRoot to the container; each binding is fixed once built.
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

public final class ItemRankBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose override narrows ViewBinding's View return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberRateText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView priceRateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rankText;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView numberRateText, @NonNull TextView numberText,
      @NonNull TextView priceRateText, @NonNull TextView priceText, @NonNull TextView rankText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.numberRateText = numberRateText;
    this.numberText = numberText;
    this.priceRateText = priceRateText;
    this.priceText = priceText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Giving it parent with false still lets it make layout
    // params for that parent, and attachment happens below only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberRateText;
      TextView numberRateText = (TextView) rootView.findViewById(id);
      if (numberRateText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = (TextView) rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.priceRateText;
      TextView priceRateText = (TextView) rootView.findViewById(id);
      if (priceRateText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = (TextView) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemRankBinding((LinearLayout) rootView, nameText, numberRateText, numberText,
          priceRateText, priceText, rankText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

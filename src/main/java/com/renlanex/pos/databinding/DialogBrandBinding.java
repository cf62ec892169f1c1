/*
 * Binds the dialog_brand layout, which has a RecyclerView and a TextView under a LinearLayout
 * root. The inflate overloads create the views and bind finds both children by ID. If either is
 * absent, bind throws naming it.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogBrandBinding implements ViewBinding {
  /**
   * Root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind builds instances, once both children are found.
   */
  private DialogBrandBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView brandList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_brand, parent, false);
    // Manual attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups in field order; id holds the one that failed when the block is left early.
    missingId: {
      id = R.id.brandList;
      RecyclerView brandList = rootView.findViewById(id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout.
      return new DialogBrandBinding((LinearLayout) rootView, brandList, titleText);
    }
    // Example: with titleText missing, id is R.id.titleText and its resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

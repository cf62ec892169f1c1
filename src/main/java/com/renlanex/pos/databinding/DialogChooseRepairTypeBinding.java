/*
 * Wraps the dialog_choose_repair_type layout, binding three TextViews (addText, editText and
 * titleText) under a LinearLayout root. inflate creates the view tree and passes its root to bind.
 * bind finds each id before the private constructor stores the views in final public fields.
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

public final class DialogChooseRepairTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView titleText;

  private DialogChooseRepairTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView addText,
      @NonNull TextView editText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addText = addText;
    this.editText = editText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRepairTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRepairTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root. A true attachToParent with a null parent
    // throws NullPointerException on the next step.
    View root = inflater.inflate(R.layout.dialog_choose_repair_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRepairTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order addText, editText, titleText. The first one that returns null
    // leaves its id in id and skips the constructor.
    missingId: {
      id = R.id.addText;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.editText;
      // The result is assigned to a TextView, so a view under this id that is not a TextView
      // throws ClassCastException here.
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogChooseRepairTypeBinding((LinearLayout) rootView, addText, editText,
          titleText);
    }
    // getResourceName converts the int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_category_edit layout: cancelBtn, submitBtn and titleText as TextViews, nameEdit
 * as an EditText, and contentLayout and progressLayout as LinearLayouts, all under a LinearLayout
 * root. inflate builds the view tree, and bind resolves the six ids in declaration order before
 * the private constructor stores them. After either call, callers read the public final fields
 * directly.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogCategoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private DialogCategoryEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LinearLayout contentLayout, @NonNull EditText nameEdit,
      @NonNull LinearLayout progressLayout, @NonNull TextView submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.nameEdit = nameEdit;
    this.progressLayout = progressLayout;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  /**
   * Returns the same root instance that was inflated or passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is the layout root, and parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_category_edit, parent, false);
    // Attaching is done here by hand instead. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryEditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if only nameEdit is missing, cancelBtn and contentLayout are found and id is
    // left at R.id.nameEdit. The break then sends control to the lookup of that id's name.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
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

      return new DialogCategoryEditBinding((LinearLayout) rootView, cancelBtn, contentLayout,
          nameEdit, progressLayout, submitBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

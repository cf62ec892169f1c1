/*
 * Holds typed references to the views of the dialog_add_operator layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind, which looks up seven child views
 * by ID and stores them with the root LinearLayout in one immutable object. Callers either inflate
 * fresh views or bind an already inflated root. A missing child fails the whole binding with an
 * exception naming the first absent ID, so no partly filled binding is ever returned.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogAddOperatorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out through getRoot; the children are reached through the
   * public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Spinner shopSpinner;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogAddOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText nameEdit, @NonNull EditText passwordEdit, @NonNull EditText phoneEdit,
      @NonNull Spinner shopSpinner, @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.shopSpinner = shopSpinner;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // stays false because LayoutInflater would otherwise return the parent, not the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_add_operator, parent, false);
    // Attaching by hand keeps root as the returned view; when attachToParent is true the parent
    // must be non-null for addView to be reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddOperatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup. A break therefore leaves id naming the
    // first view not found, and the views after it are never searched.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.shopSpinner;
      Spinner shopSpinner = rootView.findViewById(id);
      if (shopSpinner == null) {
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

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogAddOperatorBinding((LinearLayout) rootView, cancelBtn, nameEdit,
          passwordEdit, phoneEdit, shopSpinner, submitBtn, titleText);
    }
    // Turns the number into its resource name; if nameEdit were absent, id would be R.id.nameEdit
    // and the message would end with its package:id/nameEdit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

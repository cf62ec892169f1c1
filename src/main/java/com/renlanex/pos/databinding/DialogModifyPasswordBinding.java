/*
 * Binds the dialog_modify_password layout (a LinearLayout root holding three EditText fields, a
 * title and cancel and submit texts) to non-null final fields. inflate builds the view tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. Either way, an
 * instance exists only when all six children were found.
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

public final class DialogModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText passwordAgainEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Three EditText parameters sit side by side, so a swapped argument would compile and silently
   * bind the wrong field.
   */
  private DialogModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText oldPasswordEdit, @NonNull EditText passwordAgainEdit,
      @NonNull EditText passwordEdit, @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.oldPasswordEdit = oldPasswordEdit;
    this.passwordAgainEdit = passwordAgainEdit;
    this.passwordEdit = passwordEdit;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off and adding the view by hand keeps the return value the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_modify_password, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. Because id is set before every
    // lookup, it then names the first missing child in the order cancelBtn, oldPasswordEdit,
    // passwordAgainEdit, passwordEdit, submitBtn, titleText.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.oldPasswordEdit;
      EditText oldPasswordEdit = rootView.findViewById(id);
      if (oldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.passwordAgainEdit;
      EditText passwordAgainEdit = rootView.findViewById(id);
      if (passwordAgainEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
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

      return new DialogModifyPasswordBinding((LinearLayout) rootView, cancelBtn, oldPasswordEdit,
          passwordAgainEdit, passwordEdit, submitBtn, titleText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources,
    // which would surface instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_remark layout's cancel button, remark EditText and submit button to public
 * final fields. Both inflate overloads end in bind, which requires all three IDs and a
 * LinearLayout root. It returns the binding only when every view is found.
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

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Declared as EditText, so the element with ID remarkEdit must be an EditText or a subclass, or
   * bind throws ClassCastException at this assignment.
   */
  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView submitBtn;

  /**
   * Private; bind calls it only once all three lookups are non-null.
   */
  private DialogRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText remarkEdit, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.remarkEdit = remarkEdit;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, since inflate with true would return parent instead of the root that
    // bind has to search.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored before its lookup, so if remarkEdit is missing the block breaks with id
    // equal to R.id.remarkEdit and submitBtn is never searched.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is any view type other than LinearLayout.
      return new DialogRemarkBinding((LinearLayout) rootView, cancelBtn, remarkEdit, submitBtn);
    }
    // Only reached by a break; the resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_member_password layout to three Buttons, for change, clear and close, and a
 * title TextView under a LinearLayout root. inflate creates the layout and then runs bind on its
 * root. bind resolves the four IDs in order and returns a binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogMemberPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three views are typed as Button rather than TextView, so the layout must declare a
   * Button or one of its subclasses for each of these IDs.
   */
  @NonNull
  public final Button changeBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView titleText;

  private DialogMemberPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button changeBtn,
      @NonNull Button clearBtn, @NonNull Button closeBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.changeBtn;
      // A view with this ID that is not a Button throws ClassCastException here, since
      // findViewById casts to the variable's type.
      Button changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All four lookups passed by this point; the root must still be a LinearLayout or the cast
      // throws.
      return new DialogMemberPasswordBinding((LinearLayout) rootView, changeBtn, clearBtn,
          closeBtn, titleText);
    }
    // This runs only after a break, and getResourceName turns the ID that failed into its resource
    // name, so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

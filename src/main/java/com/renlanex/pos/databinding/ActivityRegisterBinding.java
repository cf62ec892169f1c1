/*
 * Gives typed access to the nine child views of the activity_register layout, whose root is a
 * ScrollView rather than a LinearLayout. The inflate overloads inflate that layout and pass the
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find; otherwise it
 * builds an instance whose public fields are all non-null.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as ScrollView, and getRoot returns it with that type, so a layout whose root is any
   * other view fails the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText agentEdit;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final EditText passwordAgainEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final CheckBox protolCheck;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final ImageView registerImage;

  /**
   * Declared as TextView, so a Button under this id also binds here, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView sendCodeBtn;

  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText agentEdit,
      @NonNull EditText captchaEdit, @NonNull EditText passwordAgainEdit,
      @NonNull EditText passwordEdit, @NonNull EditText phoneEdit, @NonNull CheckBox protolCheck,
      @NonNull Button registerBtn, @NonNull ImageView registerImage,
      @NonNull TextView sendCodeBtn) {
    this.rootView = rootView;
    this.agentEdit = agentEdit;
    this.captchaEdit = captchaEdit;
    this.passwordAgainEdit = passwordAgainEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.protolCheck = protolCheck;
    this.registerBtn = registerBtn;
    this.registerImage = registerImage;
    this.sendCodeBtn = sendCodeBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have nothing to build layout params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // the ScrollView root that bind needs; the parent still supplies layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block sends any failed lookup to the throw below with id still set to the
    // missing view's id; the success path returns inside and skips it.
    missingId: {
      // Ids are checked alphabetically, so if agentEdit and registerBtn are both missing the
      // message names agentEdit.
      id = R.id.agentEdit;
      EditText agentEdit = rootView.findViewById(id);
      if (agentEdit == null) {
        break missingId;
      }

      id = R.id.captchaEdit;
      EditText captchaEdit = rootView.findViewById(id);
      if (captchaEdit == null) {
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

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.protolCheck;
      CheckBox protolCheck = rootView.findViewById(id);
      if (protolCheck == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registerImage;
      ImageView registerImage = rootView.findViewById(id);
      if (registerImage == null) {
        break missingId;
      }

      id = R.id.sendCodeBtn;
      TextView sendCodeBtn = rootView.findViewById(id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      // Reached only once all nine views are found; a root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityRegisterBinding((ScrollView) rootView, agentEdit, captchaEdit,
          passwordAgainEdit, passwordEdit, phoneEdit, protolCheck, registerBtn, registerImage,
          sendCodeBtn);
    }
    // getResourceName yields the package:type/entry form, e.g. a missing sendCodeBtn gives a
    // message ending in id/sendCodeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

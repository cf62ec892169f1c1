/*
 * Gives typed access to the seven views of R.layout.activity_forget_password. Its ScrollView root
 * holds four EditTexts, a TextView, a Button and an ImageView. inflate builds the tree and passes
 * it to bind. bind looks up each id in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final EditText passwordAgainEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  /**
   * Typed TextView, so the layout may use any TextView subclass, such as Button, under
   * R.id.sendCodeBtn. A view that is not a TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView sendCodeBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final ImageView submitImage;

  /**
   * Four of the parameters are EditText. The call in bind must keep this exact order, or the
   * phone, password and captcha fields get crossed without any compile error.
   */
  private ActivityForgetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull EditText captchaEdit, @NonNull EditText passwordAgainEdit,
      @NonNull EditText passwordEdit, @NonNull EditText phoneEdit, @NonNull TextView sendCodeBtn,
      @NonNull Button submitBtn, @NonNull ImageView submitImage) {
    this.rootView = rootView;
    this.captchaEdit = captchaEdit;
    this.passwordAgainEdit = passwordAgainEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.sendCodeBtn = sendCodeBtn;
    this.submitBtn = submitBtn;
    this.submitImage = submitImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the layout's own root by giving false to the inflater. When attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.sendCodeBtn;
      TextView sendCodeBtn = rootView.findViewById(id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitImage;
      ImageView submitImage = rootView.findViewById(id);
      if (submitImage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a ScrollView.
      return new ActivityForgetPasswordBinding((ScrollView) rootView, captchaEdit, passwordAgainEdit,
          passwordEdit, phoneEdit, sendCodeBtn, submitBtn, submitImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

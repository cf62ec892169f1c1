/*
 * Binds the item_login_name layout, whose root is a single TextView and serves as both rootView
 * and existNameText.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemLoginNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView existNameText;

  private ItemLoginNameBinding(@NonNull TextView rootView, @NonNull TextView existNameText) {
    this.rootView = rootView;
    this.existNameText = existNameText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attaching is done separately by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_login_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginNameBinding bind(@NonNull View rootView) {
    // There is no findViewById call here to reject a null root. Without this check, a null would
    // pass through the cast and end up in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only child is the root itself, so this cast throws ClassCastException if the layout's
    // root is not a TextView.
    TextView existNameText = (TextView) rootView;

    return new ItemLoginNameBinding((TextView) rootView, existNameText);
  }
}

/*
 * Wraps the item_industry_normal layout, whose root is a single TextView exposed both through
 * getRoot and as text1. Both inflate overloads build that layout and pass the root to bind, which
 * checks for null, casts and stores the same view twice.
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

public final class ItemIndustryNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root; there is no id lookup behind it.
   */
  @NonNull
  public final TextView text1;

  private ItemIndustryNormalBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_industry_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustryNormalBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps both fields from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new ItemIndustryNormalBinding((TextView) rootView, text1);
  }
}

/*
 * Gives typed access to the item_fragment_type row: one TextView under a RelativeLayout root that
 * is also exposed as mainLayout. The inflate overloads build item_fragment_type and pass its root
 * to bind, which casts it and looks up typeText, throwing with that id's name if it is absent.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemFragmentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, obtained by cast rather than by id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView typeText;

  private ItemFragmentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; with a single lookup, a failure always names typeText.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before typeText is
      // checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemFragmentTypeBinding((RelativeLayout) rootView, mainLayout, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the layout_member_btn layout: a memberBtn text, a content
 * LinearLayout and a content text. inflate creates the layout and passes its root to bind. bind
 * resolves the three children by id in field order. It returns a binding only when all three
 * exist, and otherwise throws naming the first one missing. Every field is final and never null in
 * a returned binding.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class LayoutMemberBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberBtn;

  /**
   * Found by id as a child, unlike the bindings whose LinearLayout field is just the cast root.
   */
  @NonNull
  public final LinearLayout memberContentLayout;

  @NonNull
  public final TextView memberContentText;

  private LayoutMemberBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView memberBtn,
      @NonNull LinearLayout memberContentLayout, @NonNull TextView memberContentText) {
    this.rootView = rootView;
    this.memberBtn = memberBtn;
    this.memberContentLayout = memberContentLayout;
    this.memberContentText = memberContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching is done by the inflater; addView attaches afterwards, and with attachToParent
    // true it fails on a null parent.
    View root = inflater.inflate(R.layout.layout_member_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a break leaves it holding the id of the view
      // that was not found.
      id = R.id.memberBtn;
      TextView memberBtn = rootView.findViewById(id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.memberContentLayout;
      LinearLayout memberContentLayout = rootView.findViewById(id);
      if (memberContentLayout == null) {
        break missingId;
      }

      id = R.id.memberContentText;
      TextView memberContentText = rootView.findViewById(id);
      if (memberContentText == null) {
        break missingId;
      }

      // Returned only when all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutMemberBtnBinding((LinearLayout) rootView, memberBtn, memberContentLayout,
          memberContentText);
    }
    // Example: if memberBtn is found but memberContentLayout is not, the message ends with the
    // resource name of R.id.memberContentLayout, and memberContentText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_member_setting layout, which has two Buttons and a
 * FrameLayout under a LinearLayout root. Callers either inflate the layout or pass an existing
 * tree to bind, and bind checks the three ids in order before constructing the instance.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentMemberSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baseBtn;

  /**
   * Looked up under the id frameLayout like the other views; bind checks only that a view is found
   * there, not what it contains.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button pointBtn;

  private FragmentMemberSettingBinding(@NonNull LinearLayout rootView, @NonNull Button baseBtn,
      @NonNull FrameLayout frameLayout, @NonNull Button pointBtn) {
    this.rootView = rootView;
    this.baseBtn = baseBtn;
    this.frameLayout = frameLayout;
    this.pointBtn = pointBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not parent, is handed to bind. Attaching, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_member_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks baseBtn, frameLayout and pointBtn in that order. If both buttons were missing, the
   * exception would name baseBtn because it is checked first.
   */
  @NonNull
  public static FragmentMemberSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.baseBtn;
      Button baseBtn = rootView.findViewById(id);
      if (baseBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.pointBtn;
      Button pointBtn = rootView.findViewById(id);
      if (pointBtn == null) {
        break missingId;
      }

      return new FragmentMemberSettingBinding((LinearLayout) rootView, baseBtn, frameLayout,
          pointBtn);
    }
    // Reached only after a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

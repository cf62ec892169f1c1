/*
 * Connects the fragment_setting layout's two child views, a FrameLayout and a RecyclerView, to the
 * fields of one object, reached through inflate or bind. bind checks settingFrameLayout first and
 * typeList second, and builds the object only when both exist. The root must itself be a
 * LinearLayout, because bind casts it.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingFrameLayout;

  @NonNull
  public final RecyclerView typeList;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settingFrameLayout, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.settingFrameLayout = settingFrameLayout;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the parent only supplies layout
    // parameters. The addView call below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.settingFrameLayout;
      FrameLayout settingFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (settingFrameLayout == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = (RecyclerView) rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, settingFrameLayout, typeList);
    }
    // If settingFrameLayout is missing, id still holds its id and typeList is never looked up, so
    // the message names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

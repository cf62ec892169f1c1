/*
 * Binds the dialog_guide layout, exposing a close view, a submit view and a RecyclerView. bind
 * looks up the ids closeBtn, guideList and submitBtn in that order and builds the holder only when
 * all three exist. The RecyclerView is returned as found, with no adapter or layout manager set
 * here, so the caller must configure it before it shows items.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final RecyclerView guideList;

  @NonNull
  public final TextView submitBtn;

  private DialogGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBtn,
      @NonNull RecyclerView guideList, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.guideList = guideList;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    // Attaching is a separate step from inflation, so bind always receives the layout's own root
    // rather than the parent that the inflater returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.guideList;
      RecyclerView guideList = rootView.findViewById(id);
      if (guideList == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Example: a tree with closeBtn and guideList but no submitBtn leaves id at R.id.submitBtn,
      // and control ends in the throw below instead of here.
      return new DialogGuideBinding((LinearLayout) rootView, closeBtn, guideList, submitBtn);
    }
    // getResourceName turns the integer id into a readable name for the message. It throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_choose_bookshelf layout, whose one required child is the RecyclerView
 * shelfList. inflate produces the view tree, and bind finds shelfList under the LinearLayout root.
 * Both views are then stored in final fields through the private constructor.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogChooseBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shelfList;

  private DialogChooseBookshelfBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shelfList) {
    this.rootView = rootView;
    this.shelfList = shelfList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBookshelfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // With only one view to check, id always holds R.id.shelfList when the break is taken.
    missingId: {
      id = R.id.shelfList;
      RecyclerView shelfList = rootView.findViewById(id);
      if (shelfList == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a LinearLayout.
      return new DialogChooseBookshelfBinding((LinearLayout) rootView, shelfList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bookshelf layout, which has an add button, a RecyclerView and a StateView
 * under a LinearLayout root. Both inflate overloads inflate the tree and call bind. bind finds all
 * three ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView bookshelfList;

  @NonNull
  public final StateView stateView;

  private FragmentBookshelfBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RecyclerView bookshelfList, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bookshelfList = bookshelfList;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root. Attaching is done on
    // the next lines, only when asked.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching. Example: if bookshelfList is absent, addBtn
    // passes, id becomes R.id.bookshelfList, and that is the name reported below.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bookshelfList;
      RecyclerView bookshelfList = rootView.findViewById(id);
      if (bookshelfList == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBookshelfBinding((LinearLayout) rootView, addBtn, bookshelfList, stateView);
    }
    // Reachable only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

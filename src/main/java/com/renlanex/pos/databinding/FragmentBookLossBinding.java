/*
 * Binds the fragment_book_loss layout: a search field with a delete icon, a number text, clear,
 * history and submit buttons, the bookList RecyclerView, and a StateView from the imported
 * stateview library. The constructor is private, so instances come only from inflate or bind.
 * inflate builds the tree from the layout and always passes it to bind. bind looks up all eight
 * children in a fixed order and builds the binding only after every lookup succeeds, so none of
 * the public fields is ever null.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentBookLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  private FragmentBookLossBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookList,
      @NonNull Button clearBtn, @NonNull ImageView deleteImage, @NonNull Button historyBtn,
      @NonNull TextView numberText, @NonNull EditText searchEdit, @NonNull StateView stateView,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.historyBtn = historyBtn;
    this.numberText = numberText;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookLossBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers that place the root themselves. It supplies no parent, so the root
    // gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookLossBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so it always names the view being searched when a break
    // occurs.
    missingId: {
      id = R.id.bookList;
      RecyclerView bookList = (RecyclerView) rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = (Button) rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      Button historyBtn = (Button) rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = (TextView) rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      // The view is cast to the library's StateView type. A view of another class under this ID
      // makes the cast throw ClassCastException instead of reaching the missing-view path.
      StateView stateView = (StateView) rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      return new FragmentBookLossBinding((LinearLayout) rootView, bookList, clearBtn, deleteImage,
          historyBtn, numberText, searchEdit, stateView, submitBtn);
    }
    // For example, with searchEdit absent, the first five lookups succeed and id is left at
    // R.id.searchEdit. The message names that resource, and later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

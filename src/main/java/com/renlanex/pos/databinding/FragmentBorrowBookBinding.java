/*
 * Gives typed access to the fragment_borrow_book layout: a book list with its own StateView, a
 * separate reader StateView, a search field, and an included reader section. Both inflate
 * overloads create the tree and pass it to bind. bind looks up each id in order and wraps the
 * included section in its own LayoutReaderBinding. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentBorrowBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final StateView bookState;

  @NonNull
  public final Button borrowBtn;

  @NonNull
  public final ImageView deleteImage;

  /**
   * This field holds a nested binding rather than a view, so the widgets of the included section
   * are reached through this object's own fields.
   */
  @NonNull
  public final LayoutReaderBinding readerLayout;

  @NonNull
  public final StateView readerState;

  @NonNull
  public final EditText searchEdit;

  private FragmentBorrowBookBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookList,
      @NonNull StateView bookState, @NonNull Button borrowBtn, @NonNull ImageView deleteImage,
      @NonNull LayoutReaderBinding readerLayout, @NonNull StateView readerState,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.bookState = bookState;
    this.borrowBtn = borrowBtn;
    this.deleteImage = deleteImage;
    this.readerLayout = readerLayout;
    this.readerState = readerState;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorrowBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorrowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back from the inflater. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_borrow_book, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorrowBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so a break leaves it pointing at the missing view.
    // Example: if readerState is absent, the first five lookups pass, and readerState is reported.
    missingId: {
      id = R.id.bookList;
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.bookState;
      StateView bookState = rootView.findViewById(id);
      if (bookState == null) {
        break missingId;
      }

      id = R.id.borrowBtn;
      Button borrowBtn = rootView.findViewById(id);
      if (borrowBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.readerLayout;
      // The included section is looked up as a plain View, because only its id is needed before it
      // is handed to LayoutReaderBinding.bind.
      View readerLayout = rootView.findViewById(id);
      if (readerLayout == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutReaderBinding.bind propagates from here, before
      // readerState and searchEdit are checked.
      LayoutReaderBinding binding_readerLayout = LayoutReaderBinding.bind(readerLayout);

      id = R.id.readerState;
      StateView readerState = rootView.findViewById(id);
      if (readerState == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The nested binding object is passed here, not the raw view. The cast requires a
      // LinearLayout root.
      return new FragmentBorrowBookBinding((LinearLayout) rootView, bookList, bookState, borrowBtn,
          deleteImage, binding_readerLayout, readerState, searchEdit);
    }
    // getResourceName yields a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

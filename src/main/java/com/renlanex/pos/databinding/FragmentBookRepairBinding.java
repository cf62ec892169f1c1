/*
 * Gives typed access to the nine required widgets of the fragment_book_repair layout. Both inflate
 * overloads create the view tree and hand it to bind, which looks up each id under the root in a
 * fixed order. If every view is found, bind builds the instance. The first view that cannot be
 * found ends binding with a NullPointerException naming that id.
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

/**
 * Every field is final, is set only by the private constructor, and points into the single tree
 * returned by getRoot.
 */
public final class FragmentBookRepairBinding implements ViewBinding {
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

  @NonNull
  public final Button typeBtn;

  private FragmentBookRepairBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookList, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull Button historyBtn, @NonNull TextView numberText, @NonNull EditText searchEdit,
      @NonNull StateView stateView, @NonNull Button submitBtn, @NonNull Button typeBtn) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.historyBtn = historyBtn;
    this.numberText = numberText;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.typeBtn = typeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root rather than the
    // parent. The parent is only used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_book_repair, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookRepairBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    // Example: if typeBtn is missing, eight lookups succeed, and the message reports typeBtn.
    missingId: {
      id = R.id.bookList;
      // The result is typed by the assignment, so a view that has this id but another class throws
      // ClassCastException instead of breaking out.
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      Button historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.typeBtn;
      Button typeBtn = rootView.findViewById(id);
      if (typeBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws once all lookups have passed.
      return new FragmentBookRepairBinding((LinearLayout) rootView, bookList, clearBtn, deleteImage,
          historyBtn, numberText, searchEdit, stateView, submitBtn, typeBtn);
    }
    // getResourceName converts the id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

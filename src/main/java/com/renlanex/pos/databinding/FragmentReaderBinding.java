/*
 * Maps the reader screen's LinearLayout root onto typed fields: a search box, an add button, a
 * delete image, a reader list, two StateViews and a nested binding for an included reader section.
 * bind collects them in one pass, converting the included view into a LayoutReaderBinding on the
 * way. Any absent id aborts the pass with a NullPointerException carrying that id's resource name.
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

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final StateView listState;

  /**
   * Unlike the other fields this holds a binding object, not a view, so callers reach the included
   * section's children through it.
   */
  @NonNull
  public final LayoutReaderBinding readerLayout;

  @NonNull
  public final RecyclerView readerList;

  @NonNull
  public final StateView readerState;

  @NonNull
  public final EditText searchEdit;

  private FragmentReaderBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView deleteImage, @NonNull StateView listState,
      @NonNull LayoutReaderBinding readerLayout, @NonNull RecyclerView readerList,
      @NonNull StateView readerState, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.deleteImage = deleteImage;
    this.listState = listState;
    this.readerLayout = readerLayout;
    this.readerList = readerList;
    this.readerState = readerState;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.listState;
      StateView listState = rootView.findViewById(id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.readerLayout;
      // The include is fetched as a plain View. The null check only proves that the include's root
      // carries this id; its inner children are left to the nested bind.
      View readerLayout = rootView.findViewById(id);
      if (readerLayout == null) {
        break missingId;
      }
      // The nested bind runs before readerList is looked up, so a failure inside it surfaces ahead
      // of any check on the remaining ids.
      LayoutReaderBinding binding_readerLayout = LayoutReaderBinding.bind(readerLayout);

      id = R.id.readerList;
      RecyclerView readerList = rootView.findViewById(id);
      if (readerList == null) {
        break missingId;
      }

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

      // listState and readerState are both StateView, so their argument positions must match the
      // constructor's order. A swap would compile and silently cross the two fields.
      return new FragmentReaderBinding((LinearLayout) rootView, addBtn, deleteImage, listState,
          binding_readerLayout, readerList, readerState, searchEdit);
    }
    // getResourceName reports the id in package:type/entry form, so a missing searchEdit shows up
    // under the entry name searchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_reader layout's RecyclerView, search EditText, StateView and title TextView to
 * public final fields. inflate creates the view tree and attaches it only on request, then hands
 * the root to bind. bind looks up the four IDs in order and builds the binding only if all are
 * found. A missing ID ends in a NullPointerException naming it, and a root that is not a
 * LinearLayout ends in a ClassCastException.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class DialogReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView readerList;

  @NonNull
  public final EditText searchEdit;

  /**
   * Declared as StateView, so the element with ID stateView must be that type or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private DialogReaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView readerList,
      @NonNull EditText searchEdit, @NonNull StateView stateView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.readerList = readerList;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by inflate, so the value passed to bind is always the
    // inflated root, never parent.
    View root = inflater.inflate(R.layout.dialog_reader, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is readerList, searchEdit, stateView, titleText. If stateView is absent, id
    // equals R.id.stateView when the block breaks, so the message names stateView and titleText is
    // never searched.
    missingId: {
      id = R.id.readerList;
      RecyclerView readerList = rootView.findViewById(id);
      if (readerList == null) {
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

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root; this succeeds only for a LinearLayout.
      return new DialogReaderBinding((LinearLayout) rootView, readerList, searchEdit, stateView,
          titleText);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

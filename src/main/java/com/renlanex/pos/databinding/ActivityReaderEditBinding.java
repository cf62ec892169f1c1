/*
 * Gives typed access to the seven child views of the activity_reader_edit layout: five EditTexts,
 * cardLayout and stateView. The inflate overloads inflate that layout and pass the root to bind,
 * and bind also accepts a root inflated elsewhere. bind looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find; otherwise it returns an instance whose
 * fields are all non-null. The root must be a LinearLayout, since bind casts it.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class ActivityReaderEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardEdit;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final EditText maxCountEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final StateView stateView;

  /**
   * Private, so every instance is built by bind after all seven lookups succeed.
   */
  private ActivityReaderEditBinding(@NonNull LinearLayout rootView, @NonNull EditText cardEdit,
      @NonNull LinearLayout cardLayout, @NonNull EditText maxCountEdit,
      @NonNull EditText nameEdit, @NonNull EditText phoneEdit, @NonNull EditText remarkEdit,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.cardEdit = cardEdit;
    this.cardLayout = cardLayout;
    this.maxCountEdit = maxCountEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no parent to build layout params from,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent instead
    // of the root that bind needs; the parent still supplies layout params. attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_reader_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so with cardEdit and phoneEdit both missing only
      // cardEdit appears in the message.
      id = R.id.cardEdit;
      EditText cardEdit = rootView.findViewById(id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.maxCountEdit;
      EditText maxCountEdit = rootView.findViewById(id);
      if (maxCountEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      // The search covers only this root's subtree, so a view with the stateView id in some other
      // layout cannot satisfy it.
      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // Runs only once all seven views are found; a root of any type other than LinearLayout
      // throws ClassCastException here.
      return new ActivityReaderEditBinding((LinearLayout) rootView, cardEdit, cardLayout,
          maxCountEdit, nameEdit, phoneEdit, remarkEdit, stateView);
    }
    // getResourceName returns the package:type/entry form, e.g. a missing remarkEdit yields a
    // message ending in id/remarkEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

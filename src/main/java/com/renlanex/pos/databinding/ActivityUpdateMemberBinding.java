/*
 * Binds the activity_update_member layout to its text fields, a card layout, a spinner and a
 * StateView, under a LinearLayout root. inflate builds the tree and hands its root to bind, which
 * looks up each view by id in a fixed order. bind builds the binding only when every view is
 * present; otherwise it throws an exception naming the first id it could not find. The fields are
 * final, so a binding always refers to the same views.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class ActivityUpdateMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText birthEdit;

  @NonNull
  public final EditText cardIdEdit;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Filled from the snake_case id edit_name; the field name is the camelCase form of that id, as
   * with editPhone and spinnerLevel.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText remarkEdit;

  /**
   * A framework Spinner, so a view of another class at spinner_level fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final Spinner spinnerLevel;

  @NonNull
  public final StateView stateView;

  /**
   * Private, so instances come only from bind; many parameters are EditText, so the argument order
   * in bind's final call must match this list exactly.
   */
  private ActivityUpdateMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText addressEdit,
      @NonNull EditText birthEdit, @NonNull EditText cardIdEdit, @NonNull LinearLayout cardLayout,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull EditText remarkEdit,
      @NonNull Spinner spinnerLevel, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.birthEdit = birthEdit;
    this.cardIdEdit = cardIdEdit;
    this.cardLayout = cardLayout;
    this.editName = editName;
    this.editPhone = editPhone;
    this.remarkEdit = remarkEdit;
    this.spinnerLevel = spinnerLevel;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment is a separate step, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break from this block leaves it holding the id that
    // failed. Lookups stop at the first miss: if both birthEdit and stateView are absent, the
    // message names birthEdit.
    missingId: {
      id = R.id.addressEdit;
      EditText addressEdit = rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.birthEdit;
      EditText birthEdit = rootView.findViewById(id);
      if (birthEdit == null) {
        break missingId;
      }

      id = R.id.cardIdEdit;
      EditText cardIdEdit = rootView.findViewById(id);
      if (cardIdEdit == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      // Looks up by the snake_case resource id; the exception for a miss reports this resource
      // name, not the field name editName.
      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.spinner_level;
      Spinner spinnerLevel = rootView.findViewById(id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views; the root must be a LinearLayout for
      // this cast to succeed.
      return new ActivityUpdateMemberBinding((LinearLayout) rootView, addressEdit, birthEdit,
          cardIdEdit, cardLayout, editName, editPhone, remarkEdit, spinnerLevel, stateView);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of the dialog_member_point layout (a LinearLayout root with two radio buttons
 * in a radio group, a spinner, an EditText, several TextViews and a StateView) to typed final
 * fields. The inflate overloads build the view tree and then call bind, and bind also accepts a
 * tree inflated elsewhere. bind looks up each child by id and throws a NullPointerException naming
 * the first one it cannot find, so every public field is non-null once an instance exists.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class DialogMemberPointBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton addRb;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final Spinner levelSpinner;

  @NonNull
  public final TextView nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RadioGroup pointRg;

  @NonNull
  public final RadioButton reduceRb;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after all ten children have been found; the two
   * RadioButton and four TextView parameters would still compile if swapped, so argument order
   * must match the field assignments.
   */
  private DialogMemberPointBinding(@NonNull LinearLayout rootView, @NonNull RadioButton addRb,
      @NonNull TextView cancelBtn, @NonNull Spinner levelSpinner, @NonNull TextView nameEdit,
      @NonNull EditText phoneEdit, @NonNull RadioGroup pointRg, @NonNull RadioButton reduceRb,
      @NonNull StateView stateView, @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addRb = addRb;
    this.cancelBtn = cancelBtn;
    this.levelSpinner = levelSpinner;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.pointRg = pointRg;
    this.reduceRb = reduceRb;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so the call returns the layout root rather than the parent,
    // and that root is what bind must receive; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_member_point, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPointBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that returned null; the
    // checks run in a fixed order, so if both addRb and titleText are missing only addRb is
    // reported.
    missingId: {
      id = R.id.addRb;
      RadioButton addRb = rootView.findViewById(id);
      if (addRb == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.levelSpinner;
      Spinner levelSpinner = rootView.findViewById(id);
      if (levelSpinner == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      TextView nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.pointRg;
      RadioGroup pointRg = rootView.findViewById(id);
      if (pointRg == null) {
        break missingId;
      }

      id = R.id.reduceRb;
      RadioButton reduceRb = rootView.findViewById(id);
      if (reduceRb == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogMemberPointBinding((LinearLayout) rootView, addRb, cancelBtn, levelSpinner,
          nameEdit, phoneEdit, pointRg, reduceRb, stateView, submitBtn, titleText);
    }
    // Converts the numeric id into its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

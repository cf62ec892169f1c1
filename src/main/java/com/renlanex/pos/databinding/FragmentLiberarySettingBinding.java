/*
 * Wraps the fragment_liberary_setting layout, holding its four EditText fields and save button as
 * typed final references. Either inflate method builds the tree and passes it to bind, and bind
 * can also wrap an existing tree. bind finds each of the five children by id and throws at the
 * first one missing, so a returned binding is complete.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentLiberarySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText depositEdit;

  @NonNull
  public final EditText lateFeeEdit;

  @NonNull
  public final EditText limitEdit;

  @NonNull
  public final EditText maxCountEdit;

  @NonNull
  public final Button saveBtn;

  /**
   * Private; only bind creates instances, after all five lookups succeeded.
   */
  private FragmentLiberarySettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText depositEdit, @NonNull EditText lateFeeEdit, @NonNull EditText limitEdit,
      @NonNull EditText maxCountEdit, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.depositEdit = depositEdit;
    this.lateFeeEdit = lateFeeEdit;
    this.limitEdit = limitEdit;
    this.maxCountEdit = maxCountEdit;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiberarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiberarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a parent only sets the root's layout parameters
    // here.
    View root = inflater.inflate(R.layout.fragment_liberary_setting, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException; the view is
    // then added before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiberarySettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow alphabetical id order, depositEdit through saveBtn, so with limitEdit and
    // saveBtn both absent the error names limitEdit.
    missingId: {
      id = R.id.depositEdit;
      EditText depositEdit = rootView.findViewById(id);
      if (depositEdit == null) {
        break missingId;
      }

      id = R.id.lateFeeEdit;
      EditText lateFeeEdit = rootView.findViewById(id);
      if (lateFeeEdit == null) {
        break missingId;
      }

      id = R.id.limitEdit;
      EditText limitEdit = rootView.findViewById(id);
      if (limitEdit == null) {
        break missingId;
      }

      id = R.id.maxCountEdit;
      EditText maxCountEdit = rootView.findViewById(id);
      if (maxCountEdit == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentLiberarySettingBinding((LinearLayout) rootView, depositEdit, lateFeeEdit,
          limitEdit, maxCountEdit, saveBtn);
    }
    // Builds the readable id for the message, e.g. com.renlanex.pos:id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

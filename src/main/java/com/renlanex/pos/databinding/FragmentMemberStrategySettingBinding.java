/*
 * Wraps the fragment_member_strategy_setting layout and exposes its ten child views as final
 * public fields: two Buttons, four SwitchMaterial toggles, three EditTexts and a RecyclerView.
 * inflate builds the tree and delegates to bind. bind looks up each id in declaration order and
 * constructs the instance through the private constructor only when every lookup succeeded. A
 * missing view makes bind throw NullPointerException with that view's resource name, and getRoot
 * returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

public final class FragmentMemberStrategySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final SwitchMaterial autoUpSwitch;

  @NonNull
  public final EditText birthTimesEdit;

  @NonNull
  public final SwitchMaterial brithSwitch;

  /**
   * Typed SwitchMaterial, so callers use it through the switch API. A view of another class under
   * the id fuzzyEdit fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final SwitchMaterial fuzzyEdit;

  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final SwitchMaterial specialdaySwitch;

  @NonNull
  public final EditText specialdayTimesEdit;

  @NonNull
  public final EditText timesEdit;

  /**
   * Private, so bind is the only way to build an instance. The ten view arguments come in the same
   * order as the lookups in bind and are stored unchecked.
   */
  private FragmentMemberStrategySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button addBtn, @NonNull SwitchMaterial autoUpSwitch,
      @NonNull EditText birthTimesEdit, @NonNull SwitchMaterial brithSwitch,
      @NonNull SwitchMaterial fuzzyEdit, @NonNull RecyclerView levelList, @NonNull Button saveBtn,
      @NonNull SwitchMaterial specialdaySwitch, @NonNull EditText specialdayTimesEdit,
      @NonNull EditText timesEdit) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.autoUpSwitch = autoUpSwitch;
    this.birthTimesEdit = birthTimesEdit;
    this.brithSwitch = brithSwitch;
    this.fuzzyEdit = fuzzyEdit;
    this.levelList = levelList;
    this.saveBtn = saveBtn;
    this.specialdaySwitch = specialdaySwitch;
    this.specialdayTimesEdit = specialdayTimesEdit;
    this.timesEdit = timesEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberStrategySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberStrategySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the layout
    // root instead of parent. parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_member_strategy_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants for the id, and the first null ends the
   * block. With ten lookups, a layout missing both addBtn and timesEdit reports addBtn, because id
   * is overwritten before each lookup and keeps the failing one at the break.
   */
  @NonNull
  public static FragmentMemberStrategySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.autoUpSwitch;
      SwitchMaterial autoUpSwitch = rootView.findViewById(id);
      if (autoUpSwitch == null) {
        break missingId;
      }

      id = R.id.birthTimesEdit;
      EditText birthTimesEdit = rootView.findViewById(id);
      if (birthTimesEdit == null) {
        break missingId;
      }

      id = R.id.brithSwitch;
      SwitchMaterial brithSwitch = rootView.findViewById(id);
      if (brithSwitch == null) {
        break missingId;
      }

      id = R.id.fuzzyEdit;
      SwitchMaterial fuzzyEdit = rootView.findViewById(id);
      if (fuzzyEdit == null) {
        break missingId;
      }

      id = R.id.levelList;
      RecyclerView levelList = rootView.findViewById(id);
      if (levelList == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.specialdaySwitch;
      SwitchMaterial specialdaySwitch = rootView.findViewById(id);
      if (specialdaySwitch == null) {
        break missingId;
      }

      id = R.id.specialdayTimesEdit;
      EditText specialdayTimesEdit = rootView.findViewById(id);
      if (specialdayTimesEdit == null) {
        break missingId;
      }

      id = R.id.timesEdit;
      EditText timesEdit = rootView.findViewById(id);
      if (timesEdit == null) {
        break missingId;
      }

      // Every lookup returned a view, so all ten fields will be non-null; the cast requires the
      // root to be a LinearLayout.
      return new FragmentMemberStrategySettingBinding((LinearLayout) rootView, addBtn, autoUpSwitch,
          birthTimesEdit, brithSwitch, fuzzyEdit, levelList, saveBtn, specialdaySwitch,
          specialdayTimesEdit, timesEdit);
    }
    // getResourceName maps the failing id to its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the activity_operator layout. Either inflate
 * overload inflates that layout and passes the root to bind, and bind can also be called on a root
 * that is already inflated. bind looks up each id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. Only when every lookup succeeds
 * does it call the private constructor, so the public fields are never null. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

public final class ActivityOperatorBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final StateView detailState;

  @NonNull
  public final StateView listState;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RecyclerView operatorList;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Spinner shopSpinner;

  @NonNull
  public final SwitchMaterial statusSwitch;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityOperatorBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEdit,
      @NonNull TextView addBtn, @NonNull StateView detailState, @NonNull StateView listState,
      @NonNull EditText nameEdit, @NonNull RecyclerView operatorList,
      @NonNull RecyclerView permissionList, @NonNull Button saveBtn, @NonNull Spinner shopSpinner,
      @NonNull SwitchMaterial statusSwitch) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.addBtn = addBtn;
    this.detailState = detailState;
    this.listState = listState;
    this.nameEdit = nameEdit;
    this.operatorList = operatorList;
    this.permissionList = permissionList;
    this.saveBtn = saveBtn;
    this.shopSpinner = shopSpinner;
    this.statusSwitch = statusSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent rather
    // than the layout root, and bind needs the root. The parent is still passed so its layout
    // params apply. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is declared outside the labeled block so its last value survives a break; the success
    // path returns inside the block and never reaches the throw.
    missingId: {
      // Lookups run in alphabetical order of id name, so with several views absent the message
      // names the earliest, e.g. saveBtn and shopSpinner both missing reports saveBtn.
      id = R.id.accountEdit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.addBtn;
      TextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.detailState;
      StateView detailState = rootView.findViewById(id);
      if (detailState == null) {
        break missingId;
      }

      id = R.id.listState;
      StateView listState = rootView.findViewById(id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.operatorList;
      RecyclerView operatorList = rootView.findViewById(id);
      if (operatorList == null) {
        break missingId;
      }

      id = R.id.permissionList;
      RecyclerView permissionList = rootView.findViewById(id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shopSpinner;
      Spinner shopSpinner = rootView.findViewById(id);
      if (shopSpinner == null) {
        break missingId;
      }

      id = R.id.statusSwitch;
      SwitchMaterial statusSwitch = rootView.findViewById(id);
      if (statusSwitch == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups pass; a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityOperatorBinding((LinearLayout) rootView, accountEdit, addBtn, detailState,
          listState, nameEdit, operatorList, permissionList, saveBtn, shopSpinner, statusSwitch);
    }
    // getResourceName gives the package:type/entry form, so a missing statusSwitch yields a
    // message ending in id/statusSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

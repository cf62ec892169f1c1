/*
 * Binds the inventory-loss layout to ten typed final fields so callers reach its child views
 * without repeated lookups. Both inflate overloads end in bind, which finds each required view by
 * ID under the root. If one is absent, bind throws a NullPointerException naming the first such
 * ID, so the private constructor only ever receives non-null views. The root must be a
 * LinearLayout, since bind casts it and getRoot returns that type.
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

import com.renlanex.pos.R;

public final class FragmentInventoryLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final LinearLayout noBillLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView skuNumberText;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView typeNumberText;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null field
   * annotations true.
   */
  private FragmentInventoryLossBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull Button historyBtn, @NonNull RecyclerView inventoryList,
      @NonNull LinearLayout noBillLayout, @NonNull EditText searchEdit,
      @NonNull TextView skuNumberText, @NonNull Button submitBtn, @NonNull TextView typeNumberText) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.historyBtn = historyBtn;
    this.inventoryList = inventoryList;
    this.noBillLayout = noBillLayout;
    this.searchEdit = searchEdit;
    this.skuNumberText = skuNumberText;
    this.submitBtn = submitBtn;
    this.typeNumberText = typeNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryLossBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the inflated root rather than
    // the parent. The parent still lets the inflater keep the root's layout params.
    View root = inflater.inflate(R.layout.fragment_inventory_loss, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryLossBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. On the first null, the break leaves id
    // naming that view, and the remaining IDs are never looked up.
    missingId: {
      id = R.id.billLayout;
      LinearLayout billLayout = rootView.findViewById(id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      // findViewById casts its result to the declared type, so a view with this ID but another
      // class throws ClassCastException instead of returning null.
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

      id = R.id.inventoryList;
      RecyclerView inventoryList = rootView.findViewById(id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.noBillLayout;
      LinearLayout noBillLayout = rootView.findViewById(id);
      if (noBillLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.skuNumberText;
      TextView skuNumberText = rootView.findViewById(id);
      if (skuNumberText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.typeNumberText;
      TextView typeNumberText = rootView.findViewById(id);
      if (typeNumberText == null) {
        break missingId;
      }

      return new FragmentInventoryLossBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, historyBtn, inventoryList, noBillLayout, searchEdit, skuNumberText, submitBtn,
          typeNumberText);
    }
    // Example: if billLayout and clearBtn are found but deleteImage is not, id still holds
    // R.id.deleteImage. The message then ends with that ID's full resource name, in
    // package:id/deleteImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_inventory_taking layout, giving typed final access to its eleven required
 * children. The inflate methods build the tree and pass it to bind, which can also be called
 * directly on an existing tree. bind resolves each child by id in turn and throws at the first one
 * not found, so a binding that is returned has every field filled. getRoot hands back the outer
 * LinearLayout the children live under.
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

public final class FragmentInventoryTakingBinding implements ViewBinding {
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
  public final Button typeBtn;

  @NonNull
  public final TextView typeNumberText;

  /**
   * Only bind calls this, and only after each of the eleven lookups returned a view.
   */
  private FragmentInventoryTakingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull Button historyBtn, @NonNull RecyclerView inventoryList,
      @NonNull LinearLayout noBillLayout, @NonNull EditText searchEdit,
      @NonNull TextView skuNumberText, @NonNull Button submitBtn, @NonNull Button typeBtn,
      @NonNull TextView typeNumberText) {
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
    this.typeBtn = typeBtn;
    this.typeNumberText = typeNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryTakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; a non-null parent still shapes the root's
    // layout parameters, and attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_inventory_taking, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when attaching, so an exception from bind leaves the new view inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryTakingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ids are checked alphabetically from billLayout to typeNumberText, and the first one
    // absent is the one reported; a break jumps past the return to the throw.
    missingId: {
      id = R.id.billLayout;
      LinearLayout billLayout = rootView.findViewById(id);
      if (billLayout == null) {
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

      id = R.id.typeBtn;
      Button typeBtn = rootView.findViewById(id);
      if (typeBtn == null) {
        break missingId;
      }

      id = R.id.typeNumberText;
      TextView typeNumberText = rootView.findViewById(id);
      if (typeNumberText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is some other view type, even after
      // every child was found.
      return new FragmentInventoryTakingBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, historyBtn, inventoryList, noBillLayout, searchEdit, skuNumberText,
          submitBtn, typeBtn, typeNumberText);
    }
    // The message carries the resource name, e.g. com.renlanex.pos:id/typeBtn, not the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as NullPointerException rather than a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

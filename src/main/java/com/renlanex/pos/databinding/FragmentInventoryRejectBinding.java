/*
 * Wraps the fragment_inventory_reject layout so callers reach its sixteen required child views
 * through typed final fields instead of repeated lookups. A caller either inflates the layout with
 * one of the inflate methods, which pass the new tree to bind, or calls bind on a tree it already
 * holds. bind finds each child by id, stops at the first absent one and throws, so a returned
 * binding never holds a null field. After that the object only keeps references, and getRoot gives
 * back the outer LinearLayout to place in the hierarchy.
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

public final class FragmentInventoryRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView deletePurchaseImage;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final LinearLayout noBillLayout;

  @NonNull
  public final TextView purchaseTaxText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final EditText searchPurchaseEdit;

  @NonNull
  public final TextView skuNumberText;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Button supplierBtn;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView typeNumberText;

  /**
   * Private, so every instance comes from bind after all sixteen lookups succeeded; the
   * constructor itself checks nothing.
   */
  private FragmentInventoryRejectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull ImageView deletePurchaseImage, @NonNull Button historyBtn,
      @NonNull RecyclerView inventoryList, @NonNull LinearLayout noBillLayout,
      @NonNull TextView purchaseTaxText, @NonNull TextView purchaseText,
      @NonNull EditText searchEdit, @NonNull EditText searchPurchaseEdit,
      @NonNull TextView skuNumberText, @NonNull Button submitBtn, @NonNull Button supplierBtn,
      @NonNull TextView totalText, @NonNull TextView typeNumberText) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.deletePurchaseImage = deletePurchaseImage;
    this.historyBtn = historyBtn;
    this.inventoryList = inventoryList;
    this.noBillLayout = noBillLayout;
    this.purchaseTaxText = purchaseTaxText;
    this.purchaseText = purchaseText;
    this.searchEdit = searchEdit;
    this.searchPurchaseEdit = searchPurchaseEdit;
    this.skuNumberText = skuNumberText;
    this.submitBtn = submitBtn;
    this.supplierBtn = supplierBtn;
    this.totalText = totalText;
    this.typeNumberText = typeNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given: the parent then only
    // supplies layout parameters, and attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_inventory_reject, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the view is already in the parent here, so a failing bind
    // leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryRejectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of the id names, so with billLayout present and both
    // clearBtn and totalText absent, the error names clearBtn. Each break skips the return, so the
    // code after this block runs only for a missing view.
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

      id = R.id.deletePurchaseImage;
      ImageView deletePurchaseImage = rootView.findViewById(id);
      if (deletePurchaseImage == null) {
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

      id = R.id.purchaseTaxText;
      TextView purchaseTaxText = rootView.findViewById(id);
      if (purchaseTaxText == null) {
        break missingId;
      }

      id = R.id.purchaseText;
      TextView purchaseText = rootView.findViewById(id);
      if (purchaseText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchPurchaseEdit;
      EditText searchPurchaseEdit = rootView.findViewById(id);
      if (searchPurchaseEdit == null) {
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

      id = R.id.supplierBtn;
      Button supplierBtn = rootView.findViewById(id);
      if (supplierBtn == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.typeNumberText;
      TextView typeNumberText = rootView.findViewById(id);
      if (typeNumberText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when
      // every child was found.
      return new FragmentInventoryRejectBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, deletePurchaseImage, historyBtn, inventoryList, noBillLayout,
          purchaseTaxText, purchaseText, searchEdit, searchPurchaseEdit, skuNumberText, submitBtn,
          supplierBtn, totalText, typeNumberText);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // com.renlanex.pos:id/billLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code catching by exception type must
    // catch that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen child views of the inventory-purchase layout, from the bill
 * containers and list to the supplier, tax and total text. A caller either inflates through one of
 * the two inflate overloads or passes an already inflated tree to bind. Both paths end in the same
 * lookup sequence, so a binding exists only when every required ID was found. The fields are
 * final, so they keep pointing at the views found at bind time.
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

public final class FragmentInventoryPurchaseBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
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
  public final TextView purchaseTaxText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final EditText searchEdit;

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
   * Arguments arrive in the order bind finds them; being private, only bind can supply them.
   */
  private FragmentInventoryPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull Button historyBtn, @NonNull RecyclerView inventoryList,
      @NonNull LinearLayout noBillLayout, @NonNull TextView purchaseTaxText,
      @NonNull TextView purchaseText, @NonNull EditText searchEdit, @NonNull TextView skuNumberText,
      @NonNull Button submitBtn, @NonNull Button supplierBtn, @NonNull TextView totalText,
      @NonNull TextView typeNumberText) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.historyBtn = historyBtn;
    this.inventoryList = inventoryList;
    this.noBillLayout = noBillLayout;
    this.purchaseTaxText = purchaseTaxText;
    this.purchaseText = purchaseText;
    this.searchEdit = searchEdit;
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
  public static FragmentInventoryPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a container: the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false returns the layout's own root, which bind needs.
    // Attaching separately below gives the same final tree while keeping layout params built from
    // the parent.
    View root = inflater.inflate(R.layout.fragment_inventory_purchase, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all fourteen lookups one exit. A break from any check skips the
    // constructor and lands on the error path with id still set to the ID that failed. The order
    // only decides which ID is reported when several are absent.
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

      id = R.id.purchaseTaxText;
      // findViewById searches the root and its descendants; if the same ID occurs more than once,
      // the first match found is the one bound.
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

      // Reached only after all fourteen checks pass. The cast requires the passed root itself to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentInventoryPurchaseBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, historyBtn, inventoryList, noBillLayout, purchaseTaxText, purchaseText,
          searchEdit, skuNumberText, submitBtn, supplierBtn, totalText, typeNumberText);
    }
    // getResourceName expands the integer ID into its package:type/entry name. For example, a
    // missing supplierBtn is reported as the message text followed by a name ending in
    // id/supplierBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

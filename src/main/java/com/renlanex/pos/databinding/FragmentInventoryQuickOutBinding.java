/*
 * Wraps the quick-out inventory layout and exposes its thirteen child views as public final
 * fields, so the owning screen reads them without repeated lookups. The two inflate overloads
 * build the view tree from the layout resource and pass it to bind, which can also be called
 * directly on an existing tree. bind resolves all IDs in a fixed order and throws a
 * NullPointerException with the first missing resource name. A returned binding therefore never
 * holds a null field.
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

public final class FragmentInventoryQuickOutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field itself stays private, so only the typed child fields are
   * public.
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
  public final TextView totalText;

  @NonNull
  public final TextView typeNumberText;

  /**
   * Private, so construction always goes through bind.
   */
  private FragmentInventoryQuickOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull Button historyBtn, @NonNull RecyclerView inventoryList,
      @NonNull LinearLayout noBillLayout, @NonNull TextView purchaseTaxText,
      @NonNull TextView purchaseText, @NonNull EditText searchEdit, @NonNull TextView skuNumberText,
      @NonNull Button submitBtn, @NonNull TextView totalText, @NonNull TextView typeNumberText) {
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
    this.totalText = totalText;
    this.typeNumberText = typeNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryQuickOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryQuickOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching is done separately, so
    // this call always yields the layout's root view for bind.
    View root = inflater.inflate(R.layout.fragment_inventory_quick_out, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryQuickOutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is guarded by a break out of this labeled block. Since id is written before each
    // search, at the break it identifies the first absent view, and later ones are left unchecked.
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
      // findViewById searches the root and its descendants; with a duplicate ID, the first match
      // found is bound.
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

      // Only reached when all thirteen lookups are non-null; the root must itself be a
      // LinearLayout or the cast fails.
      return new FragmentInventoryQuickOutBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, historyBtn, inventoryList, noBillLayout, purchaseTaxText, purchaseText,
          searchEdit, skuNumberText, submitBtn, totalText, typeNumberText);
    }
    // Example: without totalText in the tree, the break leaves id as R.id.totalText.
    // getResourceName yields its package:id/totalText name, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the quick-in inventory layout to thirteen public final view fields. They cover the bill
 * and no-bill containers, the list, the search field, the clear, history and submit buttons, and
 * the count, purchase, tax and total text. Callers inflate, or pass an existing tree to bind,
 * which checks every ID in a fixed order and only constructs the binding when none is missing.
 * getRoot hands back the root, which bind requires to be a LinearLayout.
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

public final class FragmentInventoryQuickInBinding implements ViewBinding {
  /**
   * Private root, exposed as a LinearLayout through getRoot.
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
   * Each parameter is a view that bind has already found, so no null checks are repeated here.
   */
  private FragmentInventoryQuickInBinding(@NonNull LinearLayout rootView,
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
  public static FragmentInventoryQuickInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent and its own layout params from the
    // layout file are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryQuickInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the view returned is the layout's own root, which bind
    // then searches and casts.
    View root = inflater.inflate(R.layout.fragment_inventory_quick_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryQuickInBinding bind(@NonNull View rootView) {
    int id;
    // The break skips past the return to the error path. Because id is assigned before each
    // lookup, at that point it names the view that was null.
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
      // A view carrying this ID but of a different class causes ClassCastException from the
      // generic findViewById cast, not a missing-view error.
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

      // All thirteen views were found; the root cast throws ClassCastException unless the view
      // passed to bind is itself a LinearLayout.
      return new FragmentInventoryQuickInBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, historyBtn, inventoryList, noBillLayout, purchaseTaxText, purchaseText,
          searchEdit, skuNumberText, submitBtn, totalText, typeNumberText);
    }
    // Example: if purchaseTaxText is absent, id equals R.id.purchaseTaxText and the thrown message
    // ends with its resource name in package:id/purchaseTaxText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the thirteen child views of the inventory-query layout. These include
 * a StateView from an external library alongside the search field, the list, and the category and
 * supplier rows. inflate creates the tree and hands it to bind, which resolves every ID beneath
 * the root. Any absent ID aborts with a NullPointerException naming it, so no partly filled
 * instance is ever built.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentInventoryQueryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without callers needing a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final TextView inventoryPriceText;

  @NonNull
  public final TextView operateText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final LinearLayout supplierLayout;

  @NonNull
  public final TextView supplierText;

  /**
   * Only stores references; every check has already happened in bind.
   */
  private FragmentInventoryQueryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageText, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryText, @NonNull LinearLayout contentLayout,
      @NonNull ImageView deleteImage, @NonNull RecyclerView inventoryList,
      @NonNull TextView inventoryPriceText, @NonNull TextView operateText,
      @NonNull TextView purchaseText, @NonNull EditText searchEdit, @NonNull StateView stateView,
      @NonNull LinearLayout supplierLayout, @NonNull TextView supplierText) {
    this.rootView = rootView;
    this.averageText = averageText;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.contentLayout = contentLayout;
    this.deleteImage = deleteImage;
    this.inventoryList = inventoryList;
    this.inventoryPriceText = inventoryPriceText;
    this.operateText = operateText;
    this.purchaseText = purchaseText;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.supplierLayout = supplierLayout;
    this.supplierText = supplierText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is deferred to the explicit addView,
    // so the inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_inventory_query, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryQueryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup updates id first. Breaking out of this block on a null therefore leaves id
    // holding the failing ID for the message below, and nothing after the first failure is
    // searched.
    missingId: {
      id = R.id.averageText;
      TextView averageText = rootView.findViewById(id);
      if (averageText == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.inventoryList;
      RecyclerView inventoryList = rootView.findViewById(id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.inventoryPriceText;
      TextView inventoryPriceText = rootView.findViewById(id);
      if (inventoryPriceText == null) {
        break missingId;
      }

      id = R.id.operateText;
      TextView operateText = rootView.findViewById(id);
      if (operateText == null) {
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

      id = R.id.stateView;
      // The generic findViewById casts to StateView. If this ID belongs to a view of another
      // class, bind fails with ClassCastException rather than the missing-view message.
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = rootView.findViewById(id);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierText;
      TextView supplierText = rootView.findViewById(id);
      if (supplierText == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found.
      return new FragmentInventoryQueryBinding((LinearLayout) rootView, averageText, categoryLayout,
          categoryText, contentLayout, deleteImage, inventoryList, inventoryPriceText, operateText,
          purchaseText, searchEdit, stateView, supplierLayout, supplierText);
    }
    // Example: a layout without supplierText reaches here with id equal to R.id.supplierText.
    // getResourceName turns that into the readable package:id/supplierText form used in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

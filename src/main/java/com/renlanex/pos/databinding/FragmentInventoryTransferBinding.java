/*
 * Wraps the fragment_inventory_transfer layout, exposing its twelve required children as typed
 * final fields. Either inflate method builds the view tree and passes it to bind, and bind can
 * also wrap a tree built elsewhere. bind looks each child up by id in a fixed order and throws at
 * the first one absent, so any binding it returns has no null field. getRoot returns the outer
 * LinearLayout that holds them all.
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

public final class FragmentInventoryTransferBinding implements ViewBinding {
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
  public final Button shopBtn;

  @NonNull
  public final TextView skuNumberText;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView typeNumberText;

  /**
   * Private; bind is the only path in, and it calls this only once all twelve children were found.
   */
  private FragmentInventoryTransferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull Button historyBtn, @NonNull RecyclerView inventoryList,
      @NonNull LinearLayout noBillLayout, @NonNull EditText searchEdit, @NonNull Button shopBtn,
      @NonNull TextView skuNumberText, @NonNull Button submitBtn, @NonNull TextView totalText,
      @NonNull TextView typeNumberText) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.historyBtn = historyBtn;
    this.inventoryList = inventoryList;
    this.noBillLayout = noBillLayout;
    this.searchEdit = searchEdit;
    this.shopBtn = shopBtn;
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
  public static FragmentInventoryTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only supplies layout parameters, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_inventory_transfer, parent, false);
    // Asking to attach with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // On the attaching path the view is already in the parent, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryTransferBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks go in alphabetical id order, billLayout first and typeNumberText last, so with
    // shopBtn and totalText both absent only shopBtn is reported. Any break lands after this
    // block.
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

      id = R.id.shopBtn;
      Button shopBtn = rootView.findViewById(id);
      if (shopBtn == null) {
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

      // Casting a root that is not a LinearLayout throws ClassCastException even though all
      // children were found.
      return new FragmentInventoryTransferBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, historyBtn, inventoryList, noBillLayout, searchEdit, shopBtn, skuNumberText,
          submitBtn, totalText, typeNumberText);
    }
    // Example message: Missing required view with ID: com.renlanex.pos:id/shopBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, not as a layout or resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

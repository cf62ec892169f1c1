/*
 * Binds the seven child views of the dialog_sku_barcode layout to public final fields. These are a
 * Button, an ImageView, an EditText, a RecyclerView and three TextViews. Either inflate overload
 * builds the tree and attaches it only when asked, then calls bind. bind resolves each ID in
 * order, stops at the first absent one with a NullPointerException naming it, and otherwise casts
 * the root to LinearLayout and builds the instance.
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

public final class DialogSkuBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addBtn is a Button and addImage an ImageView, each with its own ID; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText barcodeEdit;

  /**
   * Declared as RecyclerView, so the element with ID barcodeList must be a RecyclerView or a
   * subclass.
   */
  @NonNull
  public final RecyclerView barcodeList;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind calls it only after all seven lookups return non-null, with arguments in the
   * same order as the parameters.
   */
  private DialogSkuBarcodeBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView addImage, @NonNull EditText barcodeEdit,
      @NonNull RecyclerView barcodeList, @NonNull TextView cancelBtn, @NonNull TextView submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addImage = addImage;
    this.barcodeEdit = barcodeEdit;
    this.barcodeList = barcodeList;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkuBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkuBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; inflate with true would hand back parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_sku_barcode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkuBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example,
    // if barcodeEdit is absent, addBtn and addImage pass, id equals R.id.barcodeEdit, and the last
    // four views are never searched.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.barcodeEdit;
      EditText barcodeEdit = rootView.findViewById(id);
      if (barcodeEdit == null) {
        break missingId;
      }

      id = R.id.barcodeList;
      RecyclerView barcodeList = rootView.findViewById(id);
      if (barcodeList == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException unless it is a LinearLayout.
      return new DialogSkuBarcodeBinding((LinearLayout) rootView, addBtn, addImage, barcodeEdit,
          barcodeList, cancelBtn, submitBtn, titleText);
    }
    // Reached only through a break; the failed ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_print_label layout: the LinearLayout root and eight children, from barcodeText to
 * sizeText, each found by ID and kept in a final field. Both inflate overloads build the tree and
 * end in bind, which runs the lookups in field order and calls the private constructor only when
 * all succeed. A missing child ends in a NullPointerException naming its resource, and a root of
 * another type ends in a ClassCastException.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemPrintLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Found by ID in bind rather than taken from the root, so some view in the tree, the root
   * included, must carry the mainLayout ID.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sizeText;

  private ItemPrintLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull ImageView deleteImage, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull TextView numberText,
      @NonNull TextView priceText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.deleteImage = deleteImage;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.numberText = numberText;
    this.priceText = priceText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view. The addView below attaches the view when requested and needs parent to be non-null
    // then.
    View root = inflater.inflate(R.layout.item_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before every search, so at a break it names the view that failed. With
    // deleteImage and sizeText both absent, deleteImage is reported because it is searched first.
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new ItemPrintLabelBinding((LinearLayout) rootView, barcodeText, deleteImage,
          deleteLayout, mainLayout, nameText, numberText, priceText, sizeText);
    }
    // Only reached through a break. getResourceName turns the stored ID into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

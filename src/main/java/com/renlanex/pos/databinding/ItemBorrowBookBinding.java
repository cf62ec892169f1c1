/*
 * Binds item_borrow_book: two image views, three text views, and layoutMain, which is simply the
 * root. inflate inflates the layout, attaches it to parent when asked, and passes the root to
 * bind. bind finds bookImage, deleteImage, nameText, priceText and publisherText by id and throws,
 * naming the first missing one; otherwise it builds the binding.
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

public final class ItemBorrowBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Points at the same LinearLayout as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView publisherText;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ItemBorrowBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull ImageView deleteImage, @NonNull LinearLayout layoutMain, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView publisherText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.deleteImage = deleteImage;
    this.layoutMain = layoutMain;
    this.nameText = nameText;
    this.priceText = priceText;
    this.publisherText = publisherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorrowBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorrowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_borrow_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorrowBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      // Assigned by casting the root, leaving id at the value from the deleteImage lookup; that
      // lookup already succeeded, so no break can follow from this line.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = rootView.findViewById(id);
      if (publisherText == null) {
        break missingId;
      }

      return new ItemBorrowBookBinding((LinearLayout) rootView, bookImage, deleteImage, layoutMain,
          nameText, priceText, publisherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

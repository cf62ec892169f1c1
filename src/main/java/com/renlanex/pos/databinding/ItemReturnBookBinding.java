/*
 * Binds item_return_book, a LinearLayout row with six TextViews and two ImageViews, and exposes
 * the root a second time as layoutMain. bind resolves the children by id in a fixed order and
 * throws on the first one missing; inflate builds the tree and delegates to bind. rootView and
 * layoutMain end up as the same object.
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

public final class ItemReturnBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView lateDateText;

  @NonNull
  public final TextView lateFeeText;

  /**
   * Same object as the root; bind sets it from rootView rather than finding it by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView publisherText;

  private ItemReturnBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView createdTimeText, @NonNull ImageView deleteImage,
      @NonNull TextView lateDateText, @NonNull TextView lateFeeText,
      @NonNull LinearLayout layoutMain, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView publisherText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.createdTimeText = createdTimeText;
    this.deleteImage = deleteImage;
    this.lateDateText = lateDateText;
    this.lateFeeText = lateFeeText;
    this.layoutMain = layoutMain;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.publisherText = publisherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even with a parent, which it uses only for layout params.
    // addView attaches when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_return_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnBookBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = (ImageView) rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.createdTimeText;
      TextView createdTimeText = (TextView) rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      // Cast to ImageView; a view of another class with this id throws ClassCastException rather
      // than the missing-view exception.
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.lateDateText;
      TextView lateDateText = (TextView) rootView.findViewById(id);
      if (lateDateText == null) {
        break missingId;
      }

      id = R.id.lateFeeText;
      TextView lateFeeText = (TextView) rootView.findViewById(id);
      if (lateFeeText == null) {
        break missingId;
      }

      // The root view itself serves as layoutMain.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = (TextView) rootView.findViewById(id);
      if (publisherText == null) {
        break missingId;
      }

      return new ItemReturnBookBinding((LinearLayout) rootView, bookImage, createdTimeText,
          deleteImage, lateDateText, lateFeeText, layoutMain, nameText, phoneText, publisherText);
    }
    // Example: a root without phoneText passes every earlier check and the layoutMain cast, then
    // breaks with id at R.id.phoneText; publisherText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

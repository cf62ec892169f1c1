/*
 * Binds two image views and five text views of the item_book_maintenance layout. inflate builds
 * the tree and passes its root to bind. bind checks seven ids in turn and stops at the first
 * missing one, throwing with its name; otherwise it wraps the root and all seven views. The root
 * itself is never looked up, only cast.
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

public final class ItemBookMaintenanceBinding implements ViewBinding {
  /**
   * Same object as the argument given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView isbnText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView publisherText;

  private ItemBookMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView codeText, @NonNull ImageView deleteImage, @NonNull TextView isbnText,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView publisherText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.codeText = codeText;
    this.deleteImage = deleteImage;
    this.isbnText = isbnText;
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
  public static ItemBookMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added to
    // parent below, before bind runs.
    View root = inflater.inflate(R.layout.item_book_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so that on a break, id identifies exactly the view that
    // was null.
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.isbnText;
      TextView isbnText = rootView.findViewById(id);
      if (isbnText == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is some other kind of view.
      return new ItemBookMaintenanceBinding((LinearLayout) rootView, bookImage, codeText,
          deleteImage, isbnText, nameText, priceText, publisherText);
    }
    // getResourceName maps the integer id to a name of the form package:type/entry, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

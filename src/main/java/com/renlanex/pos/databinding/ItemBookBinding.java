/*
 * Binds the item_book layout. Seven child views, an ImageView and six TextViews, are looked up by
 * id and held in final fields together with the root. inflate builds the tree and calls bind, and
 * bind can also be used on a tree built elsewhere. The first id not found stops bind with a
 * NullPointerException naming it, so a returned instance always holds every view. mainLayout is
 * the root itself, not a looked-up child.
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

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView inventoryText;

  /**
   * The same LinearLayout as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final TextView saveText;

  /**
   * Private; bind is its only caller and passes only views that were found.
   */
  private ItemBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView detailText, @NonNull TextView inventoryText,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView publisherText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.detailText = detailText;
    this.inventoryText = inventoryText;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.publisherText = publisherText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so a given parent only supplies layout parameters. addView does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookImage;
      ImageView bookImage = (ImageView) rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.inventoryText;
      TextView inventoryText = (TextView) rootView.findViewById(id);
      if (inventoryText == null) {
        break missingId;
      }

      // Assigned from the root between lookups without changing id. So if nameText is missing
      // next, the message names nameText, not mainLayout or inventoryText.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = (TextView) rootView.findViewById(id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = (TextView) rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast again because bind accepts
      // any View.
      return new ItemBookBinding((LinearLayout) rootView, bookImage, detailText, inventoryText,
          mainLayout, nameText, priceText, publisherText, saveText);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

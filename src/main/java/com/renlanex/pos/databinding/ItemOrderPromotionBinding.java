/*
 * Wraps the item_order_promotion layout: a root LinearLayout, which also serves as layoutMain,
 * plus a content text and a promotion image found by ID. inflate creates the tree and passes it to
 * bind. bind checks contentText, then promotionImage, and throws naming the first one absent.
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

public final class ItemOrderPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ImageView promotionImage;

  private ItemOrderPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull LinearLayout layoutMain, @NonNull ImageView promotionImage) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.layoutMain = layoutMain;
    this.promotionImage = promotionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPromotionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, the code after this block can name the
    // view that was not found.
    missingId: {
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // layoutMain is the root itself, obtained by cast; a root of another type throws
      // ClassCastException here, after contentText has already been found.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.promotionImage;
      ImageView promotionImage = rootView.findViewById(id);
      if (promotionImage == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as the public layoutMain, so getRoot
      // and layoutMain return the same object.
      return new ItemOrderPromotionBinding((LinearLayout) rootView, contentText, layoutMain,
          promotionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

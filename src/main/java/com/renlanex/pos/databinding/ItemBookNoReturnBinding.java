/*
 * Binds the item_book_no_return layout: an image view, three text views, and layoutMain.
 * layoutMain is the root cast to LinearLayout rather than a looked-up child. bind finds the four
 * id-based views one by one and throws, naming the first one missing. Both inflate overloads route
 * through bind.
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

public final class ItemBookNoReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView createdTimeText;

  /**
   * Always the same instance as rootView; bind sets it by casting rather than by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView returnTimeText;

  private ItemBookNoReturnBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView createdTimeText, @NonNull LinearLayout layoutMain,
      @NonNull TextView nameText, @NonNull TextView returnTimeText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.createdTimeText = createdTimeText;
    this.layoutMain = layoutMain;
    this.nameText = nameText;
    this.returnTimeText = returnTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookNoReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookNoReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attachment is decided on the next line.
    View root = inflater.inflate(R.layout.item_book_no_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookNoReturnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bookImage and createdTimeText are checked before layoutMain is assigned, and nameText and
      // returnTimeText after; the cast in between does not touch id.
      id = R.id.bookImage;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.createdTimeText;
      TextView createdTimeText = rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before nameText is
      // searched.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.returnTimeText;
      TextView returnTimeText = rootView.findViewById(id);
      if (returnTimeText == null) {
        break missingId;
      }

      return new ItemBookNoReturnBinding((LinearLayout) rootView, bookImage, createdTimeText,
          layoutMain, nameText, returnTimeText);
    }
    // Reports only the first missing view, not every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

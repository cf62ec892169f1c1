/*
 * Binds item_report_sku, a LinearLayout row with one ImageView and one TextView. bind resolves
 * both by id, and inflate builds the tree then delegates to bind.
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

public final class ItemReportSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final TextView nameText;

  private ItemReportSkuBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is done by addView on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSkuBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.colorImage;
      // Cast to ImageView; another view class under this id throws ClassCastException instead of
      // reaching the missing-view path.
      ImageView colorImage = (ImageView) rootView.findViewById(id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must also be a LinearLayout or the cast
      // throws.
      return new ItemReportSkuBinding((LinearLayout) rootView, colorImage, nameText);
    }
    // id holds R.id.colorImage or R.id.nameText, whichever lookup broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

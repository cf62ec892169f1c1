/*
 * Binds item_report_pay, a LinearLayout row holding three TextViews and one ImageView. bind
 * resolves them by id in a fixed order, throwing on the first absent one, and the private
 * constructor stores them with the root; inflate builds the tree and then calls bind.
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

public final class ItemReportPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  private ItemReportPayBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull ImageView colorImage, @NonNull TextView nameText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.colorImage = colorImage;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the inflater only uses parent for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.colorImage;
      // Cast to ImageView; a view of another class under this id throws ClassCastException rather
      // than the missing-view exception.
      ImageView colorImage = (ImageView) rootView.findViewById(id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = (TextView) rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      return new ItemReportPayBinding((LinearLayout) rootView, amountText, colorImage, nameText,
          numberText);
    }
    // Example: with colorImage absent, amountText passes, the break leaves id at R.id.colorImage,
    // and its resource name is put in the message. nameText and numberText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

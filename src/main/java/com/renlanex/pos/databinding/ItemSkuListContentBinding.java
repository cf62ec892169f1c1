/*
 * Binds item_sku_list_content, a LinearLayout row of six TextViews, into final public fields.
 * inflate creates the tree and delegates to bind, which looks each view up by id, throws on the
 * first missing one, and only then builds the binding; getRoot returns the root.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemSkuListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  private ItemSkuListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeText,
      @NonNull TextView editText, @NonNull TextView memberText, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.editText = editText;
    this.memberText = memberText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent serves only for layout params and addView attaches on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sku_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuListContentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barcodeText;
      TextView barcodeText = (TextView) rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.editText;
      // editText is typed as TextView, so any TextView subclass with this id passes the cast; a
      // view outside that hierarchy throws ClassCastException.
      TextView editText = (TextView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.memberText;
      TextView memberText = (TextView) rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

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

      id = R.id.unitText;
      TextView unitText = (TextView) rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast still throws ClassCastException if the bound view
      // is not a LinearLayout.
      return new ItemSkuListContentBinding((LinearLayout) rootView, barcodeText, editText,
          memberText, nameText, priceText, unitText);
    }
    // Example: an absent memberText lets barcodeText and editText pass, breaks with id at
    // R.id.memberText, and leaves nameText, priceText and unitText unsearched; only memberText's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

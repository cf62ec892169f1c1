/*
 * Binds item_report_reader, a LinearLayout row with five TextViews, into final public fields.
 * inflate produces the tree and passes it to bind, which finds each view by id and throws on the
 * first one missing. Only a fully resolved row reaches the private constructor, and getRoot hands
 * the root to the caller.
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

public final class ItemReportReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView readerText;

  @NonNull
  public final TextView sourceText;

  private ItemReportReaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdTimeText, @NonNull TextView depositText,
      @NonNull TextView phoneText, @NonNull TextView readerText,
      @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.createdTimeText = createdTimeText;
    this.depositText = depositText;
    this.phoneText = phoneText;
    this.readerText = readerText;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and uses parent only for layout params. addView below does the
    // attaching on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before the null test, so on a break id names exactly the view
      // that failed.
      id = R.id.createdTimeText;
      TextView createdTimeText = (TextView) rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.depositText;
      TextView depositText = (TextView) rootView.findViewById(id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.readerText;
      TextView readerText = (TextView) rootView.findViewById(id);
      if (readerText == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = (TextView) rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even
      // though every child was found.
      return new ItemReportReaderBinding((LinearLayout) rootView, createdTimeText, depositText,
          phoneText, readerText, sourceText);
    }
    // Example: if readerText is missing, the three lookups before it pass and sourceText is never
    // searched; the message carries readerText's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

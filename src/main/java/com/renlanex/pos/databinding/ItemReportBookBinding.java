/*
 * Binds item_report_book, a LinearLayout row with seven TextViews, into final public fields.
 * inflate builds the tree and hands it to bind, which resolves each view by id before the private
 * constructor stores them; bind can also wrap a view inflated elsewhere. getRoot returns the
 * LinearLayout root.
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

public final class ItemReportBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView overLimitText;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final TextView readerText;

  @NonNull
  public final TextView returnTimeText;

  private ItemReportBookBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull TextView createdTimeText, @NonNull TextView nameText,
      @NonNull TextView overLimitText, @NonNull TextView publisherText,
      @NonNull TextView readerText, @NonNull TextView returnTimeText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.createdTimeText = createdTimeText;
    this.nameText = nameText;
    this.overLimitText = overLimitText;
    this.publisherText = publisherText;
    this.readerText = readerText;
    this.returnTimeText = returnTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to shape the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching while still letting it use parent for layout
    // params. addView attaches afterwards if asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_report_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBookBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so when several are
      // missing only the earliest in this sequence is reported.
      id = R.id.codeText;
      TextView codeText = (TextView) rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.createdTimeText;
      TextView createdTimeText = (TextView) rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.overLimitText;
      TextView overLimitText = (TextView) rootView.findViewById(id);
      if (overLimitText == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = (TextView) rootView.findViewById(id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.readerText;
      TextView readerText = (TextView) rootView.findViewById(id);
      if (readerText == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all seven views were found.
      id = R.id.returnTimeText;
      TextView returnTimeText = (TextView) rootView.findViewById(id);
      if (returnTimeText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // LinearLayout at its top.
      return new ItemReportBookBinding((LinearLayout) rootView, codeText, createdTimeText, nameText,
          overLimitText, publisherText, readerText, returnTimeText);
    }
    // Example: a root lacking overLimitText passes codeText, createdTimeText and nameText, then
    // breaks with id set to R.id.overLimitText. getResourceName turns that id into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

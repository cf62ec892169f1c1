/*
 * Binds the item_printer layout: the LinearLayout root plus mainLayout, nameText, printTypeText
 * and typeText, each found by ID. Inflate builds the tree and passes it to bind. bind constructs
 * the binding only after all four lookups succeed, and otherwise throws naming the first absent
 * view.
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

public final class ItemPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched for by ID in bind, not assigned from the root, though findViewById also matches the
   * root itself if it carries this ID.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView printTypeText;

  @NonNull
  public final TextView typeText;

  private ItemPrinterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull TextView printTypeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.printTypeText = printTypeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only shapes the layout params. The addView below attaches the
    // view when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run mainLayout, nameText, printTypeText, typeText, with id set before each. A tree
    // missing both printTypeText and typeText therefore reports printTypeText.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.printTypeText;
      TextView printTypeText = rootView.findViewById(id);
      if (printTypeText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemPrinterBinding((LinearLayout) rootView, mainLayout, nameText, printTypeText,
          typeText);
    }
    // Reached only by a break. The stored ID is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

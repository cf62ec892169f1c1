/*
 * Gives typed access to the views of the item_dialog_reader row: four TextViews under a root
 * LinearLayout that is also exposed as mainLayout. The inflate overloads build the tree from that
 * layout and hand its root to bind, which resolves each child by id in field order and throws with
 * the name of the first missing one.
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

public final class ItemDialogReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNoText;

  @NonNull
  public final TextView chooseText;

  /**
   * Same object as the root; taken by casting rootView in bind, so it can never be reported
   * missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  private ItemDialogReaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNoText,
      @NonNull TextView chooseText, @NonNull LinearLayout mainLayout, @NonNull TextView nameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.cardNoText = cardNoText;
    this.chooseText = chooseText;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself because attachment is off; bind must receive that root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_dialog_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardNoText;
      TextView cardNoText = rootView.findViewById(id);
      if (cardNoText == null) {
        break missingId;
      }

      id = R.id.chooseText;
      TextView chooseText = rootView.findViewById(id);
      if (chooseText == null) {
        break missingId;
      }

      // The cast sits between the chooseText and nameText lookups, so a missing cardNoText or
      // chooseText is reported before a non-LinearLayout root would throw ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      return new ItemDialogReaderBinding((LinearLayout) rootView, cardNoText, chooseText,
          mainLayout, nameText, phoneText);
    }
    // For an absent phoneText, id still holds R.id.phoneText here, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

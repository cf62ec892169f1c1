/*
 * Binds the dialog_inventory_taking layout to typed fields, so callers can reach its nine views
 * without repeated lookups: the before-quantity, unit, remark and title labels, the quantity
 * field, the SystemKeyboard, the StateView, and the cancel and submit views. Both inflate
 * overloads end in bind. bind looks up each view by ID under the given root and builds the binding
 * only when every lookup succeeds. The root must be a LinearLayout, because bind casts it. An
 * instance holds only references fixed at construction.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.jay.easykeyboard.SystemKeyboard;
import com.renlanex.pos.R;

public final class DialogInventoryTakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beforeQuantityText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SystemKeyboard keyboard;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is set once and is never null in a built binding.
   */
  private DialogInventoryTakingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beforeQuantityText, @NonNull TextView cancelBtn,
      @NonNull SystemKeyboard keyboard, @NonNull EditText quantityEdit,
      @NonNull TextView remarkText, @NonNull StateView stateView, @NonNull TextView submitBtn,
      @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.beforeQuantityText = beforeQuantityText;
    this.cancelBtn = cancelBtn;
    this.keyboard = keyboard;
    this.quantityEdit = quantityEdit;
    this.remarkText = remarkText;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryTakingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater takes no layout params from a container, so the layout_
    // attributes on the root element are dropped until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent here only supplies layout params, and
    // attaching is done by hand below so the root is added once. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_inventory_taking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryTakingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.beforeQuantityText;
      // findViewById searches the root and all its descendants, so an ID repeated in the layout
      // binds whichever match the traversal reaches first.
      TextView beforeQuantityText = rootView.findViewById(id);
      if (beforeQuantityText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SystemKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.quantityEdit;
      EditText quantityEdit = rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all nine lookups succeeded.
      return new DialogInventoryTakingBinding((LinearLayout) rootView, beforeQuantityText,
          cancelBtn, keyboard, quantityEdit, remarkText, stateView, submitBtn, titleText, unitText);
    }
    // This is reached only by a break, with id holding the ID whose lookup returned null. For
    // example, if remarkText is absent, the four lookups before it succeeded and the message names
    // remarkText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

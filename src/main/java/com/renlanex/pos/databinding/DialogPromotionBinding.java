/*
 * Binds the dialog_promotion layout's cancel and submit text views, its title and a RecyclerView
 * to public final fields. Both inflate overloads finish in bind, so a layout lacking any of the
 * four IDs fails the same way on either path: a NullPointerException naming the first absent view.
 * The root view must be a LinearLayout, because bind casts it.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Declared as RecyclerView, so the element with ID promotionList must be a RecyclerView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull RecyclerView promotionList, @NonNull TextView submitBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.promotionList = promotionList;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachment out of inflate so the returned value is always the inflated root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order cancelBtn, promotionList, submitBtn, titleText. If promotionList is
    // missing, id still holds R.id.promotionList at the break, the message names it, and the last
    // two views are never searched.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.promotionList;
      RecyclerView promotionList = rootView.findViewById(id);
      if (promotionList == null) {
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

      // The LinearLayout cast throws ClassCastException for any other root type, even when all
      // four views were found.
      return new DialogPromotionBinding((LinearLayout) rootView, cancelBtn, promotionList,
          submitBtn, titleText);
    }
    // Runs only after a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

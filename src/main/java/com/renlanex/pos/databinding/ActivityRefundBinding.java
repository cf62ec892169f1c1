/*
 * Gives typed access to the fourteen child views of the activity_refund layout: eight TextViews,
 * three Buttons, one ImageView and the RecyclerViews payList and promotionList. The inflate
 * overloads inflate that layout and pass the root to bind, and bind can also take a root inflated
 * elsewhere. bind looks each id up in a fixed order, throws a NullPointerException naming the
 * first id it cannot find, and only when every lookup succeeds calls the private constructor. The
 * root must be a LinearLayout, because bind casts it to one.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityRefundBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPriceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final TextView memberPhoneText;

  @NonNull
  public final ImageView onlinePayImage;

  @NonNull
  public final TextView onlinePayLittleText;

  @NonNull
  public final TextView onlinePayText;

  @NonNull
  public final Button originalBtn;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final TextView remainingPriceText;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * for null.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText, @NonNull Button cashBtn,
      @NonNull TextView memberPhoneText, @NonNull ImageView onlinePayImage,
      @NonNull TextView onlinePayLittleText, @NonNull TextView onlinePayText,
      @NonNull Button originalBtn, @NonNull RecyclerView payList, @NonNull TextView pointText,
      @NonNull TextView priceText, @NonNull RecyclerView promotionList,
      @NonNull TextView remainingPriceText, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.cashBtn = cashBtn;
    this.memberPhoneText = memberPhoneText;
    this.onlinePayImage = onlinePayImage;
    this.onlinePayLittleText = onlinePayLittleText;
    this.onlinePayText = onlinePayText;
    this.originalBtn = originalBtn;
    this.payList = payList;
    this.pointText = pointText;
    this.priceText = priceText;
    this.promotionList = promotionList;
    this.remainingPriceText = remainingPriceText;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater because with attach true it returns the parent, not
    // the layout root that bind has to search. The parent is still passed so the root gets
    // matching layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // id is declared before the labeled block so that after any break it still holds the id that
    // was not found; a full match returns inside the block and never reaches the throw.
    missingId: {
      // Lookups follow the alphabetical order of id names, so when several views are missing the
      // message reports the earliest, e.g. with payList and submitBtn both absent it names
      // payList.
      id = R.id.alreadyPriceText;
      TextView alreadyPriceText = rootView.findViewById(id);
      if (alreadyPriceText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cashBtn;
      Button cashBtn = rootView.findViewById(id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.memberPhoneText;
      TextView memberPhoneText = rootView.findViewById(id);
      if (memberPhoneText == null) {
        break missingId;
      }

      id = R.id.onlinePayImage;
      // Each found view is cast to its field type on assignment, so a view under this id that is
      // not an ImageView or one of its subclasses throws ClassCastException rather than the
      // missing-view exception.
      ImageView onlinePayImage = rootView.findViewById(id);
      if (onlinePayImage == null) {
        break missingId;
      }

      id = R.id.onlinePayLittleText;
      TextView onlinePayLittleText = rootView.findViewById(id);
      if (onlinePayLittleText == null) {
        break missingId;
      }

      id = R.id.onlinePayText;
      TextView onlinePayText = rootView.findViewById(id);
      if (onlinePayText == null) {
        break missingId;
      }

      id = R.id.originalBtn;
      Button originalBtn = rootView.findViewById(id);
      if (originalBtn == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.promotionList;
      RecyclerView promotionList = rootView.findViewById(id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.remainingPriceText;
      TextView remainingPriceText = rootView.findViewById(id);
      if (remainingPriceText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityRefundBinding((LinearLayout) rootView, alreadyPriceText, balanceText,
          cashBtn, memberPhoneText, onlinePayImage, onlinePayLittleText, onlinePayText, originalBtn,
          payList, pointText, priceText, promotionList, remainingPriceText, submitBtn);
    }
    // The message uses the full package:type/entry name, e.g. a missing remainingPriceText yields
    // one ending in id/remainingPriceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

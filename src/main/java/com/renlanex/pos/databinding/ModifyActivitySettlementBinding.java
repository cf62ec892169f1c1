/*
 * Maps the thirteen views of the modify_activity_settlement layout to typed fields. The views
 * include price and balance texts, a member section, two RecyclerViews for payments and a
 * StateView. The inflate overloads create the view tree, and bind then looks up each child by id
 * in a fixed order. bind stops with an exception at the first id it cannot find. Only when all
 * thirteen are found does it construct the binding. getRoot returns the LinearLayout root that
 * bind was given.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

/**
 * Every field is final and is filled once by the private constructor. Callers get instances only
 * through inflate or bind, which guarantees that no field is null.
 */
public final class ModifyActivitySettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPriceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView beforePriceText;

  @NonNull
  public final Button changePriceBtn;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout memberContentLayout;

  @NonNull
  public final TextView memberPhoneText;

  /**
   * payList and payTypeList are two separate RecyclerViews, resolved from two different ids; each
   * needs its own adapter.
   */
  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final FrameLayout payTypeFrame;

  @NonNull
  public final RecyclerView payTypeList;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView remainingPriceText;

  /**
   * This field has the StateView type from the com.github.nukc.stateview library. The view with id
   * stateView must be that type for the assignment in bind to work.
   */
  @NonNull
  public final StateView stateView;

  private ModifyActivitySettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPriceText, @NonNull TextView balanceText,
      @NonNull TextView beforePriceText, @NonNull Button changePriceBtn,
      @NonNull TextView discountText, @NonNull LinearLayout memberContentLayout,
      @NonNull TextView memberPhoneText, @NonNull RecyclerView payList,
      @NonNull FrameLayout payTypeFrame, @NonNull RecyclerView payTypeList,
      @NonNull TextView realPriceText, @NonNull TextView remainingPriceText,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.alreadyPriceText = alreadyPriceText;
    this.balanceText = balanceText;
    this.beforePriceText = beforePriceText;
    this.changePriceBtn = changePriceBtn;
    this.discountText = discountText;
    this.memberContentLayout = memberContentLayout;
    this.memberPhoneText = memberPhoneText;
    this.payList = payList;
    this.payTypeFrame = payTypeFrame;
    this.payTypeList = payTypeList;
    this.realPriceText = realPriceText;
    this.remainingPriceText = remainingPriceText;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container and is not
   * attached; the caller must add it to a container.
   */
  @NonNull
  public static ModifyActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is a separate explicit step
    // below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.modify_activity_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated tree whose root is a LinearLayout containing all thirteen ids.
   */
  @NonNull
  public static ModifyActivitySettlementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Every lookup first writes its id into id. So when a search returns null and the block is
      // left, id names the view that was not found. Views checked after it are not reported.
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

      id = R.id.beforePriceText;
      TextView beforePriceText = rootView.findViewById(id);
      if (beforePriceText == null) {
        break missingId;
      }

      id = R.id.changePriceBtn;
      Button changePriceBtn = rootView.findViewById(id);
      if (changePriceBtn == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.memberContentLayout;
      LinearLayout memberContentLayout = rootView.findViewById(id);
      if (memberContentLayout == null) {
        break missingId;
      }

      id = R.id.memberPhoneText;
      TextView memberPhoneText = rootView.findViewById(id);
      if (memberPhoneText == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.payTypeFrame;
      FrameLayout payTypeFrame = rootView.findViewById(id);
      if (payTypeFrame == null) {
        break missingId;
      }

      id = R.id.payTypeList;
      RecyclerView payTypeList = rootView.findViewById(id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.realPriceText;
      TextView realPriceText = rootView.findViewById(id);
      if (realPriceText == null) {
        break missingId;
      }

      id = R.id.remainingPriceText;
      TextView remainingPriceText = rootView.findViewById(id);
      if (remainingPriceText == null) {
        break missingId;
      }

      // This is the last required lookup. The assignment to the StateView-typed local relies on
      // the view with this id being of that type.
      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of the wrong
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new ModifyActivitySettlementBinding((LinearLayout) rootView, alreadyPriceText,
          balanceText, beforePriceText, changePriceBtn, discountText, memberContentLayout,
          memberPhoneText, payList, payTypeFrame, payTypeList, realPriceText, remainingPriceText,
          stateView);
    }
    // Converts the failing id to its resource name, so the message names the view. For example, a
    // missing payTypeFrame is reported by name, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order-list layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_order_list and hands its root to bind, which looks up each required child view
 * by id in a fixed order. When all of them are found, bind passes them to the private constructor,
 * and the object exposes each view as a public final field and the root through getRoot. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource id, so a binding object exists only when every view is present.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.HistoryTimeLayout;

/**
 * Holds no state beyond the view references captured once in bind. Because every field is final
 * and set only through the private constructor, a caller that holds an instance can read any field
 * without a null check.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same view object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView beforeBalanceText;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Both StateView fields are looked up by id and assigned without an explicit cast. If the view
   * under that id has a different class, bind fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final StateView detailState;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView finalPriceText;

  /**
   * Project widget type. bind requires the view under R.id.historyTimeLayout to be this exact
   * class or a subclass.
   */
  @NonNull
  public final HistoryTimeLayout historyTimeLayout;

  @NonNull
  public final StateView listState;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView memberNameText;

  @NonNull
  public final TextView memberPhoneText;

  @NonNull
  public final TextView memberTypeText;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView orderIdText;

  /**
   * Each RecyclerView field is only located here. Setting adapters or layout managers is left to
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RecyclerView orderPromotionList;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final TextView refundOperatorText;

  @NonNull
  public final TextView refundOrderTimeText;

  @NonNull
  public final TextView refundPriceText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView timeArrowImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final Spinner typeSpinner;

  private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull TextView beforeBalanceText, @NonNull ImageView deleteImage,
      @NonNull StateView detailState, @NonNull TextView discountPriceText,
      @NonNull TextView finalPriceText, @NonNull HistoryTimeLayout historyTimeLayout,
      @NonNull StateView listState, @NonNull LinearLayout memberLayout,
      @NonNull TextView memberNameText, @NonNull TextView memberPhoneText,
      @NonNull TextView memberTypeText, @NonNull TextView operatorText,
      @NonNull TextView orderIdText, @NonNull RecyclerView orderList,
      @NonNull RecyclerView orderPromotionList, @NonNull TextView orderTimeText,
      @NonNull RecyclerView payList, @NonNull TextView priceText, @NonNull Button printBtn,
      @NonNull TextView quantityText, @NonNull Button refundBtn, @NonNull LinearLayout refundLayout,
      @NonNull TextView refundOperatorText, @NonNull TextView refundOrderTimeText,
      @NonNull TextView refundPriceText, @NonNull EditText searchEdit,
      @NonNull RecyclerView skuList, @NonNull TextView statusText,
      @NonNull ImageView timeArrowImage, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeText, @NonNull LinearLayout typeLayout, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.beforeBalanceText = beforeBalanceText;
    this.deleteImage = deleteImage;
    this.detailState = detailState;
    this.discountPriceText = discountPriceText;
    this.finalPriceText = finalPriceText;
    this.historyTimeLayout = historyTimeLayout;
    this.listState = listState;
    this.memberLayout = memberLayout;
    this.memberNameText = memberNameText;
    this.memberPhoneText = memberPhoneText;
    this.memberTypeText = memberTypeText;
    this.operatorText = operatorText;
    this.orderIdText = orderIdText;
    this.orderList = orderList;
    this.orderPromotionList = orderPromotionList;
    this.orderTimeText = orderTimeText;
    this.payList = payList;
    this.priceText = priceText;
    this.printBtn = printBtn;
    this.quantityText = quantityText;
    this.refundBtn = refundBtn;
    this.refundLayout = refundLayout;
    this.refundOperatorText = refundOperatorText;
    this.refundOrderTimeText = refundOrderTimeText;
    this.refundPriceText = refundPriceText;
    this.searchEdit = searchEdit;
    this.skuList = skuList;
    this.statusText = statusText;
    this.timeArrowImage = timeArrowImage;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.typeLayout = typeLayout;
    this.typeSpinner = typeSpinner;
  }

  /**
   * Satisfies ViewBinding. It returns the narrowed LinearLayout type so callers get the layout's
   * root type without casting, and it is usually the view a fragment returns from its
   * view-creation step.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root then gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds the result to parent, then binds it. parent may be
   * null only when attachToParent is false, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. LayoutInflater returns the parent itself when
    // attachToRoot is true, which would hand bind the wrong root. Passing parent still lets the
    // inflater build layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // Attaching happens here, after inflation, so bind always receives the inflated layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child view from rootView by id and fails fast on the first one that is absent.
   * rootView must be a LinearLayout, since the final constructor call casts it. That means a
   * layout whose top-level element changes type would make bind throw ClassCastException even when
   * all children are found.
   */
  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both timeText and
      // typeSpinner are missing, only timeText is named, because its check comes first.
      id = R.id.balanceText;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.beforeBalanceText;
      TextView beforeBalanceText = rootView.findViewById(id);
      if (beforeBalanceText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.detailState;
      StateView detailState = rootView.findViewById(id);
      if (detailState == null) {
        break missingId;
      }

      id = R.id.discountPriceText;
      TextView discountPriceText = rootView.findViewById(id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.finalPriceText;
      TextView finalPriceText = rootView.findViewById(id);
      if (finalPriceText == null) {
        break missingId;
      }

      id = R.id.historyTimeLayout;
      HistoryTimeLayout historyTimeLayout = rootView.findViewById(id);
      if (historyTimeLayout == null) {
        break missingId;
      }

      id = R.id.listState;
      StateView listState = rootView.findViewById(id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      LinearLayout memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.memberNameText;
      TextView memberNameText = rootView.findViewById(id);
      if (memberNameText == null) {
        break missingId;
      }

      id = R.id.memberPhoneText;
      TextView memberPhoneText = rootView.findViewById(id);
      if (memberPhoneText == null) {
        break missingId;
      }

      id = R.id.memberTypeText;
      TextView memberTypeText = rootView.findViewById(id);
      if (memberTypeText == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.orderPromotionList;
      RecyclerView orderPromotionList = rootView.findViewById(id);
      if (orderPromotionList == null) {
        break missingId;
      }

      id = R.id.orderTimeText;
      TextView orderTimeText = rootView.findViewById(id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      Button refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refundLayout;
      LinearLayout refundLayout = rootView.findViewById(id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refundOperatorText;
      TextView refundOperatorText = rootView.findViewById(id);
      if (refundOperatorText == null) {
        break missingId;
      }

      id = R.id.refundOrderTimeText;
      TextView refundOrderTimeText = rootView.findViewById(id);
      if (refundOrderTimeText == null) {
        break missingId;
      }

      id = R.id.refundPriceText;
      TextView refundPriceText = rootView.findViewById(id);
      if (refundPriceText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeArrowImage;
      ImageView timeArrowImage = rootView.findViewById(id);
      if (timeArrowImage == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout is unchecked
      // until here, so it is the last way bind can still fail.
      return new FragmentOrderListBinding((LinearLayout) rootView, balanceText, beforeBalanceText,
          deleteImage, detailState, discountPriceText, finalPriceText, historyTimeLayout,
          listState, memberLayout, memberNameText, memberPhoneText, memberTypeText, operatorText,
          orderIdText, orderList, orderPromotionList, orderTimeText, payList, priceText, printBtn,
          quantityText, refundBtn, refundLayout, refundOperatorText, refundOrderTimeText,
          refundPriceText, searchEdit, skuList, statusText, timeArrowImage, timeLayout, timeText,
          typeLayout, typeSpinner);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.renlanex.pos:id/searchEdit", so the message names the missing view. Only the first
    // missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type marks a layout that lacks a required view. A caller would see, for
    // instance, "Missing required view with ID: " followed by the full resource name built just
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

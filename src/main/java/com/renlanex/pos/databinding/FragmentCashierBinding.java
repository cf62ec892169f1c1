/*
 * Wraps the fragment_cashier layout in an object whose public final fields point at its child
 * views, so callers use typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind searches the root's subtree for every required id in a fixed order and passes the
 * results to the private constructor, which is the only way instances are created. A layout that
 * lacks any required view makes bind throw rather than return a partly filled binding, so every
 * field is non-null in any instance callers receive. getRoot hands back the root view that bind
 * was given.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;
import com.renlanex.pos.widget.MemberBtnLayout;
import com.renlanex.pos.widget.ScaleLayout;

public final class FragmentCashierBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor and never reassigned; bind has checked
   * every one for null first, so code holding a binding can read these fields without null checks.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView allSkuText;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final RecyclerView cashierList;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ExpandableListView categoryList;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final MemberBtnLayout memberBtn;

  @NonNull
  public final LinearLayout noSkuLayout;

  @NonNull
  public final TextView noSkuText;

  @NonNull
  public final CheckBox printCheck;

  @NonNull
  public final TextView promotionBtn;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView refundBtn;

  @NonNull
  public final ImageView refundLine;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView remarkBtn;

  @NonNull
  public final TextView restingOrderBtn;

  @NonNull
  public final ImageView restingOrderLine;

  @NonNull
  public final CheckBox scaleCheck;

  @NonNull
  public final ScaleLayout scaleLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView settlementBtn;

  @NonNull
  public final ImageView settlementImage;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final RecyclerView skuSearchList;

  @NonNull
  public final TextView takeOrderBtn;

  @NonNull
  public final ImageView takeOrderLine;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Private, so instances come only from bind; it stores the references it is handed and does no
   * lookup or check of its own, relying on bind to have rejected nulls.
   */
  private FragmentCashierBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLayout,
      @NonNull TextView allSkuText, @NonNull Button cancelBtn, @NonNull RelativeLayout cartLayout,
      @NonNull RecyclerView cashierList, @NonNull LinearLayout categoryLayout,
      @NonNull ExpandableListView categoryList, @NonNull TextView clearBtn,
      @NonNull ImageView deleteImage, @NonNull MemberBtnLayout memberBtn,
      @NonNull LinearLayout noSkuLayout, @NonNull TextView noSkuText, @NonNull CheckBox printCheck,
      @NonNull TextView promotionBtn, @NonNull TextView quantityText, @NonNull TextView refundBtn,
      @NonNull ImageView refundLine, @NonNull TextView refundText, @NonNull TextView remarkBtn,
      @NonNull TextView restingOrderBtn, @NonNull ImageView restingOrderLine,
      @NonNull CheckBox scaleCheck, @NonNull ScaleLayout scaleLayout, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout, @NonNull TextView settlementBtn,
      @NonNull ImageView settlementImage, @NonNull RecyclerView skuList,
      @NonNull RecyclerView skuSearchList, @NonNull TextView takeOrderBtn,
      @NonNull ImageView takeOrderLine, @NonNull LinearLayout totalLayout,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.allSkuText = allSkuText;
    this.cancelBtn = cancelBtn;
    this.cartLayout = cartLayout;
    this.cashierList = cashierList;
    this.categoryLayout = categoryLayout;
    this.categoryList = categoryList;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.memberBtn = memberBtn;
    this.noSkuLayout = noSkuLayout;
    this.noSkuText = noSkuText;
    this.printCheck = printCheck;
    this.promotionBtn = promotionBtn;
    this.quantityText = quantityText;
    this.refundBtn = refundBtn;
    this.refundLine = refundLine;
    this.refundText = refundText;
    this.remarkBtn = remarkBtn;
    this.restingOrderBtn = restingOrderBtn;
    this.restingOrderLine = restingOrderLine;
    this.scaleCheck = scaleCheck;
    this.scaleLayout = scaleLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.settlementBtn = settlementBtn;
    this.settlementImage = settlementImage;
    this.skuList = skuList;
    this.skuSearchList = skuSearchList;
    this.takeOrderBtn = takeOrderBtn;
    this.takeOrderLine = takeOrderLine;
    this.totalLayout = totalLayout;
    this.totalPriceText = totalPriceText;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent, the root's
   * own layout_ attributes have no parent to build layout parameters from, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, while
    // false stops the inflater from attaching; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_cashier, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the root stays in parent
    // even though this call throws.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout and its subtree
   * contains every id below; the lookups only read the tree.
   */
  @NonNull
  public static FragmentCashierBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block rather than a loop: each null result breaks straight to the code after the
    // block, skipping the return, while id still holds the value that failed.
    missingId: {
      // Setting id before each lookup is what lets the throw name the right view. Example: if
      // allLayout is found but allSkuText is not, id is R.id.allSkuText at the break, the message
      // names allSkuText, and the later ids are never searched.
      id = R.id.allLayout;
      // findViewById checks rootView itself and then its descendants; its generic result is cast
      // to the declared local type, here LinearLayout.
      LinearLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      // The ids are checked in alphabetical order of their names, so when several views are
      // missing the message names the one first in that order, such as cancelBtn before
      // totalPriceText.
      id = R.id.allSkuText;
      TextView allSkuText = rootView.findViewById(id);
      if (allSkuText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cartLayout;
      RelativeLayout cartLayout = rootView.findViewById(id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cashierList;
      RecyclerView cashierList = rootView.findViewById(id);
      if (cashierList == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryList;
      ExpandableListView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      TextView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.memberBtn;
      // The typed local makes Java cast the found view to MemberBtnLayout, so a view of another
      // class under this id ends in ClassCastException, not the missing-view exception below.
      MemberBtnLayout memberBtn = rootView.findViewById(id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.noSkuLayout;
      LinearLayout noSkuLayout = rootView.findViewById(id);
      if (noSkuLayout == null) {
        break missingId;
      }

      id = R.id.noSkuText;
      TextView noSkuText = rootView.findViewById(id);
      if (noSkuText == null) {
        break missingId;
      }

      id = R.id.printCheck;
      CheckBox printCheck = rootView.findViewById(id);
      if (printCheck == null) {
        break missingId;
      }

      id = R.id.promotionBtn;
      TextView promotionBtn = rootView.findViewById(id);
      if (promotionBtn == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      TextView refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refundLine;
      ImageView refundLine = rootView.findViewById(id);
      if (refundLine == null) {
        break missingId;
      }

      id = R.id.refundText;
      TextView refundText = rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.remarkBtn;
      TextView remarkBtn = rootView.findViewById(id);
      if (remarkBtn == null) {
        break missingId;
      }

      id = R.id.restingOrderBtn;
      TextView restingOrderBtn = rootView.findViewById(id);
      if (restingOrderBtn == null) {
        break missingId;
      }

      id = R.id.restingOrderLine;
      ImageView restingOrderLine = rootView.findViewById(id);
      if (restingOrderLine == null) {
        break missingId;
      }

      id = R.id.scaleCheck;
      CheckBox scaleCheck = rootView.findViewById(id);
      if (scaleCheck == null) {
        break missingId;
      }

      id = R.id.scaleLayout;
      // The same cast rule holds for ScaleLayout: a view of another type under this id fails with
      // ClassCastException.
      ScaleLayout scaleLayout = rootView.findViewById(id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.settlementBtn;
      TextView settlementBtn = rootView.findViewById(id);
      if (settlementBtn == null) {
        break missingId;
      }

      id = R.id.settlementImage;
      ImageView settlementImage = rootView.findViewById(id);
      if (settlementImage == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.skuSearchList;
      RecyclerView skuSearchList = rootView.findViewById(id);
      if (skuSearchList == null) {
        break missingId;
      }

      id = R.id.takeOrderBtn;
      TextView takeOrderBtn = rootView.findViewById(id);
      if (takeOrderBtn == null) {
        break missingId;
      }

      id = R.id.takeOrderLine;
      ImageView takeOrderLine = rootView.findViewById(id);
      if (takeOrderLine == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise, even after all child lookups have
      // succeeded.
      return new FragmentCashierBinding((LinearLayout) rootView, allLayout, allSkuText, cancelBtn,
          cartLayout, cashierList, categoryLayout, categoryList, clearBtn, deleteImage, memberBtn,
          noSkuLayout, noSkuText, printCheck, promotionBtn, quantityText, refundBtn, refundLine,
          refundText, remarkBtn, restingOrderBtn, restingOrderLine, scaleCheck, scaleLayout,
          searchEdit, searchLayout, settlementBtn, settlementImage, skuList, skuSearchList,
          takeOrderBtn, takeOrderLine, totalLayout, totalPriceText);
    }
    // Turns the numeric id back into its full name, for example "com.renlanex.pos:id/allLayout", so
    // the message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception passes from bind and both inflate overloads to their caller
    // without a throws clause; the message is the fixed prefix joined to the resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

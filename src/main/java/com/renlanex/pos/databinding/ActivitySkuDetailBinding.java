/*
 * Binds the activity_sku_detail layout to 43 typed view references held in final fields, so
 * callers reach each edit field, switch, image and state view without searching the tree again. An
 * instance comes only from the static inflate or bind methods. inflate builds the view tree from
 * the layout and hands its root to bind. bind finds every required view by id and throws an
 * exception naming the first one it cannot find. getRoot returns that root LinearLayout.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

/**
 * Holds no logic beyond lookup; once constructed an instance never changes, because every field is
 * final and set exactly once.
 */
public final class ActivitySkuDetailBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText barcodeEdit;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final SwitchMaterial changePriceSwitch;

  @NonNull
  public final EditText commisionAttachEdit;

  @NonNull
  public final SwitchMaterial discountSwitch;

  @NonNull
  public final EditText freshCodeEdit;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final EditText inventoryEdit;

  @NonNull
  public final TextView itemTypeMoreText;

  @NonNull
  public final TextView itemTypeText;

  @NonNull
  public final EditText maxQuantityEdit;

  @NonNull
  public final EditText memberPriceEdit;

  @NonNull
  public final EditText minPriceEdit;

  @NonNull
  public final EditText minQuantityEdit;

  @NonNull
  public final EditText mnemonicCodeEdit;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * Typed as plain View, so bind accepts any view class at this id; every other field requires its
   * declared widget class or a subclass.
   */
  @NonNull
  public final View moreLine;

  @NonNull
  public final TextView multiplyCodeText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView pluAutoText;

  @NonNull
  public final EditText pluEdit;

  @NonNull
  public final SwitchMaterial pointSwitch;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView priceModeText;
  @NonNull
  public final EditText purchasePriceEdit;

  @NonNull
  public final EditText purchaseTaxEdit;

  @NonNull
  public final TextView purchaseTaxText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final EditText shelfLifeEdit;

  @NonNull
  public final EditText shortNameEdit;

  @NonNull
  public final EditText sizeEdit;

  @NonNull
  public final ImageView skuImage;

  /**
   * A StateView library class rather than an Android framework widget, so the layout must declare
   * that class at this id for the lookup to succeed.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView supplierText;

  @NonNull
  public final EditText transferPriceEdit;

  @NonNull
  public final LinearLayout typeLayout;
  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final EditText wholesalePriceEdit;

  /**
   * Private, so the only path to an instance is bind, which supplies a non-null view for every
   * parameter. The argument order in bind's final call must match this parameter list exactly:
   * many parameters share a type, such as the EditText run, so a swap would still compile but
   * would wire fields to the wrong views.
   */
  private ActivitySkuDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText barcodeEdit,
      @NonNull TextView brandText, @NonNull TextView categoryText,
      @NonNull SwitchMaterial changePriceSwitch, @NonNull EditText commisionAttachEdit,
      @NonNull SwitchMaterial discountSwitch, @NonNull EditText freshCodeEdit,
      @NonNull LinearLayout imageLayout, @NonNull TextView imageText,
      @NonNull EditText inventoryEdit, @NonNull TextView itemTypeMoreText,
      @NonNull TextView itemTypeText, @NonNull EditText maxQuantityEdit,
      @NonNull EditText memberPriceEdit, @NonNull EditText minPriceEdit,
      @NonNull EditText minQuantityEdit, @NonNull EditText mnemonicCodeEdit,
      @NonNull LinearLayout moreBtn, @NonNull ImageView moreImage,
      @NonNull LinearLayout moreLayout, @NonNull View moreLine,
      @NonNull TextView multiplyCodeText, @NonNull EditText nameEdit,
      @NonNull TextView pluAutoText, @NonNull EditText pluEdit,
      @NonNull SwitchMaterial pointSwitch, @NonNull EditText priceEdit,
      @NonNull TextView priceModeText, @NonNull EditText purchasePriceEdit,
      @NonNull EditText purchaseTaxEdit, @NonNull TextView purchaseTaxText,
      @NonNull TextView purchaseText, @NonNull EditText shelfLifeEdit,
      @NonNull EditText shortNameEdit, @NonNull EditText sizeEdit, @NonNull ImageView skuImage,
      @NonNull StateView stateView, @NonNull TextView supplierText,
      @NonNull EditText transferPriceEdit, @NonNull LinearLayout typeLayout,
      @NonNull TextView typeText, @NonNull TextView unitText,
      @NonNull EditText wholesalePriceEdit) {
    // Plain assignments only; no view is checked here, because bind has already rejected any
    // missing one.
    this.rootView = rootView;
    this.barcodeEdit = barcodeEdit;
    this.brandText = brandText;
    this.categoryText = categoryText;
    this.changePriceSwitch = changePriceSwitch;
    this.commisionAttachEdit = commisionAttachEdit;
    this.discountSwitch = discountSwitch;
    this.freshCodeEdit = freshCodeEdit;
    this.imageLayout = imageLayout;
    this.imageText = imageText;
    this.inventoryEdit = inventoryEdit;
    this.itemTypeMoreText = itemTypeMoreText;
    this.itemTypeText = itemTypeText;
    this.maxQuantityEdit = maxQuantityEdit;
    this.memberPriceEdit = memberPriceEdit;
    this.minPriceEdit = minPriceEdit;
    this.minQuantityEdit = minQuantityEdit;
    this.mnemonicCodeEdit = mnemonicCodeEdit;
    this.moreBtn = moreBtn;
    this.moreImage = moreImage;
    this.moreLayout = moreLayout;
    this.moreLine = moreLine;
    this.multiplyCodeText = multiplyCodeText;
    this.nameEdit = nameEdit;
    this.pluAutoText = pluAutoText;
    this.pluEdit = pluEdit;
    this.pointSwitch = pointSwitch;
    this.priceEdit = priceEdit;
    this.priceModeText = priceModeText;
    this.purchasePriceEdit = purchasePriceEdit;
    this.purchaseTaxEdit = purchaseTaxEdit;
    this.purchaseTaxText = purchaseTaxText;
    this.purchaseText = purchaseText;
    this.shelfLifeEdit = shelfLifeEdit;
    this.shortNameEdit = shortNameEdit;
    this.sizeEdit = sizeEdit;
    this.skuImage = skuImage;
    this.stateView = stateView;
    this.supplierText = supplierText;
    this.transferPriceEdit = transferPriceEdit;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.unitText = unitText;
    this.wholesalePriceEdit = wholesalePriceEdit;
  }

  /**
   * Satisfies ViewBinding with a narrower LinearLayout return type, so callers need no cast to use
   * LinearLayout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; without a parent the inflater ignores
   * the root's layout_ attributes from the XML.
   */
  @NonNull
  public static ActivitySkuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while always giving false lets the inflater build layout parameters
    // suited to parent's type but leaves the root detached; the attachment, if wanted, happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_sku_detail, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or an attached root, because its lookups search only root
    // and its own descendants.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one made by inflate. The root
   * itself must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySkuDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the failing id. The lookups run in field order and stop at the
    // first miss. Example: if both priceEdit and unitText are absent, the steps halt at priceEdit,
    // never reach unitText, and the message names priceEdit.
    missingId: {
      id = R.id.barcodeEdit;
      // findViewById takes its type from this assignment; a view that has this id but an unrelated
      // class throws ClassCastException here instead of taking the missing-id path.
      EditText barcodeEdit = rootView.findViewById(id);
      if (barcodeEdit == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = rootView.findViewById(id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      // SwitchMaterial is a Material Components class, so a plain framework Switch at this id
      // would fail the type check described above.
      id = R.id.changePriceSwitch;
      SwitchMaterial changePriceSwitch = rootView.findViewById(id);
      if (changePriceSwitch == null) {
        break missingId;
      }

      id = R.id.commisionAttachEdit;
      EditText commisionAttachEdit = rootView.findViewById(id);
      if (commisionAttachEdit == null) {
        break missingId;
      }

      id = R.id.discountSwitch;
      SwitchMaterial discountSwitch = rootView.findViewById(id);
      if (discountSwitch == null) {
        break missingId;
      }

      id = R.id.freshCodeEdit;
      EditText freshCodeEdit = rootView.findViewById(id);
      if (freshCodeEdit == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageText;
      TextView imageText = rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.inventoryEdit;
      EditText inventoryEdit = rootView.findViewById(id);
      if (inventoryEdit == null) {
        break missingId;
      }

      id = R.id.itemTypeMoreText;
      TextView itemTypeMoreText = rootView.findViewById(id);
      if (itemTypeMoreText == null) {
        break missingId;
      }

      id = R.id.itemTypeText;
      TextView itemTypeText = rootView.findViewById(id);
      if (itemTypeText == null) {
        break missingId;
      }

      id = R.id.maxQuantityEdit;
      EditText maxQuantityEdit = rootView.findViewById(id);
      if (maxQuantityEdit == null) {
        break missingId;
      }

      id = R.id.memberPriceEdit;
      EditText memberPriceEdit = rootView.findViewById(id);
      if (memberPriceEdit == null) {
        break missingId;
      }

      id = R.id.minPriceEdit;
      EditText minPriceEdit = rootView.findViewById(id);
      if (minPriceEdit == null) {
        break missingId;
      }

      id = R.id.minQuantityEdit;
      EditText minQuantityEdit = rootView.findViewById(id);
      if (minQuantityEdit == null) {
        break missingId;
      }

      id = R.id.mnemonicCodeEdit;
      EditText mnemonicCodeEdit = rootView.findViewById(id);
      if (mnemonicCodeEdit == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      // Looked up as plain View, so whatever class the layout puts at this id passes; only its
      // absence stops binding.
      id = R.id.moreLine;
      View moreLine = rootView.findViewById(id);
      if (moreLine == null) {
        break missingId;
      }

      id = R.id.multiplyCodeText;
      TextView multiplyCodeText = rootView.findViewById(id);
      if (multiplyCodeText == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.pluAutoText;
      TextView pluAutoText = rootView.findViewById(id);
      if (pluAutoText == null) {
        break missingId;
      }

      id = R.id.pluEdit;
      EditText pluEdit = rootView.findViewById(id);
      if (pluEdit == null) {
        break missingId;
      }

      id = R.id.pointSwitch;
      SwitchMaterial pointSwitch = rootView.findViewById(id);
      if (pointSwitch == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.priceModeText;
      TextView priceModeText = rootView.findViewById(id);
      if (priceModeText == null) {
        break missingId;
      }

      id = R.id.purchasePriceEdit;
      EditText purchasePriceEdit = rootView.findViewById(id);
      if (purchasePriceEdit == null) {
        break missingId;
      }

      id = R.id.purchaseTaxEdit;
      EditText purchaseTaxEdit = rootView.findViewById(id);
      if (purchaseTaxEdit == null) {
        break missingId;
      }

      id = R.id.purchaseTaxText;
      TextView purchaseTaxText = rootView.findViewById(id);
      if (purchaseTaxText == null) {
        break missingId;
      }

      id = R.id.purchaseText;
      TextView purchaseText = rootView.findViewById(id);
      if (purchaseText == null) {
        break missingId;
      }

      id = R.id.shelfLifeEdit;
      EditText shelfLifeEdit = rootView.findViewById(id);
      if (shelfLifeEdit == null) {
        break missingId;
      }

      id = R.id.shortNameEdit;
      EditText shortNameEdit = rootView.findViewById(id);
      if (shortNameEdit == null) {
        break missingId;
      }

      id = R.id.sizeEdit;
      EditText sizeEdit = rootView.findViewById(id);
      if (sizeEdit == null) {
        break missingId;
      }

      id = R.id.skuImage;
      ImageView skuImage = rootView.findViewById(id);
      if (skuImage == null) {
        break missingId;
      }

      // Same lookup pattern, but the layout must hold the StateView library type at this id.
      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.supplierText;
      TextView supplierText = rootView.findViewById(id);
      if (supplierText == null) {
        break missingId;
      }

      id = R.id.transferPriceEdit;
      EditText transferPriceEdit = rootView.findViewById(id);
      if (transferPriceEdit == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.wholesalePriceEdit;
      EditText wholesalePriceEdit = rootView.findViewById(id);
      if (wholesalePriceEdit == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so the constructor always gets non-null
      // arguments in its declared order.
      return new ActivitySkuDetailBinding((LinearLayout) rootView, barcodeEdit, brandText,
          categoryText, changePriceSwitch, commisionAttachEdit, discountSwitch, freshCodeEdit,
          imageLayout, imageText, inventoryEdit, itemTypeMoreText, itemTypeText, maxQuantityEdit,
          memberPriceEdit, minPriceEdit, minQuantityEdit, mnemonicCodeEdit, moreBtn, moreImage,
          moreLayout, moreLine, multiplyCodeText, nameEdit, pluAutoText, pluEdit, pointSwitch,
          priceEdit, priceModeText, purchasePriceEdit, purchaseTaxEdit, purchaseTaxText,
          purchaseText, shelfLifeEdit, shortNameEdit, sizeEdit, skuImage, stateView, supplierText,
          transferPriceEdit, typeLayout, typeText, unitText, wholesalePriceEdit);
    }
    // Reached only by a break, never after the return; getResourceName turns the numeric id into
    // its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, before any caller can touch a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

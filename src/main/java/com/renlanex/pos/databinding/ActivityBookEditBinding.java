/*
 * Keeps typed references to the views of the book edit screen, so callers can reach each text
 * field, switch and image without looking them up again. Either inflate overload builds the
 * activity_book_edit layout and passes its root to bind. bind finds twenty-three child views by
 * id, and if one is absent it throws an exception that names it. When all of them are found, bind
 * passes them to the private constructor. Every view reference is then a final field that is set
 * once, and getRoot returns the LinearLayout at the top of the hierarchy.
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
 * The constructor is private, so bind is the only way to create an instance, and it checks every
 * view for null before storing it.
 */
public final class ActivityBookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authorEdit;

  @NonNull
  public final TextView bookshelfText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final SwitchMaterial changePriceSwitch;

  @NonNull
  public final SwitchMaterial discountSwitch;

  @NonNull
  public final EditText editionEdit;

  /**
   * A LinearLayout found by its own id inside the root. It is a container separate from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final EditText inventoryEdit;

  @NonNull
  public final EditText isbnEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText packageEdit;

  @NonNull
  public final EditText pageEdit;

  @NonNull
  public final SwitchMaterial pointSwitch;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText publisherEdit;

  @NonNull
  public final EditText purchasePriceEdit;

  @NonNull
  public final EditText sizeEdit;

  @NonNull
  public final ImageView skuImage;

  /**
   * Looked up by id like the other views. It comes from the com.github.nukc.stateview library
   * rather than the Android framework.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final EditText translatorEdit;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unitText;

  private ActivityBookEditBinding(@NonNull LinearLayout rootView, @NonNull EditText authorEdit,
      @NonNull TextView bookshelfText, @NonNull TextView categoryText,
      @NonNull SwitchMaterial changePriceSwitch, @NonNull SwitchMaterial discountSwitch,
      @NonNull EditText editionEdit, @NonNull LinearLayout imageLayout,
      @NonNull TextView imageText, @NonNull EditText inventoryEdit, @NonNull EditText isbnEdit,
      @NonNull EditText nameEdit, @NonNull EditText packageEdit, @NonNull EditText pageEdit,
      @NonNull SwitchMaterial pointSwitch, @NonNull EditText priceEdit,
      @NonNull EditText publisherEdit, @NonNull EditText purchasePriceEdit,
      @NonNull EditText sizeEdit, @NonNull ImageView skuImage, @NonNull StateView stateView,
      @NonNull EditText translatorEdit, @NonNull TextView typeText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.authorEdit = authorEdit;
    this.bookshelfText = bookshelfText;
    this.categoryText = categoryText;
    this.changePriceSwitch = changePriceSwitch;
    this.discountSwitch = discountSwitch;
    this.editionEdit = editionEdit;
    this.imageLayout = imageLayout;
    this.imageText = imageText;
    this.inventoryEdit = inventoryEdit;
    this.isbnEdit = isbnEdit;
    this.nameEdit = nameEdit;
    this.packageEdit = packageEdit;
    this.pageEdit = pageEdit;
    this.pointSwitch = pointSwitch;
    this.priceEdit = priceEdit;
    this.publisherEdit = publisherEdit;
    this.purchasePriceEdit = purchasePriceEdit;
    this.sizeEdit = sizeEdit;
    this.skuImage = skuImage;
    this.stateView = stateView;
    this.translatorEdit = translatorEdit;
    this.typeText = typeText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout_ attributes have no parent to
    // interpret them. The caller has to place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true the inflater returns the parent instead of
    // the new root, and bind needs the layout's own root. The parent is still passed so it can
    // create layout params for the root.
    View root = inflater.inflate(R.layout.activity_book_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. Passing null with true fails with a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookEditBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. After a failed lookup it still holds
    // that id, which lets the code after the block report which view is missing.
    int id;
    // Labeled block: a missing view breaks out to the throw, while a complete set returns from
    // inside the block. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.authorEdit;
      // findViewById searches rootView and its descendants, and the target type comes from the
      // assignment. null means no view has this id, while a view with this id but another type
      // fails with a ClassCastException instead.
      EditText authorEdit = rootView.findViewById(id);
      if (authorEdit == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absent view. For example, if
      // bookshelfText and unitText are both missing, only bookshelfText is reported.
      id = R.id.bookshelfText;
      TextView bookshelfText = rootView.findViewById(id);
      if (bookshelfText == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.changePriceSwitch;
      SwitchMaterial changePriceSwitch = rootView.findViewById(id);
      if (changePriceSwitch == null) {
        break missingId;
      }

      id = R.id.discountSwitch;
      SwitchMaterial discountSwitch = rootView.findViewById(id);
      if (discountSwitch == null) {
        break missingId;
      }

      id = R.id.editionEdit;
      EditText editionEdit = rootView.findViewById(id);
      if (editionEdit == null) {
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

      id = R.id.isbnEdit;
      EditText isbnEdit = rootView.findViewById(id);
      if (isbnEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.packageEdit;
      EditText packageEdit = rootView.findViewById(id);
      if (packageEdit == null) {
        break missingId;
      }

      id = R.id.pageEdit;
      EditText pageEdit = rootView.findViewById(id);
      if (pageEdit == null) {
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

      id = R.id.publisherEdit;
      EditText publisherEdit = rootView.findViewById(id);
      if (publisherEdit == null) {
        break missingId;
      }

      id = R.id.purchasePriceEdit;
      EditText purchasePriceEdit = rootView.findViewById(id);
      if (purchasePriceEdit == null) {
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

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.translatorEdit;
      EditText translatorEdit = rootView.findViewById(id);
      if (translatorEdit == null) {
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

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // throws a ClassCastException at this point rather than the missing-view exception.
      return new ActivityBookEditBinding((LinearLayout) rootView, authorEdit, bookshelfText,
          categoryText, changePriceSwitch, discountSwitch, editionEdit, imageLayout, imageText,
          inventoryEdit, isbnEdit, nameEdit, packageEdit, pageEdit, pointSwitch, priceEdit,
          publisherEdit, purchasePriceEdit, sizeEdit, skuImage, stateView, translatorEdit, typeText,
          unitText);
    }
    // getResourceName turns the saved id into a package:type/entry string. For example, a missing
    // bookshelfText produces a name ending in id/bookshelfText.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

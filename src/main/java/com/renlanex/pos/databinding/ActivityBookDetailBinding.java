/*
 * Wraps one inflated instance of the activity_book_detail layout, holding its root LinearLayout
 * and final references to 22 descendant views as typed fields. Both inflate overloads end in bind.
 * Bind finds each required id in turn and calls the private constructor only after all 22 are
 * found, so every built instance is fully populated. The first absent id stops binding with an
 * exception naming it, and no partial object is returned.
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

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

/**
 * Created only through inflate or bind, since the constructor is private; one instance belongs to
 * one view tree.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Bind casts the top view to LinearLayout, so a layout whose top
   * element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once from lookups already checked for null, so they are never null on a
   * constructed instance.
   */
  @NonNull
  public final Button addBtn;

  /**
   * This and the other fields are plain references; the binding sets no adapters, listeners or
   * text on any view.
   */
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final TextView isbnText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView packageText;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final TextView revisionText;

  @NonNull
  public final TextView sizeText;

  /**
   * Declared as ImageView, so the view under R.id.skuImage must be an ImageView or a subclass,
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final StateView stateView;

  /**
   * Parameter order matches the lookup order in bind. A new view needs a field, a parameter, an
   * assignment and a lookup, all kept in step.
   */
  private ActivityBookDetailBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RecyclerView bookList, @NonNull TextView categoryText, @NonNull Button editBtn,
      @NonNull Button historyBtn, @NonNull LinearLayout imageLayout, @NonNull TextView imageText,
      @NonNull LinearLayout infoLayout, @NonNull TextView inventoryText, @NonNull TextView isbnText,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView packageText,
      @NonNull TextView pageText, @NonNull TextView positionText, @NonNull TextView priceText,
      @NonNull Button printBtn, @NonNull TextView publisherText, @NonNull TextView revisionText,
      @NonNull TextView sizeText, @NonNull ImageView skuImage, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bookList = bookList;
    this.categoryText = categoryText;
    this.editBtn = editBtn;
    this.historyBtn = historyBtn;
    this.imageLayout = imageLayout;
    this.imageText = imageText;
    this.infoLayout = infoLayout;
    this.inventoryText = inventoryText;
    this.isbnText = isbnText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.packageText = packageText;
    this.pageText = pageText;
    this.positionText = positionText;
    this.priceText = priceText;
    this.printBtn = printBtn;
    this.publisherText = publisherText;
    this.revisionText = revisionText;
    this.sizeText = sizeText;
    this.skuImage = skuImage;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, not the parent, while the parent
    // still supplies layout params. Attaching is left to the addView below, so bind gets the
    // expected view.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain all 22 ids in its hierarchy, with a LinearLayout at its top. Views are
   * searched in the listed order, so when several are missing only the first of them is reported.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing value. Success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bookList;
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.editBtn;
      Button editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      Button historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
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

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.inventoryText;
      TextView inventoryText = rootView.findViewById(id);
      if (inventoryText == null) {
        break missingId;
      }

      id = R.id.isbnText;
      TextView isbnText = rootView.findViewById(id);
      if (isbnText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.packageText;
      TextView packageText = rootView.findViewById(id);
      if (packageText == null) {
        break missingId;
      }

      id = R.id.pageText;
      TextView pageText = rootView.findViewById(id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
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

      id = R.id.publisherText;
      TextView publisherText = rootView.findViewById(id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.revisionText;
      TextView revisionText = rootView.findViewById(id);
      if (revisionText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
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

      // Reached only when all 22 lookups succeeded, and the root cast happens here.
      return new ActivityBookDetailBinding((LinearLayout) rootView, addBtn, bookList, categoryText,
          editBtn, historyBtn, imageLayout, imageText, infoLayout, inventoryText, isbnText,
          nameText, numberText, packageText, pageText, positionText, priceText, printBtn,
          publisherText, revisionText, sizeText, skuImage, stateView);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, with only
    // skuImage absent, the 20 earlier lookups pass, id is R.id.skuImage, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and the message names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

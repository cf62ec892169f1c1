/*
 * Ties the twelve child views of the fragment_sku layout to the final fields of one object.
 * inflate builds the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind searches for each id in the order the fields are declared, stops at the
 * first one not found, and throws with that view's resource name. Only a complete set reaches the
 * private constructor. The root is cast to LinearLayout and returned unchanged by getRoot.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCategoryBtn;

  @NonNull
  public final Button addSkuBtn;

  @NonNull
  public final LinearLayout allSkuLayout;

  @NonNull
  public final TextView allSkuText;

  /**
   * Held as a ListView, while skuList is a RecyclerView. The cast in bind fails with a
   * ClassCastException if the layout declares another widget type under this id.
   */
  @NonNull
  public final ListView categoryList;

  @NonNull
  public final LinearLayout changeCatelogyLayout;

  @NonNull
  public final Button deleteCatelogyBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView operateText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final Button updateCategoryBtn;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private FragmentSkuBinding(@NonNull LinearLayout rootView, @NonNull Button addCategoryBtn,
      @NonNull Button addSkuBtn, @NonNull LinearLayout allSkuLayout, @NonNull TextView allSkuText,
      @NonNull ListView categoryList, @NonNull LinearLayout changeCatelogyLayout,
      @NonNull Button deleteCatelogyBtn, @NonNull ImageView deleteImage,
      @NonNull TextView operateText, @NonNull EditText searchEdit, @NonNull RecyclerView skuList,
      @NonNull Button updateCategoryBtn) {
    this.rootView = rootView;
    this.addCategoryBtn = addCategoryBtn;
    this.addSkuBtn = addSkuBtn;
    this.allSkuLayout = allSkuLayout;
    this.allSkuText = allSkuText;
    this.categoryList = categoryList;
    this.changeCatelogyLayout = changeCatelogyLayout;
    this.deleteCatelogyBtn = deleteCatelogyBtn;
    this.deleteImage = deleteImage;
    this.operateText = operateText;
    this.searchEdit = searchEdit;
    this.skuList = skuList;
    this.updateCategoryBtn = updateCategoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from, and
   * the root is left unattached.
   */
  @NonNull
  public static FragmentSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only lends layout parameters. The
    // addView call on the next lines attaches the view, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it holds exactly the
      // id that failed. For example, if operateText is missing, id is R.id.operateText, and
      // searchEdit, skuList and updateCategoryBtn are never searched.
      id = R.id.addCategoryBtn;
      Button addCategoryBtn = (Button) rootView.findViewById(id);
      if (addCategoryBtn == null) {
        break missingId;
      }

      id = R.id.addSkuBtn;
      Button addSkuBtn = (Button) rootView.findViewById(id);
      if (addSkuBtn == null) {
        break missingId;
      }

      id = R.id.allSkuLayout;
      LinearLayout allSkuLayout = (LinearLayout) rootView.findViewById(id);
      if (allSkuLayout == null) {
        break missingId;
      }

      id = R.id.allSkuText;
      TextView allSkuText = (TextView) rootView.findViewById(id);
      if (allSkuText == null) {
        break missingId;
      }

      id = R.id.categoryList;
      ListView categoryList = (ListView) rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.changeCatelogyLayout;
      LinearLayout changeCatelogyLayout = (LinearLayout) rootView.findViewById(id);
      if (changeCatelogyLayout == null) {
        break missingId;
      }

      id = R.id.deleteCatelogyBtn;
      Button deleteCatelogyBtn = (Button) rootView.findViewById(id);
      if (deleteCatelogyBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.operateText;
      TextView operateText = (TextView) rootView.findViewById(id);
      if (operateText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = (RecyclerView) rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.updateCategoryBtn;
      Button updateCategoryBtn = (Button) rootView.findViewById(id);
      if (updateCategoryBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root is cast again here
      // because bind accepts any View.
      return new FragmentSkuBinding((LinearLayout) rootView, addCategoryBtn, addSkuBtn, allSkuLayout,
          allSkuText, categoryList, changeCatelogyLayout, deleteCatelogyBtn, deleteImage,
          operateText, searchEdit, skuList, updateCategoryBtn);
    }
    // Converts the failed numeric id into its resource name, so the exception names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

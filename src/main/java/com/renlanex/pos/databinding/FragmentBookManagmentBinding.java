/*
 * Gives typed access to every widget in the fragment_book_managment layout, so callers do not
 * repeat findViewById lookups. Both inflate overloads create the view tree and pass it to bind,
 * and a caller that already has the tree can call bind directly. bind looks up all nineteen
 * required ids under the root and builds an instance only when every one is found. The first
 * missing id stops binding with a NullPointerException that names that resource. An instance holds
 * only final references into that one view tree, plus the LinearLayout root that getRoot returns.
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

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

/**
 * Every field is final and assigned once in the private constructor, and all of them point into
 * the tree under rootView.
 */
public final class FragmentBookManagmentBinding implements ViewBinding {
  /**
   * This is the same object that was handed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCategoryBtn;

  @NonNull
  public final Button addSkuBtn;

  @NonNull
  public final LinearLayout allBookLayout;

  @NonNull
  public final TextView allBookText;

  @NonNull
  public final LinearLayout allSkuLayout;

  @NonNull
  public final TextView allSkuText;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final TextView categoryBtn;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final LinearLayout changeCatelogyLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button deleteCatelogyBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final TextView operateText;

  @NonNull
  public final EditText searchEdit;

  /**
   * StateView comes from the com.github.nukc.stateview library rather than the Android framework.
   */
  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button updateCategoryBtn;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it non-null
   * views only.
   */
  private FragmentBookManagmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCategoryBtn, @NonNull Button addSkuBtn,
      @NonNull LinearLayout allBookLayout, @NonNull TextView allBookText,
      @NonNull LinearLayout allSkuLayout, @NonNull TextView allSkuText,
      @NonNull RecyclerView bookList, @NonNull TextView categoryBtn,
      @NonNull LinearLayout categoryLayout, @NonNull ListView categoryList,
      @NonNull LinearLayout changeCatelogyLayout, @NonNull TextView countText,
      @NonNull Button deleteCatelogyBtn, @NonNull ImageView deleteImage,
      @NonNull TextView inventoryText, @NonNull TextView operateText, @NonNull EditText searchEdit,
      @NonNull StateView stateView, @NonNull Button updateCategoryBtn) {
    this.rootView = rootView;
    this.addCategoryBtn = addCategoryBtn;
    this.addSkuBtn = addSkuBtn;
    this.allBookLayout = allBookLayout;
    this.allBookText = allBookText;
    this.allSkuLayout = allSkuLayout;
    this.allSkuText = allSkuText;
    this.bookList = bookList;
    this.categoryBtn = categoryBtn;
    this.categoryLayout = categoryLayout;
    this.categoryList = categoryList;
    this.changeCatelogyLayout = changeCatelogyLayout;
    this.countText = countText;
    this.deleteCatelogyBtn = deleteCatelogyBtn;
    this.deleteImage = deleteImage;
    this.inventoryText = inventoryText;
    this.operateText = operateText;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.updateCategoryBtn = updateCategoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root that was bound, so adding it to a container brings the whole layout
    // with it.
    return rootView;
  }

  @NonNull
  public static FragmentBookManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes are not resolved against a
    // parent and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is passed only so the root gets matching
    // LayoutParams. With true, LayoutInflater would return the parent instead of the layout root,
    // and bind would then look up ids from the wrong view.
    View root = inflater.inflate(R.layout.fragment_book_managment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookManagmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the missing
    // one. Lookups run in field order and stop at the first miss. Example: if searchEdit is
    // absent, sixteen lookups succeed, id becomes R.id.searchEdit, and the code after the block
    // reports that name.
    missingId: {
      id = R.id.addCategoryBtn;
      // findViewById searches rootView and its descendants. If a view with this id has a different
      // class than the declared type, the assignment throws ClassCastException rather than
      // returning null.
      Button addCategoryBtn = rootView.findViewById(id);
      if (addCategoryBtn == null) {
        break missingId;
      }

      id = R.id.addSkuBtn;
      Button addSkuBtn = rootView.findViewById(id);
      if (addSkuBtn == null) {
        break missingId;
      }

      id = R.id.allBookLayout;
      LinearLayout allBookLayout = rootView.findViewById(id);
      if (allBookLayout == null) {
        break missingId;
      }

      id = R.id.allBookText;
      TextView allBookText = rootView.findViewById(id);
      if (allBookText == null) {
        break missingId;
      }

      id = R.id.allSkuLayout;
      LinearLayout allSkuLayout = rootView.findViewById(id);
      if (allSkuLayout == null) {
        break missingId;
      }

      id = R.id.allSkuText;
      TextView allSkuText = rootView.findViewById(id);
      if (allSkuText == null) {
        break missingId;
      }

      id = R.id.bookList;
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      TextView categoryBtn = rootView.findViewById(id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryList;
      ListView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.changeCatelogyLayout;
      LinearLayout changeCatelogyLayout = rootView.findViewById(id);
      if (changeCatelogyLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.deleteCatelogyBtn;
      Button deleteCatelogyBtn = rootView.findViewById(id);
      if (deleteCatelogyBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.inventoryText;
      TextView inventoryText = rootView.findViewById(id);
      if (inventoryText == null) {
        break missingId;
      }

      id = R.id.operateText;
      TextView operateText = rootView.findViewById(id);
      if (operateText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.updateCategoryBtn;
      Button updateCategoryBtn = rootView.findViewById(id);
      if (updateCategoryBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all nineteen lookups have passed.
      return new FragmentBookManagmentBinding((LinearLayout) rootView, addCategoryBtn, addSkuBtn,
          allBookLayout, allBookText, allSkuLayout, allSkuText, bookList, categoryBtn,
          categoryLayout, categoryList, changeCatelogyLayout, countText, deleteCatelogyBtn,
          deleteImage, inventoryText, operateText, searchEdit, stateView, updateCategoryBtn);
    }
    // This line is reachable only through a break. getResourceName turns the integer id into a
    // name of the form package:id/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

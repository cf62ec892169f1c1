/*
 * Keeps the child views of one inflated item_organization_list tree in final fields. Each inflate
 * overload builds the tree and passes it to bind, which finds every required child by ID, uses the
 * root itself as mainLayout and passes the results to the private constructor. bind throws if any
 * child is absent or the root is not a LinearLayout, so a returned binding has every field set.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemOrganizationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Same object as rootView and getRoot(); bind assigns the root here instead of searching for an
   * ID.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView typeText;

  private ItemOrganizationListBinding(@NonNull LinearLayout rootView, @NonNull TextView contactText,
      @NonNull ImageView deleteImage, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.deleteImage = deleteImage;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. The view is added below
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_organization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each search, so breaking out leaves it at the first absent view in the
    // order contactText, deleteImage, deleteLayout, nameText, phoneText, typeText. A tree lacking
    // both phoneText and typeText reports phoneText.
    missingId: {
      id = R.id.contactText;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException otherwise. No ID
      // check is needed, because the root itself cannot be absent.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemOrganizationListBinding((LinearLayout) rootView, contactText, deleteImage,
          deleteLayout, mainLayout, nameText, phoneText, typeText);
    }
    // Only reachable by a break. getResourceName turns the stored integer into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_operator layout, which has a delete icon and delete container, name, password and
 * phone texts, and a root LinearLayout that also serves as mainLayout. inflate creates the tree
 * and passes it to bind. bind searches for each required child in a fixed order and throws on the
 * first one absent, so a returned binding never holds a null field.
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

public final class ItemOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView phoneText;

  private ItemOperatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImage,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView nameText, @NonNull TextView passwordText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.deleteLayout = deleteLayout;
    this.mainLayout = mainLayout;
    this.nameText = nameText;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent to get the right layout params but attaches through addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so when a lookup comes back null, the code after
    // this block knows which view to report.
    missingId: {
      id = R.id.deleteImage;
      // deleteImage is the only ImageView lookup; the returned view is typed as ImageView.
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      // The root itself is mainLayout, obtained by cast with no lookup, so it is never reported as
      // missing; a non-LinearLayout root throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      return new ItemOperatorBinding((LinearLayout) rootView, deleteImage, deleteLayout, mainLayout,
          nameText, passwordText, phoneText);
    }
    // Resolves the failing ID to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

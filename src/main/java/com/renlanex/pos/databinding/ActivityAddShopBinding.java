/*
 * Gives typed, final references to the six child views of the activity_add_shop layout, rooted at
 * a ScrollView. inflate builds the view tree from that resource and hands it to bind, and bind can
 * also be called directly on an already inflated tree. Lookups run in a fixed order from
 * addressEdit to nameEdit, and the first id not found aborts the whole binding with a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityAddShopBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final ImageView createImage;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final AppCompatSpinner industrySpinner;

  @NonNull
  public final EditText nameEdit;

  private ActivityAddShopBinding(@NonNull ScrollView rootView, @NonNull EditText addressEdit,
      @NonNull Button createBtn, @NonNull ImageView createImage, @NonNull TextView districtText,
      @NonNull AppCompatSpinner industrySpinner, @NonNull EditText nameEdit) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.createBtn = createBtn;
    this.createImage = createImage;
    this.districtText = districtText;
    this.industrySpinner = industrySpinner;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends its layout params here; attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddShopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.addressEdit;
      EditText addressEdit = (EditText) rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.createBtn;
      Button createBtn = (Button) rootView.findViewById(id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.createImage;
      ImageView createImage = (ImageView) rootView.findViewById(id);
      if (createImage == null) {
        break missingId;
      }

      id = R.id.districtText;
      TextView districtText = (TextView) rootView.findViewById(id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.industrySpinner;
      // Each cast assumes the layout declares that view type; a view with the right id but another
      // type fails with ClassCastException rather than the missing-view error.
      AppCompatSpinner industrySpinner = (AppCompatSpinner) rootView.findViewById(id);
      if (industrySpinner == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      return new ActivityAddShopBinding((ScrollView) rootView, addressEdit, createBtn, createImage,
          districtText, industrySpinner, nameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to the five child views of the activity_add_organization layout under its
 * LinearLayout root. inflate turns that resource into a view tree and passes it to bind, which can
 * also be used on its own for a tree inflated elsewhere. bind looks the views up in a fixed order
 * and stops at the first id with no match, throwing a NullPointerException that names it, so a
 * binding is returned only when every view exists.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityAddOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView personText;

  @NonNull
  public final EditText phoneEdit;

  private ActivityAddOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyText, @NonNull EditText contactEdit, @NonNull EditText nameEdit,
      @NonNull TextView personText, @NonNull EditText phoneEdit) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.contactEdit = contactEdit;
    this.nameEdit = nameEdit;
    this.personText = personText;
    this.phoneEdit = phoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the parent only supplies
    // layout params; the view is added by hand below, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_add_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrganizationBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view;
    // for example, if companyText is found but contactEdit is not, the message reports the
    // contactEdit resource.
    int id;
    missingId: {
      id = R.id.companyText;
      TextView companyText = (TextView) rootView.findViewById(id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.contactEdit;
      EditText contactEdit = (EditText) rootView.findViewById(id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = (EditText) rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.personText;
      TextView personText = (TextView) rootView.findViewById(id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = (EditText) rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      return new ActivityAddOrganizationBinding((LinearLayout) rootView, companyText, contactEdit,
          nameEdit, personText, phoneEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

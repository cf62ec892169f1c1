/*
 * Binds the dialog_turn_over_detail layout, giving typed access to its titleText and the payList
 * RecyclerView. The inflate overloads create the view tree and hand it to bind, which checks both
 * children before constructing the binding.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogTurnOverDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView titleText;

  private DialogTurnOverDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView payList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.payList = payList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnOverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the one combination that never touches the
    // parent, so this overload cannot fail on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_turn_over_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOverDetailBinding bind(@NonNull View rootView) {
    int id;
    // payList is checked before titleText, so when both are absent the message names payList.
    missingId: {
      id = R.id.payList;
      RecyclerView payList = (RecyclerView) rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is taken as the LinearLayout returned by getRoot without a lookup. A root of
      // another type gives a ClassCastException.
      return new DialogTurnOverDetailBinding((LinearLayout) rootView, payList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

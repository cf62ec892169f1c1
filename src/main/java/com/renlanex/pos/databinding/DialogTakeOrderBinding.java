/*
 * Binds the dialog_take_order layout, whose only required child is the orderList RecyclerView
 * under a LinearLayout root. Either inflate overload ends in bind, which throws rather than return
 * a binding with a missing list.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogTakeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderList;

  private DialogTakeOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orderList) {
    this.rootView = rootView;
    this.orderList = orderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_take_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakeOrderBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so orderList may sit at any depth
    // inside the layout.
    RecyclerView orderList = (RecyclerView) rootView.findViewById(R.id.orderList);
    if (orderList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.orderList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogTakeOrderBinding((LinearLayout) rootView, orderList);
  }
}

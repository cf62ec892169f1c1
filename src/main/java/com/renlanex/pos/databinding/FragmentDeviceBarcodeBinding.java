/*
 * Inflates or wraps the fragment_device_barcode layout and keeps direct references to its
 * LinearLayout root and to the ffEdit, ruleSpinner and testBtn views. The inflate overloads build
 * the tree and pass it to bind; bind can also wrap a tree the caller already holds. bind looks
 * each child up once, so later access through the public fields needs no search, and it throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentDeviceBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ffEdit;

  @NonNull
  public final Spinner ruleSpinner;

  @NonNull
  public final Button testBtn;

  private FragmentDeviceBarcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText ffEdit,
      @NonNull Spinner ruleSpinner, @NonNull Button testBtn) {
    this.rootView = rootView;
    this.ffEdit = ffEdit;
    this.ruleSpinner = ruleSpinner;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters for the root without attaching it,
    // so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_device_barcode, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ffEdit;
      EditText ffEdit = rootView.findViewById(id);
      if (ffEdit == null) {
        break missingId;
      }

      id = R.id.ruleSpinner;
      Spinner ruleSpinner = rootView.findViewById(id);
      if (ruleSpinner == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root raises
      // ClassCastException here.
      return new FragmentDeviceBarcodeBinding((LinearLayout) rootView, ffEdit, ruleSpinner,
          testBtn);
    }
    // Reached only after a break. If ruleSpinner is absent, id still holds R.id.ruleSpinner,
    // testBtn is never searched, and getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

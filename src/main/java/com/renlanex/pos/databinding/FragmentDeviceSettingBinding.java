/*
 * Inflates or wraps the fragment_device_setting layout and holds its LinearLayout root, the four
 * Buttons barcodeBtn, dualScreenBtn, printerBtn and scaleBtn, and the deviceLayout FrameLayout.
 * The inflate overloads create the tree and call bind, which finds all five children in one pass
 * and stores them in final fields. A missing id stops bind at that view and throws a
 * NullPointerException naming it, so callers receive either a fully populated binding or no
 * binding.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button barcodeBtn;

  @NonNull
  public final FrameLayout deviceLayout;

  @NonNull
  public final Button dualScreenBtn;

  @NonNull
  public final Button printerBtn;

  @NonNull
  public final Button scaleBtn;

  private FragmentDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button barcodeBtn, @NonNull FrameLayout deviceLayout,
      @NonNull Button dualScreenBtn, @NonNull Button printerBtn, @NonNull Button scaleBtn) {
    this.rootView = rootView;
    this.barcodeBtn = barcodeBtn;
    this.deviceLayout = deviceLayout;
    this.dualScreenBtn = dualScreenBtn;
    this.printerBtn = printerBtn;
    this.scaleBtn = scaleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, so the returned view is the inflated root even
    // when it is attached below.
    View root = inflater.inflate(R.layout.fragment_device_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups run in field order. For example, if dualScreenBtn is absent, barcodeBtn and
    // deviceLayout are found, id holds R.id.dualScreenBtn at the break, and printerBtn and
    // scaleBtn are never searched.
    missingId: {
      id = R.id.barcodeBtn;
      Button barcodeBtn = rootView.findViewById(id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      FrameLayout deviceLayout = rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.dualScreenBtn;
      Button dualScreenBtn = rootView.findViewById(id);
      if (dualScreenBtn == null) {
        break missingId;
      }

      id = R.id.printerBtn;
      Button printerBtn = rootView.findViewById(id);
      if (printerBtn == null) {
        break missingId;
      }

      id = R.id.scaleBtn;
      Button scaleBtn = rootView.findViewById(id);
      if (scaleBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentDeviceSettingBinding((LinearLayout) rootView, barcodeBtn, deviceLayout,
          dualScreenBtn, printerBtn, scaleBtn);
    }
    // getResourceName converts the numeric id left by the break into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_device_printer layout and holds its LinearLayout root together
 * with the deviceList RecyclerView, refreshBtn Button and a StateView from the nukc stateview
 * library. The inflate overloads produce the view tree and call bind, which resolves the three
 * children once and stores them in final fields. A layout without one of these ids makes bind
 * throw a NullPointerException that names the first missing id.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentDevicePrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final StateView stateView;

  private FragmentDevicePrinterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull Button refreshBtn, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.refreshBtn = refreshBtn;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.fragment_device_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order deviceList, refreshBtn, stateView, and the first null one ends the
    // block.
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentDevicePrinterBinding((LinearLayout) rootView, deviceList, refreshBtn,
          stateView);
    }
    // If only stateView is absent, deviceList and refreshBtn were found but are discarded, and the
    // message names the stateView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four child views of the activity_print_label layout: printBtn,
 * searchEdit, skuList and stateView. The inflate overloads build the layout and pass its root to
 * bind, which looks each id up, throws a NullPointerException naming the first one missing, and
 * otherwise returns an instance over the LinearLayout root.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class ActivityPrintLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final StateView stateView;

  private ActivityPrintLabelBinding(@NonNull LinearLayout rootView, @NonNull Button printBtn,
      @NonNull EditText searchEdit, @NonNull RecyclerView skuList, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.printBtn = printBtn;
    this.searchEdit = searchEdit;
    this.skuList = skuList;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes have nothing to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent; the view
    // is added separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run alphabetically, so if both printBtn and stateView are absent the message names
      // printBtn.
      id = R.id.printBtn;
      Button printBtn = rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.skuList;
      RecyclerView skuList = rootView.findViewById(id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // All four views exist at this point; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ActivityPrintLabelBinding((LinearLayout) rootView, printBtn, searchEdit, skuList,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

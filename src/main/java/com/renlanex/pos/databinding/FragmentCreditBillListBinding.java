/*
 * Wraps the fragment_credit_bill_list layout with typed fields for its two RecyclerViews, its
 * StateView and several TextViews. inflate creates the tree, optionally adds it to a parent, then
 * calls bind. bind resolves every id in alphabetical order and builds the binding through the
 * private constructor only when all are present; otherwise it throws, naming the first missing id.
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

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentCreditBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor and non-null in any instance
   * bind returns.
   */
  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final TextView chooseAllText;

  @NonNull
  public final TextView chooseNoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView revertText;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Private, and bind is its only caller; bind passes nothing null, so the constructor stores the
   * references without checks.
   */
  private FragmentCreditBillListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billList, @NonNull TextView chooseAllText,
      @NonNull TextView chooseNoText, @NonNull TextView nameText, @NonNull TextView numberText,
      @NonNull RecyclerView orderList, @NonNull TextView revertText,
      @NonNull StateView stateView, @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.billList = billList;
    this.chooseAllText = chooseAllText;
    this.chooseNoText = chooseNoText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.orderList = orderList;
    this.revertText = revertText;
    this.stateView = stateView;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false or come with a non-null parent; when true, the root joins
    // parent before bind, so a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.fragment_credit_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditBillListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Example: with billList, chooseAllText and chooseNoText found but nameText missing, id is
      // R.id.nameText at the break, and numberText through totalPriceText are not searched.
      id = R.id.billList;
      RecyclerView billList = rootView.findViewById(id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.chooseAllText;
      TextView chooseAllText = rootView.findViewById(id);
      if (chooseAllText == null) {
        break missingId;
      }

      id = R.id.chooseNoText;
      TextView chooseNoText = rootView.findViewById(id);
      if (chooseNoText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.revertText;
      TextView revertText = rootView.findViewById(id);
      if (revertText == null) {
        break missingId;
      }

      id = R.id.stateView;
      // This typed assignment casts the found view to StateView, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast on rootView still throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentCreditBillListBinding((LinearLayout) rootView, billList, chooseAllText,
          chooseNoText, nameText, numberText, orderList, revertText, stateView, totalPriceText);
    }
    // getResourceName gives the full name, for example "com.renlanex.pos:id/stateView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

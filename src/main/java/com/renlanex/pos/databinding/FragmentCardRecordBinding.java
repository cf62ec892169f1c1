/*
 * Binds the fragment_card_record layout, which holds three text views, a RecyclerView and a
 * StateView under a LinearLayout root. Both inflate overloads create the tree and pass it to bind.
 * bind checks the five ids in order and builds the instance only when all are found, otherwise it
 * throws a NullPointerException naming the first missing one.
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

/**
 * Every field is final and assigned once by the private constructor. getRoot returns the
 * LinearLayout that bind received.
 */
public final class FragmentCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView giftAmountText;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView timeText;

  private FragmentCardRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView giftAmountText, @NonNull RecyclerView recordList,
      @NonNull StateView stateView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.giftAmountText = giftAmountText;
    this.recordList = recordList;
    this.stateView = stateView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root. The parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_card_record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search. Example: if stateView is missing, amountText, giftAmountText
    // and recordList pass, and stateView is reported.
    missingId: {
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.giftAmountText;
      TextView giftAmountText = rootView.findViewById(id);
      if (giftAmountText == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // five lookups succeed.
      return new FragmentCardRecordBinding((LinearLayout) rootView, amountText, giftAmountText,
          recordList, stateView, timeText);
    }
    // getResourceName turns the missing id into a package:id/entry name, so the message does not
    // show a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

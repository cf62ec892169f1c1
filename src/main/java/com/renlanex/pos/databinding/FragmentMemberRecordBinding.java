/*
 * Holds the views of the fragment_member_record layout: three TextViews, a RecyclerView and a
 * StateView. inflate builds the tree from that layout and bind resolves each child by id. The
 * private constructor runs only after all five lookups return non-null, so every public field of
 * an instance refers to a view found in the tree. A missing view ends bind with a
 * NullPointerException carrying the resource name of the first one not found.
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

public final class FragmentMemberRecordBinding implements ViewBinding {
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

  /**
   * Reachable only through bind, which passes the five views in declaration order after their null
   * checks.
   */
  private FragmentMemberRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull TextView giftAmountText,
      @NonNull RecyclerView recordList, @NonNull StateView stateView, @NonNull TextView timeText) {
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
  public static FragmentMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_member_record, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: amountText, giftAmountText, recordList, stateView, timeText. The first one
   * that comes back null decides the id in the exception.
   */
  @NonNull
  public static FragmentMemberRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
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

      // All five views were found, so the instance is complete; the cast requires a LinearLayout
      // root.
      return new FragmentMemberRecordBinding((LinearLayout) rootView, amountText, giftAmountText,
          recordList, stateView, timeText);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

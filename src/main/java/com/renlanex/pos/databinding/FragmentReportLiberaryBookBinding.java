/*
 * Binds the library book report layout: a LinearLayout root holding a time selector, a StateView,
 * a rank list, a list container and six TextViews, two of them named as buttons. inflate produces
 * the tree and passes it to bind. bind resolves all ten ids in field order and throws a
 * NullPointerException with the resource name of the first one missing.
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
import com.renlanex.pos.widget.ReportTimeLayout;

public final class FragmentReportLiberaryBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * borrowBtn and giveBackBtn are typed as TextView, not Button, so the layout may use plain
   * TextViews under these ids and callers get only the TextView API.
   */
  @NonNull
  public final TextView borrowBtn;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView giveBackBtn;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView noReturnText;

  @NonNull
  public final TextView overLimitText;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ReportTimeLayout reportTimeLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView totalText;

  private FragmentReportLiberaryBookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView borrowBtn, @NonNull TextView detailText, @NonNull TextView giveBackBtn,
      @NonNull LinearLayout listLayout, @NonNull TextView noReturnText,
      @NonNull TextView overLimitText, @NonNull RecyclerView rankList,
      @NonNull ReportTimeLayout reportTimeLayout, @NonNull StateView stateView,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.borrowBtn = borrowBtn;
    this.detailText = detailText;
    this.giveBackBtn = giveBackBtn;
    this.listLayout = listLayout;
    this.noReturnText = noReturnText;
    this.overLimitText = overLimitText;
    this.rankList = rankList;
    this.reportTimeLayout = reportTimeLayout;
    this.stateView = stateView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportLiberaryBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportLiberaryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is referenced exactly as spelled in the resources, so renaming the
    // layout file alone breaks compilation here.
    View root = inflater.inflate(R.layout.fragment_report_liberary_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportLiberaryBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With ten lookups, the last assignment before a break decides the message: a tree lacking
    // only totalText passes nine checks and reports totalText.
    missingId: {
      id = R.id.borrowBtn;
      TextView borrowBtn = rootView.findViewById(id);
      if (borrowBtn == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.giveBackBtn;
      TextView giveBackBtn = rootView.findViewById(id);
      if (giveBackBtn == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.noReturnText;
      TextView noReturnText = rootView.findViewById(id);
      if (noReturnText == null) {
        break missingId;
      }

      id = R.id.overLimitText;
      TextView overLimitText = rootView.findViewById(id);
      if (overLimitText == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.reportTimeLayout;
      ReportTimeLayout reportTimeLayout = rootView.findViewById(id);
      if (reportTimeLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // Six of the arguments are TextViews, so their positions must follow the constructor's
      // parameter order exactly. Swapping, say, detailText and totalText compiles and crosses the
      // two fields.
      return new FragmentReportLiberaryBookBinding((LinearLayout) rootView, borrowBtn, detailText,
          giveBackBtn, listLayout, noReturnText, overLimitText, rankList, reportTimeLayout,
          stateView, totalText);
    }
    // The thrown NullPointerException carries the id's full resource name, so the message points
    // at a layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

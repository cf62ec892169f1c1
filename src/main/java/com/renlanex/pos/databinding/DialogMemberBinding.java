/*
 * Binds the dialog_member layout to a RecyclerView for members, a search EditText, a StateView and
 * a title TextView, all under a LinearLayout root. inflate creates the layout and then calls bind.
 * bind resolves each ID from the root in a fixed order and constructs the binding only when all
 * four lookups succeed. The fields are final, so a binding always refers to the views of the root
 * it was built from.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class DialogMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleText;

  private DialogMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView memberList,
      @NonNull EditText searchEdit, @NonNull StateView stateView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when requested, happens by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.memberList;
      // memberList is resolved first, so if it is absent, the other three IDs are never checked
      // and the error names memberList.
      RecyclerView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the lookups; only the cast of the
      // root can still throw here.
      return new DialogMemberBinding((LinearLayout) rootView, memberList, searchEdit, stateView,
          titleText);
    }
    // id keeps the value set just before the failed lookup. For example, if stateView is missing,
    // id is the stateView ID and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

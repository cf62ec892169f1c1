/*
 * Binds the layout_reader view tree: a LinearLayout root plus fourteen required children, held as
 * public final fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up the children in a fixed order and either builds the binding with all of them or throws
 * a NullPointerException naming the first id it could not find. Fields are set once, so they keep
 * pointing at the views found at bind time even if the tree changes later.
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

public final class LayoutReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final TextView depositBtn;

  @NonNull
  public final TextView depositText;

  /**
   * Typed as the stateview library's StateView, so the view with this id must be of that class. A
   * view of another type fails bind with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final StateView detailState;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView lateFeeBtn;

  @NonNull
  public final TextView lateFeeText;

  @NonNull
  public final TextView maxCountText;

  @NonNull
  public final TextView nameText;

  /**
   * A RecyclerView shows nothing until the caller gives it an adapter and a layout manager; bind
   * only finds it.
   */
  @NonNull
  public final RecyclerView noReturnList;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView remarkText;

  private LayoutReaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView createdTimeText, @NonNull TextView depositBtn,
      @NonNull TextView depositText, @NonNull StateView detailState, @NonNull TextView editBtn,
      @NonNull TextView idText, @NonNull TextView lateFeeBtn, @NonNull TextView lateFeeText,
      @NonNull TextView maxCountText, @NonNull TextView nameText,
      @NonNull RecyclerView noReturnList, @NonNull TextView phoneText,
      @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.createdTimeText = createdTimeText;
    this.depositBtn = depositBtn;
    this.depositText = depositText;
    this.detailState = detailState;
    this.editBtn = editBtn;
    this.idText = idText;
    this.lateFeeBtn = lateFeeBtn;
    this.lateFeeText = lateFeeText;
    this.maxCountText = maxCountText;
    this.nameText = nameText;
    this.noReturnList = noReturnList;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws a plain NullPointerException at the first findViewById call, before any
   * id-specific message is built.
   */
  @NonNull
  public static LayoutReaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match. id is
      // reassigned before each lookup, so after a break it holds the id that failed.
      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        // Leaves the labeled block and skips the constructor call, landing on the throw with id
        // still set.
        break missingId;
      }

      id = R.id.createdTimeText;
      TextView createdTimeText = rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      TextView depositBtn = rootView.findViewById(id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositText;
      TextView depositText = rootView.findViewById(id);
      if (depositText == null) {
        break missingId;
      }

      // Lookup order decides the message. If depositText and remarkText are both missing, the
      // error names depositText, because it is checked first.
      id = R.id.detailState;
      StateView detailState = rootView.findViewById(id);
      if (detailState == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.lateFeeBtn;
      TextView lateFeeBtn = rootView.findViewById(id);
      if (lateFeeBtn == null) {
        break missingId;
      }

      id = R.id.lateFeeText;
      TextView lateFeeText = rootView.findViewById(id);
      if (lateFeeText == null) {
        break missingId;
      }

      id = R.id.maxCountText;
      TextView maxCountText = rootView.findViewById(id);
      if (maxCountText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noReturnList;
      // The generic findViewById result is cast to RecyclerView here, so a view of another type
      // with this id throws ClassCastException.
      RecyclerView noReturnList = rootView.findViewById(id);
      if (noReturnList == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A root of another type
      // therefore fails here with ClassCastException, not with a missing-view message.
      return new LayoutReaderBinding((LinearLayout) rootView, btnLayout, createdTimeText,
          depositBtn, depositText, detailState, editBtn, idText, lateFeeBtn, lateFeeText,
          maxCountText, nameText, noReturnList, phoneText, remarkText);
    }
    // Turns the int id into its full resource name, such as com.renlanex.pos:id/btnLayout, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

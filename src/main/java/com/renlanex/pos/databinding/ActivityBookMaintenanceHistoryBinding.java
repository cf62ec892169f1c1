/*
 * Keeps typed references to the fifteen views of the activity_book_maintenance_history layout,
 * among them two RecyclerViews, two StateViews and a HistoryTimeLayout widget from the project.
 * Either inflate overload creates the layout detached and passes its root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Only when every view is found does it call the private constructor, so
 * each public final field is non-null from construction on.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;
import com.renlanex.pos.widget.HistoryTimeLayout;

/**
 * Instances are created only in bind, because the constructor is private.
 */
public final class ActivityBookMaintenanceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  /**
   * One of two StateView fields in this binding. Each has its own id, detailState and listState,
   * so each is looked up and addressed separately.
   */
  @NonNull
  public final StateView detailState;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView historyInfoText;

  /**
   * HistoryTimeLayout comes from the project's own widget package. It is found by id the same way
   * as the framework views, and a view with this id of another class would fail with a
   * ClassCastException.
   */
  @NonNull
  public final HistoryTimeLayout historyTimeLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final StateView listState;

  /**
   * One of two RecyclerView fields, kept apart from bookList by its own id maintenanceList.
   */
  @NonNull
  public final RecyclerView maintenanceList;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView timeArrowImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Assigns the references only. Because bind has already checked every argument for null, no
   * further checks are made here.
   */
  private ActivityBookMaintenanceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookList, @NonNull StateView detailState,
      @NonNull LinearLayout editLayout, @NonNull TextView historyInfoText,
      @NonNull HistoryTimeLayout historyTimeLayout, @NonNull TextView idText,
      @NonNull StateView listState, @NonNull RecyclerView maintenanceList,
      @NonNull TextView operatorText, @NonNull TextView orderTimeText,
      @NonNull TextView remarkText, @NonNull EditText searchEdit,
      @NonNull ImageView timeArrowImage, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.detailState = detailState;
    this.editLayout = editLayout;
    this.historyInfoText = historyInfoText;
    this.historyTimeLayout = historyTimeLayout;
    this.idText = idText;
    this.listState = listState;
    this.maintenanceList = maintenanceList;
    this.operatorText = operatorText;
    this.orderTimeText = orderTimeText;
    this.remarkText = remarkText;
    this.searchEdit = searchEdit;
    this.timeArrowImage = timeArrowImage;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and its layout_ attributes have no parent to
    // apply them. The caller has to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root, which bind needs,
    // rather than the parent. The parent is still passed so it can create layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_book_maintenance_history, parent, false);
    if (attachToParent) {
      // Adding the view here requires a non-null parent. Passing true with a null parent throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookMaintenanceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup overwrites this value first, so after a failed lookup it holds the id of the
    // view that was not found.
    int id;
    // A failed lookup breaks to the throw below, and the return inside the block is reached only
    // when all fifteen views are present.
    missingId: {
      id = R.id.bookList;
      // findViewById searches rootView and all of its descendants. Since lookups go in order, a
      // layout missing both editLayout and timeText reports only editLayout.
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.detailState;
      StateView detailState = rootView.findViewById(id);
      if (detailState == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.historyInfoText;
      TextView historyInfoText = rootView.findViewById(id);
      if (historyInfoText == null) {
        break missingId;
      }

      id = R.id.historyTimeLayout;
      HistoryTimeLayout historyTimeLayout = rootView.findViewById(id);
      if (historyTimeLayout == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.listState;
      StateView listState = rootView.findViewById(id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.maintenanceList;
      RecyclerView maintenanceList = rootView.findViewById(id);
      if (maintenanceList == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.orderTimeText;
      TextView orderTimeText = rootView.findViewById(id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.timeArrowImage;
      ImageView timeArrowImage = rootView.findViewById(id);
      if (timeArrowImage == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found. A root of another
      // type throws a ClassCastException here instead of the missing-view exception.
      return new ActivityBookMaintenanceHistoryBinding((LinearLayout) rootView, bookList,
          detailState, editLayout, historyInfoText, historyTimeLayout, idText, listState,
          maintenanceList, operatorText, orderTimeText, remarkText, searchEdit, timeArrowImage,
          timeLayout, timeText);
    }
    // getResourceName turns the saved id into a package:type/entry name. For example, a missing
    // searchEdit is reported with a name ending in id/searchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, so the @NonNull fields never hold
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 14 views of R.layout.activity_express_history. These include two
 * StateView instances, two RecyclerViews and a HistoryTimeLayout from this app's widget package.
 * The inflate overloads build the tree and hand its root to bind. bind checks each id in turn. It
 * then either builds the object through the private constructor or throws a NullPointerException
 * naming the first absent id. Fields are final, so a binding stays tied to one view tree.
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

public final class ActivityExpressHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * detailState and listState are both StateView. The constructor and the call in bind take them
   * by position, so swapping them would compile but mix up the two views.
   */
  @NonNull
  public final StateView detailState;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RecyclerView expressList;

  @NonNull
  public final TextView expressTimeText;

  /**
   * Found like any other view. If the layout puts a class other than HistoryTimeLayout under
   * R.id.historyTimeLayout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HistoryTimeLayout historyTimeLayout;

  @NonNull
  public final StateView listState;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final ImageView timeArrowImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final TextView title4Text;

  /**
   * Parameter order matches field order, alphabetical by id name. The signature, the assignments
   * and the call in bind must change together.
   */
  private ActivityExpressHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull StateView detailState, @NonNull LinearLayout editLayout,
      @NonNull RecyclerView expressList, @NonNull TextView expressTimeText,
      @NonNull HistoryTimeLayout historyTimeLayout, @NonNull StateView listState,
      @NonNull TextView operatorText, @NonNull EditText searchEdit, @NonNull RecyclerView skuList,
      @NonNull ImageView timeArrowImage, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeText, @NonNull TextView title3Text, @NonNull TextView title4Text) {
    this.rootView = rootView;
    this.detailState = detailState;
    this.editLayout = editLayout;
    this.expressList = expressList;
    this.expressTimeText = expressTimeText;
    this.historyTimeLayout = historyTimeLayout;
    this.listState = listState;
    this.operatorText = operatorText;
    this.searchEdit = searchEdit;
    this.skuList = skuList;
    this.timeArrowImage = timeArrowImage;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.title3Text = title3Text;
    this.title4Text = title4Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives false to the inflater so it returns the layout root instead of parent, then attaches by
   * hand. attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static ActivityExpressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_express_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup. Example: if timeLayout is missing, the ten views before
    // it are found, id equals R.id.timeLayout at the break, and the error names that id.
    missingId: {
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

      id = R.id.expressList;
      RecyclerView expressList = rootView.findViewById(id);
      if (expressList == null) {
        break missingId;
      }

      id = R.id.expressTimeText;
      TextView expressTimeText = rootView.findViewById(id);
      if (expressTimeText == null) {
        break missingId;
      }

      id = R.id.historyTimeLayout;
      HistoryTimeLayout historyTimeLayout = rootView.findViewById(id);
      if (historyTimeLayout == null) {
        break missingId;
      }

      id = R.id.listState;
      StateView listState = rootView.findViewById(id);
      if (listState == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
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

      id = R.id.title3Text;
      TextView title3Text = rootView.findViewById(id);
      if (title3Text == null) {
        break missingId;
      }

      id = R.id.title4Text;
      TextView title4Text = rootView.findViewById(id);
      if (title4Text == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed. The cast requires the view passed to bind to be
      // a LinearLayout.
      return new ActivityExpressHistoryBinding((LinearLayout) rootView, detailState, editLayout,
          expressList, expressTimeText, historyTimeLayout, listState, operatorText, searchEdit,
          skuList, timeArrowImage, timeLayout, timeText, title3Text, title4Text);
    }
    // getResourceName turns the int id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

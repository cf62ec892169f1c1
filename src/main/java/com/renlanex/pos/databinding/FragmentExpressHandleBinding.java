/*
 * Inflates or wraps the fragment_express_handle layout and holds its LinearLayout root plus eleven
 * child views: two LinearLayouts (billLayout, noBillLayout), three Buttons, three TextViews, an
 * ImageView, an EditText and the skuList RecyclerView. The inflate overloads build the view tree
 * and call bind, which resolves every child once in a fixed order and passes them to the private
 * constructor. Because that constructor is private, instances come only through bind, so each
 * public field is non-null whenever a binding exists. A missing id makes bind throw a
 * NullPointerException naming that id, and no binding is created.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentExpressHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView emptyInfoText;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final LinearLayout noBillLayout;

  @NonNull
  public final TextView numbertext;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView typeText;

  /**
   * Takes the root followed by the eleven children in the same alphabetical order used for the
   * fields and for the lookups in bind.
   */
  private FragmentExpressHandleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull Button clearBtn, @NonNull ImageView deleteImage,
      @NonNull TextView emptyInfoText, @NonNull Button historyBtn,
      @NonNull LinearLayout noBillLayout, @NonNull TextView numbertext,
      @NonNull EditText searchEdit, @NonNull RecyclerView skuList, @NonNull Button submitBtn,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.clearBtn = clearBtn;
    this.deleteImage = deleteImage;
    this.emptyInfoText = emptyInfoText;
    this.historyBtn = historyBtn;
    this.noBillLayout = noBillLayout;
    this.numbertext = numbertext;
    this.searchEdit = searchEdit;
    this.skuList = skuList;
    this.submitBtn = submitBtn;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout parameters; the inflated root stays detached until the check
    // below.
    View root = inflater.inflate(R.layout.fragment_express_handle, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressHandleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eleven lookups run in field order, and each reassigns id first so a break reports the
    // right view. For example, if searchEdit, the eighth lookup, is absent, the seven views
    // already found are discarded, skuList, submitBtn and typeText are never searched, and the
    // message names the searchEdit id.
    missingId: {
      id = R.id.billLayout;
      LinearLayout billLayout = rootView.findViewById(id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.emptyInfoText;
      TextView emptyInfoText = rootView.findViewById(id);
      if (emptyInfoText == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      Button historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.noBillLayout;
      LinearLayout noBillLayout = rootView.findViewById(id);
      if (noBillLayout == null) {
        break missingId;
      }

      id = R.id.numbertext;
      TextView numbertext = rootView.findViewById(id);
      if (numbertext == null) {
        break missingId;
      }

      // The id is resolved inside rootView's whole subtree, so searchEdit may sit at any depth in
      // the layout, not only as a direct child.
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

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a LinearLayout.
      return new FragmentExpressHandleBinding((LinearLayout) rootView, billLayout, clearBtn,
          deleteImage, emptyInfoText, historyBtn, noBillLayout, numbertext, searchEdit, skuList,
          submitBtn, typeText);
    }
    // Only reached through a break, when id holds the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

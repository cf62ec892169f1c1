/*
 * Inflates or wraps the fragment_express_query layout and holds its LinearLayout root plus
 * deleteImage, expressList, layoutContent, searchEdit and a StateView from the nukc stateview
 * library. The inflate overloads produce the view tree and call bind, which resolves all five
 * children once and stores them in final fields. bind throws a NullPointerException naming the
 * first missing id, so callers get a fully populated binding or none.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentExpressQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RecyclerView expressList;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final StateView stateView;

  private FragmentExpressQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImage, @NonNull RecyclerView expressList,
      @NonNull LinearLayout layoutContent, @NonNull EditText searchEdit,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.expressList = expressList;
    this.layoutContent = layoutContent;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflated root is returned, with parent used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_express_query, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run deleteImage, expressList, layout_content, searchEdit, stateView; a missing
    // expressList means the last three are never searched.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.expressList;
      RecyclerView expressList = rootView.findViewById(id);
      if (expressList == null) {
        break missingId;
      }

      // The resource id is written layout_content, while the field that receives the view is
      // layoutContent.
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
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

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentExpressQueryBinding((LinearLayout) rootView, deleteImage, expressList,
          layoutContent, searchEdit, stateView);
    }
    // The message uses the resource name of the id left by the break, so a missing layoutContent
    // view is reported as layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

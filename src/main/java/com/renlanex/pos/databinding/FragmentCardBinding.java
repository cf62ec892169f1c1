/*
 * Binds the fragment_card layout, which holds two buttons with card-type names, a read button, an
 * image and a search field under a LinearLayout root. Both inflate overloads inflate the tree and
 * call bind. bind finds all five ids in a fixed order and builds the instance only if each one is
 * present, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final, is set only by the private constructor, and refers to a view inside the
   * tree returned by getRoot.
   */
  @NonNull
  public final Button icCardBtn;

  @NonNull
  public final Button magneticCardBtn;

  @NonNull
  public final ImageView onlinePayImage;

  @NonNull
  public final Button readBtn;

  @NonNull
  public final EditText searchEdit;

  private FragmentCardBinding(@NonNull LinearLayout rootView, @NonNull Button icCardBtn,
      @NonNull Button magneticCardBtn, @NonNull ImageView onlinePayImage, @NonNull Button readBtn,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.icCardBtn = icCardBtn;
    this.magneticCardBtn = magneticCardBtn;
    this.onlinePayImage = onlinePayImage;
    this.readBtn = readBtn;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. Example: if readBtn is missing, three lookups
    // pass, id becomes R.id.readBtn, and that name appears in the exception.
    missingId: {
      id = R.id.icCardBtn;
      // A view with this id but a different class throws ClassCastException at this assignment
      // instead of breaking out.
      Button icCardBtn = rootView.findViewById(id);
      if (icCardBtn == null) {
        break missingId;
      }

      id = R.id.magneticCardBtn;
      Button magneticCardBtn = rootView.findViewById(id);
      if (magneticCardBtn == null) {
        break missingId;
      }

      id = R.id.onlinePayImage;
      ImageView onlinePayImage = rootView.findViewById(id);
      if (onlinePayImage == null) {
        break missingId;
      }

      id = R.id.readBtn;
      Button readBtn = rootView.findViewById(id);
      if (readBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentCardBinding((LinearLayout) rootView, icCardBtn, magneticCardBtn,
          onlinePayImage, readBtn, searchEdit);
    }
    // Reachable only after a break, so id identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

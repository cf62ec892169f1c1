/*
 * Binds the activity_member_edit layout: inflate builds the tree and bind finds each required
 * child by ID, then stores them as final, typed fields behind a LinearLayout root. Any absent ID
 * stops binding with a NullPointerException that names it, so a returned binding always has every
 * field set. No text, listeners or adapters are applied here.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

/**
 * Created only through bind; getRoot hands back the LinearLayout root for placing on screen.
 */
public final class ActivityMemberEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final EditText cardEdit;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Bound empty: this class gives the Spinner no adapter, so its entries and selection handling
   * come from the caller.
   */
  @NonNull
  public final Spinner levelSpinner;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final StateView stateView;

  /**
   * Parameters are positional and several share the EditText type, so the order here must match
   * the call in bind exactly, or fields would point at the wrong inputs.
   */
  private ActivityMemberEditBinding(@NonNull LinearLayout rootView, @NonNull EditText addressEdit,
      @NonNull TextView birthText, @NonNull EditText cardEdit, @NonNull LinearLayout cardLayout,
      @NonNull Spinner levelSpinner, @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
      @NonNull EditText remarkEdit, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.birthText = birthText;
    this.cardEdit = cardEdit;
    this.cardLayout = cardLayout;
    this.levelSpinner = levelSpinner;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve LayoutParams; attaching is deferred to the addView
    // call below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_member_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberEditBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each check sets id before searching, so a break leaves id on the first missing view in this
    // order. For instance, if cardLayout and stateView are both absent, cardLayout is reported.
    missingId: {
      id = R.id.addressEdit;
      EditText addressEdit = rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.birthText;
      TextView birthText = rootView.findViewById(id);
      if (birthText == null) {
        break missingId;
      }

      id = R.id.cardEdit;
      EditText cardEdit = rootView.findViewById(id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.levelSpinner;
      Spinner levelSpinner = rootView.findViewById(id);
      if (levelSpinner == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all nine lookups succeed; any other root
      // type throws ClassCastException here.
      return new ActivityMemberEditBinding((LinearLayout) rootView, addressEdit, birthText, cardEdit,
          cardLayout, levelSpinner, nameEdit, phoneEdit, remarkEdit, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

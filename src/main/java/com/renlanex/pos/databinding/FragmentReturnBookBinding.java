/*
 * Connects the views of the fragment_return_book layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order. Only when all ten are found does it
 * build the object through the private constructor, and the first missing id aborts with a
 * NullPointerException. The fields are final, so one instance stays tied to one view tree.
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

import com.github.nukc.stateview.StateView;
import com.renlanex.pos.R;

public final class FragmentReturnBookBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. bind casts the inflated root to LinearLayout,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView purchaseTaxText;

  @NonNull
  public final Button readerBtn;

  @NonNull
  public final TextView readerCardText;

  @NonNull
  public final TextView readerContentText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView totalText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which keeps the
   * NonNull annotations on the fields true.
   */
  private FragmentReturnBookBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookList,
      @NonNull ImageView deleteImage, @NonNull TextView purchaseTaxText, @NonNull Button readerBtn,
      @NonNull TextView readerCardText, @NonNull TextView readerContentText,
      @NonNull EditText searchEdit, @NonNull StateView stateView, @NonNull Button submitBtn,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.deleteImage = deleteImage;
    this.purchaseTaxText = purchaseTaxText;
    this.readerBtn = readerBtn;
    this.readerCardText = readerCardText;
    this.readerContentText = readerContentText;
    this.searchEdit = searchEdit;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it supplies layout
   * parameters without the view being added. Attaching is done by addView below, so attachToParent
   * set to true needs a non-null parent.
   */
  @NonNull
  public static FragmentReturnBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, and getRoot later returns this same root
    // object.
    return bind(root);
  }

  @NonNull
  public static FragmentReturnBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookList;
      RecyclerView bookList = (RecyclerView) rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.purchaseTaxText;
      TextView purchaseTaxText = (TextView) rootView.findViewById(id);
      if (purchaseTaxText == null) {
        break missingId;
      }

      id = R.id.readerBtn;
      Button readerBtn = (Button) rootView.findViewById(id);
      if (readerBtn == null) {
        break missingId;
      }

      id = R.id.readerCardText;
      TextView readerCardText = (TextView) rootView.findViewById(id);
      if (readerCardText == null) {
        break missingId;
      }

      id = R.id.readerContentText;
      TextView readerContentText = (TextView) rootView.findViewById(id);
      if (readerContentText == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = (StateView) rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. For example, a layout lacking searchEdit stops
      // at the searchEdit check with id left at R.id.searchEdit, and stateView, submitBtn and
      // totalText are never searched.
      return new FragmentReturnBookBinding((LinearLayout) rootView, bookList, deleteImage,
          purchaseTaxText, readerBtn, readerCardText, readerContentText, searchEdit, stateView,
          submitBtn, totalText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

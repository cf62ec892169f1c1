/*
 * Binds the dialog_book_maintenance layout: inflate creates the view tree from that layout and
 * delegates to bind. bind looks up eight children under the LinearLayout root, including an
 * ImageView and an EditText along with six TextViews, and stores them in final fields. Callers use
 * the fields directly after binding. A missing view stops the search and throws with the name of
 * the first missing ID, so no binding exists with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class DialogBookMaintenanceBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it, for example to be set as dialog content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  /**
   * The only editable field in this binding; reading its text is left to callers.
   */
  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private constructor reached only after bind has confirmed all eight children.
   */
  private DialogBookMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookImage, @NonNull TextView closeBtn, @NonNull TextView codeText,
      @NonNull TextView contentText, @NonNull TextView nameText, @NonNull EditText remarkEdit,
      @NonNull TextView submitBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.closeBtn = closeBtn;
    this.codeText = codeText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.remarkEdit = remarkEdit;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back so the call returns the inflated layout root instead of the parent,
    // while a non-null parent still sizes the layout parameters.
    View root = inflater.inflate(R.layout.dialog_book_maintenance, parent, false);
    // With attachToParent true, a non-null parent is required for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id, searches, and breaks on null, so id always reflects the lookup that
    // failed and later views are left unsearched.
    missingId: {
      id = R.id.bookImage;
      // A view found under this ID but of another type throws ClassCastException at this
      // assignment instead of breaking.
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remarkEdit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast requires the supplied root to be
      // a LinearLayout.
      return new DialogBookMaintenanceBinding((LinearLayout) rootView, bookImage, closeBtn,
          codeText, contentText, nameText, remarkEdit, submitBtn, titleText);
    }
    // The ID number becomes a resource name; with remarkEdit absent, id is R.id.remarkEdit and its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

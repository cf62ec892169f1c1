/*
 * Binds the five text views of the item_book_history layout to public final fields. The two
 * inflate overloads create the tree and delegate to bind. bind looks up each view by id in a fixed
 * order and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ItemBookHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView createdTimeText;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView readerText;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so that only bind can create an instance, and only after all five lookups succeed.
   */
  private ItemBookHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull TextView createdTimeText, @NonNull TextView operatorText,
      @NonNull TextView readerText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.createdTimeText = createdTimeText;
    this.operatorText = operatorText;
    this.readerText = readerText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.codeText;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup.
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.createdTimeText;
      TextView createdTimeText = rootView.findViewById(id);
      if (createdTimeText == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = rootView.findViewById(id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.readerText;
      TextView readerText = rootView.findViewById(id);
      if (readerText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemBookHistoryBinding((LinearLayout) rootView, codeText, createdTimeText,
          operatorText, readerText, typeText);
    }
    // For example, if codeText and createdTimeText are found but operatorText is not, id still
    // holds R.id.operatorText here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the ten views of the activity_book_history layout: a RecyclerView, a
 * StateView and eight TextViews. inflate builds the layout and hands its root to bind, which looks
 * up each view by id in a fixed order. If one is absent, bind throws with its resource name;
 * otherwise it calls the private constructor. The fields are final and never reassigned.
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

/**
 * The constructor is private, so every instance comes from bind after each view has been checked
 * for null.
 */
public final class ActivityBookHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView isbnText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final TextView timeStartText;

  @NonNull
  public final TextView typeText;

  /**
   * Stores the references without checking them, because bind has already made sure none of them
   * is null.
   */
  private ActivityBookHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyList, @NonNull TextView isbnText, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView positionText, @NonNull TextView publisherText,
      @NonNull StateView stateView, @NonNull TextView timeEndText, @NonNull TextView timeStartText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.isbnText = isbnText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.positionText = positionText;
    this.publisherText = publisherText;
    this.stateView = stateView;
    this.timeEndText = timeEndText;
    this.timeStartText = timeStartText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached. Placing it into a container is up
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root and not
    // the parent. When attaching is requested, the parent is added to by hand and must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookHistoryBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id of the missing view, which is what the
    // exception reports.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, so code after the
    // block runs only on failure.
    missingId: {
      id = R.id.historyList;
      // The type is taken from the assignment. A view with this id that is not a RecyclerView
      // would throw a ClassCastException rather than return null.
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.isbnText;
      TextView isbnText = rootView.findViewById(id);
      if (isbnText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = rootView.findViewById(id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.timeEndText;
      TextView timeEndText = rootView.findViewById(id);
      if (timeEndText == null) {
        break missingId;
      }

      id = R.id.timeStartText;
      TextView timeStartText = rootView.findViewById(id);
      if (timeStartText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to LinearLayout here, so a
      // root of another type throws a ClassCastException instead of the missing-view exception.
      return new ActivityBookHistoryBinding((LinearLayout) rootView, historyList, isbnText,
          nameText, numberText, positionText, publisherText, stateView, timeEndText, timeStartText,
          typeText);
    }
    // For example, if timeEndText is absent, id still holds R.id.timeEndText, and the message ends
    // in id/timeEndText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the views of the layout_time_choose layout to typed fields: ten public view references plus
 * the root. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * each required child by id in a fixed order and takes the root itself as timeChooseLayout. It
 * throws on the first id that is absent, so a returned binding always has every field set. getRoot
 * then gives back the root that bind received.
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

/**
 * All fields are final and are assigned only in the private constructor, which only bind calls,
 * after every lookup has succeeded.
 */
public final class LayoutTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time30DaysText;

  @NonNull
  public final TextView time7DaysText;

  @NonNull
  public final TextView timeAllText;

  /**
   * This is the root view itself, not a child: bind casts rootView for it, so getRoot() and this
   * field refer to one object.
   */
  @NonNull
  public final LinearLayout timeChooseLayout;

  /**
   * Unlike timeChooseLayout, this one is found by id, so it is a distinct LinearLayout somewhere
   * inside the root.
   */
  @NonNull
  public final LinearLayout timeDetailLayout;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final TextView timeOtherText;

  @NonNull
  public final TextView timeStartText;

  @NonNull
  public final TextView timeTodayText;

  @NonNull
  public final TextView timeYesterdayText;

  private LayoutTimeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView time30DaysText, @NonNull TextView time7DaysText,
      @NonNull TextView timeAllText, @NonNull LinearLayout timeChooseLayout,
      @NonNull LinearLayout timeDetailLayout, @NonNull TextView timeEndText,
      @NonNull TextView timeOtherText, @NonNull TextView timeStartText,
      @NonNull TextView timeTodayText, @NonNull TextView timeYesterdayText) {
    this.rootView = rootView;
    this.time30DaysText = time30DaysText;
    this.time7DaysText = time7DaysText;
    this.timeAllText = timeAllText;
    this.timeChooseLayout = timeChooseLayout;
    this.timeDetailLayout = timeDetailLayout;
    this.timeEndText = timeEndText;
    this.timeOtherText = timeOtherText;
    this.timeStartText = timeStartText;
    this.timeTodayText = timeTodayText;
    this.timeYesterdayText = timeYesterdayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container layout params and is left detached
   * for the caller to place.
   */
  @NonNull
  public static LayoutTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root, not the
    // parent. When asked, the code adds the root to the parent explicitly. As a result, bind never
    // receives the parent by mistake.
    View root = inflater.inflate(R.layout.layout_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeChooseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Before each search, id is set to the id being looked up. When a search returns null, the
      // break leaves id naming exactly that view, and the later lookups are skipped.
      id = R.id.time30DaysText;
      TextView time30DaysText = rootView.findViewById(id);
      if (time30DaysText == null) {
        break missingId;
      }

      id = R.id.time7DaysText;
      TextView time7DaysText = rootView.findViewById(id);
      if (time7DaysText == null) {
        break missingId;
      }

      id = R.id.timeAllText;
      TextView timeAllText = rootView.findViewById(id);
      if (timeAllText == null) {
        break missingId;
      }

      // This cast needs no null check because rootView is non-null. A root of another type fails
      // here with ClassCastException before timeDetailLayout is searched.
      LinearLayout timeChooseLayout = (LinearLayout) rootView;

      id = R.id.timeDetailLayout;
      LinearLayout timeDetailLayout = rootView.findViewById(id);
      if (timeDetailLayout == null) {
        break missingId;
      }

      id = R.id.timeEndText;
      TextView timeEndText = rootView.findViewById(id);
      if (timeEndText == null) {
        break missingId;
      }

      id = R.id.timeOtherText;
      TextView timeOtherText = rootView.findViewById(id);
      if (timeOtherText == null) {
        break missingId;
      }

      id = R.id.timeStartText;
      TextView timeStartText = rootView.findViewById(id);
      if (timeStartText == null) {
        break missingId;
      }

      id = R.id.timeTodayText;
      TextView timeTodayText = rootView.findViewById(id);
      if (timeTodayText == null) {
        break missingId;
      }

      id = R.id.timeYesterdayText;
      TextView timeYesterdayText = rootView.findViewById(id);
      if (timeYesterdayText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and timeChooseLayout hold the
      // same reference.
      return new LayoutTimeChooseBinding((LinearLayout) rootView, time30DaysText, time7DaysText,
          timeAllText, timeChooseLayout, timeDetailLayout, timeEndText, timeOtherText, timeStartText,
          timeTodayText, timeYesterdayText);
    }
    // Only reached through a break. The resource name makes the error readable: for example, a
    // layout lacking timeEndText fails with that id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

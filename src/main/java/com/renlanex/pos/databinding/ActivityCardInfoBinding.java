/*
 * Ties the activity_card_info layout to typed references for twelve views under a LinearLayout
 * root. The inflate overloads read the layout and pass the tree to bind, which finds each id in a
 * fixed order. bind calls the private constructor only when all twelve are present, and otherwise
 * throws a NullPointerException naming the first id that is missing. The fields whose names end in
 * Btn are typed as TextView, so only TextView methods are available on them without a cast.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class ActivityCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView consumeRecordBtn;

  @NonNull
  public final TextView depositBtn;

  @NonNull
  public final TextView depositRecordBtn;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView giveBackBtn;

  @NonNull
  public final TextView idText;

  @NonNull
  public final FrameLayout layoutFrameCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pwdBtn;

  @NonNull
  public final TextView pwdText;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so bind is the only way in, and it passes only views it has checked are non-null.
   */
  private ActivityCardInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView consumeRecordBtn, @NonNull TextView depositBtn,
      @NonNull TextView depositRecordBtn, @NonNull TextView depositText,
      @NonNull TextView giveBackBtn, @NonNull TextView idText, @NonNull FrameLayout layoutFrameCard,
      @NonNull TextView nameText, @NonNull TextView pwdBtn, @NonNull TextView pwdText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.consumeRecordBtn = consumeRecordBtn;
    this.depositBtn = depositBtn;
    this.depositRecordBtn = depositRecordBtn;
    this.depositText = depositText;
    this.giveBackBtn = giveBackBtn;
    this.idText = idText;
    this.layoutFrameCard = layoutFrameCard;
    this.nameText = nameText;
    this.pwdBtn = pwdBtn;
    this.pwdText = pwdText;
    this.statusText = statusText;
  }

  /**
   * Returns the LinearLayout given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no layout parameters from a container.
   */
  @NonNull
  public static ActivityCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always passed as false to the inflater; the parent only supplies layout parameters.
   * When attachToParent is true, addView adds the root, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below, or binding fails with a
   * ClassCastException or the missing-view error.
   */
  @NonNull
  public static ActivityCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.consumeRecordBtn;
      TextView consumeRecordBtn = rootView.findViewById(id);
      if (consumeRecordBtn == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      TextView depositBtn = rootView.findViewById(id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositRecordBtn;
      TextView depositRecordBtn = rootView.findViewById(id);
      if (depositRecordBtn == null) {
        break missingId;
      }

      id = R.id.depositText;
      TextView depositText = rootView.findViewById(id);
      if (depositText == null) {
        break missingId;
      }

      id = R.id.giveBackBtn;
      TextView giveBackBtn = rootView.findViewById(id);
      if (giveBackBtn == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      // The layout id is layout_frame_card, while the field is named layoutFrameCard; code that
      // looks the view up directly must use the layout's spelling.
      id = R.id.layout_frame_card;
      FrameLayout layoutFrameCard = rootView.findViewById(id);
      if (layoutFrameCard == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pwdBtn;
      TextView pwdBtn = rootView.findViewById(id);
      if (pwdBtn == null) {
        break missingId;
      }

      id = R.id.pwdText;
      TextView pwdText = rootView.findViewById(id);
      if (pwdText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned non-null views.
      return new ActivityCardInfoBinding((LinearLayout) rootView, amountText, consumeRecordBtn,
          depositBtn, depositRecordBtn, depositText, giveBackBtn, idText, layoutFrameCard, nameText,
          pwdBtn, pwdText, statusText);
    }
    // For example, if statusText alone is missing, every earlier check passes, id ends as
    // R.id.statusText, and the message ends in id/statusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirteen child views of the activity_pay_type_setting layout: six
 * LinearLayouts, six RadioButtons and typeRg. The inflate overloads inflate that layout and pass
 * the root to bind, and bind may also be called on a root inflated elsewhere. bind resolves the
 * ids one by one, throws a NullPointerException naming the first id it cannot find, and otherwise
 * builds an instance whose public fields are set once and never change. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;
import com.renlanex.pos.widget.MutilRadioGroup;

public final class ActivityPayTypeSettingBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final RadioButton alipayRb;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final RadioButton bookRb;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RadioButton cardRb;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final RadioButton cashRb;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final RadioButton scanRb;

  @NonNull
  public final MutilRadioGroup typeRg;

  @NonNull
  public final RadioButton webchatPayRb;

  @NonNull
  public final LinearLayout wechatPayLayout;

  /**
   * Private constructor, so instances come only from bind after each of the thirteen views has
   * been found.
   */
  private ActivityPayTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alipayLayout, @NonNull RadioButton alipayRb,
      @NonNull LinearLayout bookLayout, @NonNull RadioButton bookRb,
      @NonNull LinearLayout cardLayout, @NonNull RadioButton cardRb,
      @NonNull LinearLayout cashLayout, @NonNull RadioButton cashRb,
      @NonNull LinearLayout scanLayout, @NonNull RadioButton scanRb,
      @NonNull MutilRadioGroup typeRg, @NonNull RadioButton webchatPayRb,
      @NonNull LinearLayout wechatPayLayout) {
    this.rootView = rootView;
    this.alipayLayout = alipayLayout;
    this.alipayRb = alipayRb;
    this.bookLayout = bookLayout;
    this.bookRb = bookRb;
    this.cardLayout = cardLayout;
    this.cardRb = cardRb;
    this.cashLayout = cashLayout;
    this.cashRb = cashRb;
    this.scanLayout = scanLayout;
    this.scanRb = scanRb;
    this.typeRg = typeRg;
    this.webchatPayRb = webchatPayRb;
    this.wechatPayLayout = wechatPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it returns the parent
    // instead of the layout root and bind would search the wrong view. Passing the parent still
    // gives the root matching layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_pay_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTypeSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the id that failed; a full match returns from inside and skips it.
    missingId: {
      // Ids are checked alphabetically by name, so when several are missing only the first is
      // reported, e.g. with alipayRb and cashRb both absent the message names alipayRb.
      id = R.id.alipayLayout;
      LinearLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.alipayRb;
      RadioButton alipayRb = rootView.findViewById(id);
      if (alipayRb == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      LinearLayout bookLayout = rootView.findViewById(id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.bookRb;
      RadioButton bookRb = rootView.findViewById(id);
      if (bookRb == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardRb;
      RadioButton cardRb = rootView.findViewById(id);
      if (cardRb == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      LinearLayout cashLayout = rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cashRb;
      RadioButton cashRb = rootView.findViewById(id);
      if (cashRb == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      LinearLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scanRb;
      RadioButton scanRb = rootView.findViewById(id);
      if (scanRb == null) {
        break missingId;
      }

      id = R.id.typeRg;
      // findViewById's result is cast to MutilRadioGroup on assignment, so a view with this id of
      // an unrelated class throws ClassCastException here instead of the missing-view exception.
      MutilRadioGroup typeRg = rootView.findViewById(id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.webchatPayRb;
      // webchatPayRb and wechatPayLayout are spelled differently; each must match its own id in
      // the layout, and by the alphabetical order webchatPayRb is checked first.
      RadioButton webchatPayRb = rootView.findViewById(id);
      if (webchatPayRb == null) {
        break missingId;
      }

      id = R.id.wechatPayLayout;
      LinearLayout wechatPayLayout = rootView.findViewById(id);
      if (wechatPayLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPayTypeSettingBinding((LinearLayout) rootView, alipayLayout, alipayRb,
          bookLayout, bookRb, cardLayout, cardRb, cashLayout, cashRb, scanLayout, scanRb, typeRg,
          webchatPayRb, wechatPayLayout);
    }
    // The message carries the full package:type/entry name, e.g. a missing typeRg gives one ending
    // in id/typeRg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

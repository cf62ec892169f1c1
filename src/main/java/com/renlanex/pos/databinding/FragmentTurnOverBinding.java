/*
 * Collects the twenty-four child views of the fragment_turn_over layout (twenty-two TextViews, one
 * Button and one Spinner) into the final fields of one object. Callers get an instance from
 * inflate, which builds the tree and hands it to bind, or from bind on a tree they already hold.
 * bind looks up every id in the order the fields are declared and stops at the first one missing,
 * throwing with that view's resource name. An instance therefore exists only when the whole set
 * was found. The object only holds references and sets no text itself.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlanex.pos.R;

public final class FragmentTurnOverBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view bind received, cast to
   * LinearLayout, so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextView fields from here down to storeText are all found by id under the root.
   * findViewById searches the root and its descendants, so a view is found however deeply the
   * layout nests it.
   */
  @NonNull
  public final TextView cashRealNumberText;

  @NonNull
  public final TextView cashRealText;

  @NonNull
  public final TextView cashRefundNumberText;

  @NonNull
  public final TextView cashRefundText;

  @NonNull
  public final TextView cashTotalNumberText;

  @NonNull
  public final TextView cashTotalText;

  @NonNull
  public final TextView creditDetailText;

  @NonNull
  public final TextView creditNumberText;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView offDutyTimeText;

  @NonNull
  public final TextView onDutyTimeText;

  @NonNull
  public final TextView realText;

  @NonNull
  public final TextView receivingDetailText;

  @NonNull
  public final TextView receivingNumberText;

  @NonNull
  public final TextView receivingText;

  @NonNull
  public final TextView refundDetailText;

  @NonNull
  public final TextView refundNumberText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView storeDetailText;

  @NonNull
  public final TextView storeNumberText;

  @NonNull
  public final TextView storeText;

  /**
   * turnOverBtn and turnOverNumberSpinner are the only fields here that are not TextViews. bind
   * casts each view to its declared type, so changing a widget in the layout without changing the
   * field type fails with a ClassCastException at bind time.
   */
  @NonNull
  public final Button turnOverBtn;

  @NonNull
  public final Spinner turnOverNumberSpinner;

  /**
   * Private, so every instance comes from bind, which passes only non-null views and so keeps the
   * NonNull annotations on the fields true.
   */
  private FragmentTurnOverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashRealNumberText, @NonNull TextView cashRealText,
      @NonNull TextView cashRefundNumberText, @NonNull TextView cashRefundText,
      @NonNull TextView cashTotalNumberText, @NonNull TextView cashTotalText,
      @NonNull TextView creditDetailText, @NonNull TextView creditNumberText,
      @NonNull TextView creditText, @NonNull TextView nameText, @NonNull TextView offDutyTimeText,
      @NonNull TextView onDutyTimeText, @NonNull TextView realText,
      @NonNull TextView receivingDetailText, @NonNull TextView receivingNumberText,
      @NonNull TextView receivingText, @NonNull TextView refundDetailText,
      @NonNull TextView refundNumberText, @NonNull TextView refundText,
      @NonNull TextView storeDetailText, @NonNull TextView storeNumberText,
      @NonNull TextView storeText, @NonNull Button turnOverBtn,
      @NonNull Spinner turnOverNumberSpinner) {
    this.rootView = rootView;
    this.cashRealNumberText = cashRealNumberText;
    this.cashRealText = cashRealText;
    this.cashRefundNumberText = cashRefundNumberText;
    this.cashRefundText = cashRefundText;
    this.cashTotalNumberText = cashTotalNumberText;
    this.cashTotalText = cashTotalText;
    this.creditDetailText = creditDetailText;
    this.creditNumberText = creditNumberText;
    this.creditText = creditText;
    this.nameText = nameText;
    this.offDutyTimeText = offDutyTimeText;
    this.onDutyTimeText = onDutyTimeText;
    this.realText = realText;
    this.receivingDetailText = receivingDetailText;
    this.receivingNumberText = receivingNumberText;
    this.receivingText = receivingText;
    this.refundDetailText = refundDetailText;
    this.refundNumberText = refundNumberText;
    this.refundText = refundText;
    this.storeDetailText = storeDetailText;
    this.storeNumberText = storeNumberText;
    this.storeText = storeText;
    this.turnOverBtn = turnOverBtn;
    this.turnOverNumberSpinner = turnOverNumberSpinner;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy, so changes made through it show
   * in the view tree the fields belong to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from, and
   * the root stays unattached until the caller adds it.
   */
  @NonNull
  public static FragmentTurnOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, a parent that is present only lends layout parameters. The
    // addView call below attaches the root, so attachToParent set to true needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_turn_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound in both cases, attached or not, and the binding holds that same root
    // object.
    return bind(root);
  }

  @NonNull
  public static FragmentTurnOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so the labelled break leaves id naming the view
      // that failed. For instance, with nameText missing, the nine checks before it pass, id is
      // R.id.nameText, and none of the fourteen views after it are searched.
      id = R.id.cashRealNumberText;
      TextView cashRealNumberText = (TextView) rootView.findViewById(id);
      if (cashRealNumberText == null) {
        break missingId;
      }

      id = R.id.cashRealText;
      TextView cashRealText = (TextView) rootView.findViewById(id);
      if (cashRealText == null) {
        break missingId;
      }

      id = R.id.cashRefundNumberText;
      TextView cashRefundNumberText = (TextView) rootView.findViewById(id);
      if (cashRefundNumberText == null) {
        break missingId;
      }

      id = R.id.cashRefundText;
      TextView cashRefundText = (TextView) rootView.findViewById(id);
      if (cashRefundText == null) {
        break missingId;
      }

      id = R.id.cashTotalNumberText;
      TextView cashTotalNumberText = (TextView) rootView.findViewById(id);
      if (cashTotalNumberText == null) {
        break missingId;
      }

      id = R.id.cashTotalText;
      TextView cashTotalText = (TextView) rootView.findViewById(id);
      if (cashTotalText == null) {
        break missingId;
      }

      id = R.id.creditDetailText;
      TextView creditDetailText = (TextView) rootView.findViewById(id);
      if (creditDetailText == null) {
        break missingId;
      }

      id = R.id.creditNumberText;
      TextView creditNumberText = (TextView) rootView.findViewById(id);
      if (creditNumberText == null) {
        break missingId;
      }

      id = R.id.creditText;
      TextView creditText = (TextView) rootView.findViewById(id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.offDutyTimeText;
      TextView offDutyTimeText = (TextView) rootView.findViewById(id);
      if (offDutyTimeText == null) {
        break missingId;
      }

      id = R.id.onDutyTimeText;
      TextView onDutyTimeText = (TextView) rootView.findViewById(id);
      if (onDutyTimeText == null) {
        break missingId;
      }

      id = R.id.realText;
      TextView realText = (TextView) rootView.findViewById(id);
      if (realText == null) {
        break missingId;
      }

      id = R.id.receivingDetailText;
      TextView receivingDetailText = (TextView) rootView.findViewById(id);
      if (receivingDetailText == null) {
        break missingId;
      }

      id = R.id.receivingNumberText;
      TextView receivingNumberText = (TextView) rootView.findViewById(id);
      if (receivingNumberText == null) {
        break missingId;
      }

      id = R.id.receivingText;
      TextView receivingText = (TextView) rootView.findViewById(id);
      if (receivingText == null) {
        break missingId;
      }

      id = R.id.refundDetailText;
      TextView refundDetailText = (TextView) rootView.findViewById(id);
      if (refundDetailText == null) {
        break missingId;
      }

      id = R.id.refundNumberText;
      TextView refundNumberText = (TextView) rootView.findViewById(id);
      if (refundNumberText == null) {
        break missingId;
      }

      id = R.id.refundText;
      TextView refundText = (TextView) rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.storeDetailText;
      TextView storeDetailText = (TextView) rootView.findViewById(id);
      if (storeDetailText == null) {
        break missingId;
      }

      id = R.id.storeNumberText;
      TextView storeNumberText = (TextView) rootView.findViewById(id);
      if (storeNumberText == null) {
        break missingId;
      }

      id = R.id.storeText;
      TextView storeText = (TextView) rootView.findViewById(id);
      if (storeText == null) {
        break missingId;
      }

      id = R.id.turnOverBtn;
      Button turnOverBtn = (Button) rootView.findViewById(id);
      if (turnOverBtn == null) {
        break missingId;
      }

      // This is the last lookup, and passing this check is the only way to reach the constructor
      // call below.
      id = R.id.turnOverNumberSpinner;
      Spinner turnOverNumberSpinner = (Spinner) rootView.findViewById(id);
      if (turnOverNumberSpinner == null) {
        break missingId;
      }

      // All twenty-four views were found, so the object is built with them in the constructor's
      // parameter order, which matches the order the fields are declared.
      return new FragmentTurnOverBinding((LinearLayout) rootView, cashRealNumberText, cashRealText,
          cashRefundNumberText, cashRefundText, cashTotalNumberText, cashTotalText,
          creditDetailText, creditNumberText, creditText, nameText, offDutyTimeText, onDutyTimeText,
          realText, receivingDetailText, receivingNumberText, receivingText, refundDetailText,
          refundNumberText, refundText, storeDetailText, storeNumberText, storeText, turnOverBtn,
          turnOverNumberSpinner);
    }
    // getResourceName maps the failed numeric id back to its resource name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown before any instance exists, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

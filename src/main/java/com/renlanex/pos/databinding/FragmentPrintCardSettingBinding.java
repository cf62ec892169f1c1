/*
 * Holds typed references to every widget of the print-card settings layout, so callers reach each
 * widget through a field instead of repeating id lookups. The static inflate overloads build the
 * layout and pass its root to bind. bind looks up each widget by id, and only when all thirty-five
 * are found does it create an instance through the private constructor. If any widget is absent,
 * bind throws a NullPointerException naming the first missing id. All fields are final, so an
 * instance keeps the same views for its whole life.
 */
package com.renlanex.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renlanex.pos.R;

/**
 * Because the class is final and its constructor private, every instance comes from bind, either
 * directly or through inflate, which means each public field points at a view whose presence was
 * already checked.
 */
public final class FragmentPrintCardSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final SwitchMaterial closeSwitch;

  @NonNull
  public final ImageView commonArrowImage;

  @NonNull
  public final LinearLayout commonLayout;

  @NonNull
  public final Spinner commonNumberSpinner;

  @NonNull
  public final Spinner commonSizeSpinner;

  @NonNull
  public final TextView commonText;

  @NonNull
  public final EditText editFooter1;

  @NonNull
  public final EditText editFooter2;

  @NonNull
  public final EditText editFooter3;

  @NonNull
  public final EditText editFooter4;

  @NonNull
  public final EditText editFooter5;

  @NonNull
  public final ImageView footerArrowImage;

  @NonNull
  public final Spinner footerBlankSpinner;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView giftAmountText;

  @NonNull
  public final ImageView headerArrowImage;

  @NonNull
  public final EditText headerEdit;

  @NonNull
  public final Spinner headerImageSpinner;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final SwitchMaterial openSwitch;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final TextView textFooter1;

  @NonNull
  public final TextView textFooter2;

  @NonNull
  public final TextView textFooter3;

  @NonNull
  public final TextView textFooter4;

  @NonNull
  public final TextView textFooter5;

  @NonNull
  public final ScrollView ticketScroll;

  @NonNull
  public final TextView timeText;

  private FragmentPrintCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull SwitchMaterial closeSwitch,
      @NonNull ImageView commonArrowImage, @NonNull LinearLayout commonLayout,
      @NonNull Spinner commonNumberSpinner, @NonNull Spinner commonSizeSpinner,
      @NonNull TextView commonText, @NonNull EditText editFooter1, @NonNull EditText editFooter2,
      @NonNull EditText editFooter3, @NonNull EditText editFooter4, @NonNull EditText editFooter5,
      @NonNull ImageView footerArrowImage, @NonNull Spinner footerBlankSpinner,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull TextView giftAmountText, @NonNull ImageView headerArrowImage,
      @NonNull EditText headerEdit, @NonNull Spinner headerImageSpinner,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerText, @NonNull ImageView logoImage,
      @NonNull LinearLayout logoLayout, @NonNull SwitchMaterial openSwitch,
      @NonNull TextView orderIdText, @NonNull TextView shopNameText, @NonNull Button testBtn,
      @NonNull TextView textFooter1, @NonNull TextView textFooter2, @NonNull TextView textFooter3,
      @NonNull TextView textFooter4, @NonNull TextView textFooter5, @NonNull ScrollView ticketScroll,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.closeSwitch = closeSwitch;
    this.commonArrowImage = commonArrowImage;
    this.commonLayout = commonLayout;
    this.commonNumberSpinner = commonNumberSpinner;
    this.commonSizeSpinner = commonSizeSpinner;
    this.commonText = commonText;
    this.editFooter1 = editFooter1;
    this.editFooter2 = editFooter2;
    this.editFooter3 = editFooter3;
    this.editFooter4 = editFooter4;
    this.editFooter5 = editFooter5;
    this.footerArrowImage = footerArrowImage;
    this.footerBlankSpinner = footerBlankSpinner;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.giftAmountText = giftAmountText;
    this.headerArrowImage = headerArrowImage;
    this.headerEdit = headerEdit;
    this.headerImageSpinner = headerImageSpinner;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.logoImage = logoImage;
    this.logoLayout = logoLayout;
    this.openSwitch = openSwitch;
    this.orderIdText = orderIdText;
    this.shopNameText = shopNameText;
    this.testBtn = testBtn;
    this.textFooter1 = textFooter1;
    this.textFooter2 = textFooter2;
    this.textFooter3 = textFooter3;
    this.textFooter4 = textFooter4;
    this.textFooter5 = textFooter5;
    this.ticketScroll = ticketScroll;
    this.timeText = timeText;
  }

  /**
   * Returns the root passed to bind rather than inflating anew, so repeated calls return the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; it is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentPrintCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when the root is not attached, parent supplies the LayoutParams for it. When
   * attachToParent is true, parent must be non-null because it is dereferenced below.
   */
  @NonNull
  public static FragmentPrintCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false rather than attachToParent makes the inflater return the inflated root itself.
    // With true, LayoutInflater returns the parent instead, and bind would then search from the
    // parent and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_print_card_setting, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation ends in the same view tree as letting the inflater
      // attach, and it keeps the root reference that bind needs.
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Each widget is found with findViewById on rootView, which searches rootView and all its
   * descendants, and is cast to its declared type. rootView itself must be a LinearLayout, or the
   * final cast throws ClassCastException. The lookups run in alphabetical order of field name, so
   * when several views are absent, the exception names the earliest one in that order.
   */
  @NonNull
  public static FragmentPrintCardSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block has two exits. Reaching its return means every view was found. The code
    // after the block runs only when a lookup returned null and broke out, with id still holding
    // the id of that lookup.
    missingId: {
      id = R.id.amountText;
      // If the view with this id is not a TextView, this line throws ClassCastException instead of
      // the missing-view NullPointerException.
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // For example, if amountText is found but this lookup returns null, id stays
      // R.id.closeSwitch, the break skips every later lookup, and the exception message ends with
      // the resource name of closeSwitch.
      id = R.id.closeSwitch;
      SwitchMaterial closeSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (closeSwitch == null) {
        break missingId;
      }

      id = R.id.commonArrowImage;
      ImageView commonArrowImage = (ImageView) rootView.findViewById(id);
      if (commonArrowImage == null) {
        break missingId;
      }

      id = R.id.commonLayout;
      LinearLayout commonLayout = (LinearLayout) rootView.findViewById(id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.commonNumberSpinner;
      Spinner commonNumberSpinner = (Spinner) rootView.findViewById(id);
      if (commonNumberSpinner == null) {
        break missingId;
      }

      id = R.id.commonSizeSpinner;
      Spinner commonSizeSpinner = (Spinner) rootView.findViewById(id);
      if (commonSizeSpinner == null) {
        break missingId;
      }

      id = R.id.commonText;
      TextView commonText = (TextView) rootView.findViewById(id);
      if (commonText == null) {
        break missingId;
      }

      // The five editFooter fields are bound from ids written with underscores, edit_footer_1
      // through edit_footer_5, so each field name differs from its layout id, and a layout that
      // declares editFooter1 would fail here.
      id = R.id.edit_footer_1;
      EditText editFooter1 = (EditText) rootView.findViewById(id);
      if (editFooter1 == null) {
        break missingId;
      }

      id = R.id.edit_footer_2;
      EditText editFooter2 = (EditText) rootView.findViewById(id);
      if (editFooter2 == null) {
        break missingId;
      }

      id = R.id.edit_footer_3;
      EditText editFooter3 = (EditText) rootView.findViewById(id);
      if (editFooter3 == null) {
        break missingId;
      }

      id = R.id.edit_footer_4;
      EditText editFooter4 = (EditText) rootView.findViewById(id);
      if (editFooter4 == null) {
        break missingId;
      }

      id = R.id.edit_footer_5;
      EditText editFooter5 = (EditText) rootView.findViewById(id);
      if (editFooter5 == null) {
        break missingId;
      }

      id = R.id.footerArrowImage;
      ImageView footerArrowImage = (ImageView) rootView.findViewById(id);
      if (footerArrowImage == null) {
        break missingId;
      }

      id = R.id.footerBlankSpinner;
      Spinner footerBlankSpinner = (Spinner) rootView.findViewById(id);
      if (footerBlankSpinner == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.giftAmountText;
      TextView giftAmountText = (TextView) rootView.findViewById(id);
      if (giftAmountText == null) {
        break missingId;
      }

      id = R.id.headerArrowImage;
      ImageView headerArrowImage = (ImageView) rootView.findViewById(id);
      if (headerArrowImage == null) {
        break missingId;
      }

      id = R.id.headerEdit;
      EditText headerEdit = (EditText) rootView.findViewById(id);
      if (headerEdit == null) {
        break missingId;
      }

      id = R.id.headerImageSpinner;
      Spinner headerImageSpinner = (Spinner) rootView.findViewById(id);
      if (headerImageSpinner == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = (LinearLayout) rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.openSwitch;
      SwitchMaterial openSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (openSwitch == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = (TextView) rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.shopNameText;
      TextView shopNameText = (TextView) rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = (Button) rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      // Like the editFooter group, textFooter1 through textFooter5 come from the underscore ids
      // text_footer_1 through text_footer_5, so each pair shares a number but not a naming style.
      id = R.id.text_footer_1;
      TextView textFooter1 = (TextView) rootView.findViewById(id);
      if (textFooter1 == null) {
        break missingId;
      }

      id = R.id.text_footer_2;
      TextView textFooter2 = (TextView) rootView.findViewById(id);
      if (textFooter2 == null) {
        break missingId;
      }

      id = R.id.text_footer_3;
      TextView textFooter3 = (TextView) rootView.findViewById(id);
      if (textFooter3 == null) {
        break missingId;
      }

      id = R.id.text_footer_4;
      TextView textFooter4 = (TextView) rootView.findViewById(id);
      if (textFooter4 == null) {
        break missingId;
      }

      id = R.id.text_footer_5;
      TextView textFooter5 = (TextView) rootView.findViewById(id);
      if (textFooter5 == null) {
        break missingId;
      }

      // The ScrollView is resolved like any other widget. findViewById also searches inside it, so
      // views nested in the scroll content are found by the lookups above.
      id = R.id.ticketScroll;
      ScrollView ticketScroll = (ScrollView) rootView.findViewById(id);
      if (ticketScroll == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. This is the only place
      // rootView is cast, so a root of another type fails here, after every lookup has succeeded.
      return new FragmentPrintCardSettingBinding((LinearLayout) rootView, amountText, closeSwitch,
          commonArrowImage, commonLayout, commonNumberSpinner, commonSizeSpinner, commonText,
          editFooter1, editFooter2, editFooter3, editFooter4, editFooter5, footerArrowImage,
          footerBlankSpinner, footerLayout, footerText, giftAmountText, headerArrowImage,
          headerEdit, headerImageSpinner, headerLayout, headerText, logoImage, logoLayout,
          openSwitch, orderIdText, shopNameText, testBtn, textFooter1, textFooter2, textFooter3,
          textFooter4, textFooter5, ticketScroll, timeText);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException. Its message concatenates the fixed prefix with the
    // resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

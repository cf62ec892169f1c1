/*
 * Keeps typed references to the widgets of the kitchen-print settings layout, so callers use
 * fields instead of id lookups. Either inflate overload builds the layout, and bind then resolves
 * each widget by id from the root. The private constructor receives the thirty-one views only
 * after every lookup has succeeded. bind stops at the first absent id and throws a
 * NullPointerException with that id's resource name. The instance never rebinds, since every field
 * is final.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and the class final, so no field can hold a view that was never verified.
 */
public final class FragmentPrintKitchenSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot for the ViewBinding interface; it is the view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * enableSwitch and remarkSwitch are both SwitchMaterial, and bind checks their ids separately,
   * so a layout swapping one switch for a plain Switch fails at that cast.
   */
  @NonNull
  public final SwitchMaterial enableSwitch;

  /**
   * Here the footer ids match the field names in camelCase (footer1Edit, footer1Text), unlike the
   * underscore ids in the card settings binding.
   */
  @NonNull
  public final EditText footer1Edit;

  @NonNull
  public final TextView footer1Text;

  @NonNull
  public final EditText footer2Edit;

  @NonNull
  public final TextView footer2Text;

  @NonNull
  public final ImageView footerArrowImage;

  @NonNull
  public final Spinner footerBlankSpinner;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView idText;

  /**
   * ipEdit and portEdit are plain EditText references; this class does no reading, parsing or
   * range checking of their text.
   */
  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final SwitchMaterial remarkSwitch;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final Button saveBtn;

  /**
   * The sku and skuNum text views are bound as three numbered pairs, each by its own id, so adding
   * a fourth needs a field, a constructor parameter, a lookup and an argument.
   */
  @NonNull
  public final TextView sku1Text;

  @NonNull
  public final TextView sku2Text;

  @NonNull
  public final TextView sku3Text;

  @NonNull
  public final TextView skuNum1Text;

  @NonNull
  public final TextView skuNum2Text;

  @NonNull
  public final TextView skuNum3Text;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final ScrollView ticketScroll;

  @NonNull
  public final TextView timeText;

  private FragmentPrintKitchenSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonArrowImage, @NonNull LinearLayout commonLayout,
      @NonNull Spinner commonNumberSpinner, @NonNull Spinner commonSizeSpinner,
      @NonNull TextView commonText, @NonNull SwitchMaterial enableSwitch,
      @NonNull EditText footer1Edit, @NonNull TextView footer1Text,
      @NonNull EditText footer2Edit, @NonNull TextView footer2Text,
      @NonNull ImageView footerArrowImage, @NonNull Spinner footerBlankSpinner,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText, @NonNull TextView idText,
      @NonNull EditText ipEdit, @NonNull TextView numberText, @NonNull TextView orderIdText,
      @NonNull EditText portEdit, @NonNull SwitchMaterial remarkSwitch,
      @NonNull TextView remarkText, @NonNull Button saveBtn, @NonNull TextView sku1Text,
      @NonNull TextView sku2Text, @NonNull TextView sku3Text, @NonNull TextView skuNum1Text,
      @NonNull TextView skuNum2Text, @NonNull TextView skuNum3Text, @NonNull Button testBtn,
      @NonNull ScrollView ticketScroll, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.commonArrowImage = commonArrowImage;
    this.commonLayout = commonLayout;
    this.commonNumberSpinner = commonNumberSpinner;
    this.commonSizeSpinner = commonSizeSpinner;
    this.commonText = commonText;
    this.enableSwitch = enableSwitch;
    this.footer1Edit = footer1Edit;
    this.footer1Text = footer1Text;
    this.footer2Edit = footer2Edit;
    this.footer2Text = footer2Text;
    this.footerArrowImage = footerArrowImage;
    this.footerBlankSpinner = footerBlankSpinner;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.idText = idText;
    this.ipEdit = ipEdit;
    this.numberText = numberText;
    this.orderIdText = orderIdText;
    this.portEdit = portEdit;
    this.remarkSwitch = remarkSwitch;
    this.remarkText = remarkText;
    this.saveBtn = saveBtn;
    this.sku1Text = sku1Text;
    this.sku2Text = sku2Text;
    this.sku3Text = sku3Text;
    this.skuNum1Text = skuNum1Text;
    this.skuNum2Text = skuNum2Text;
    this.skuNum3Text = skuNum3Text;
    this.testBtn = testBtn;
    this.ticketScroll = ticketScroll;
    this.timeText = timeText;
  }

  /**
   * Gives back the root held since bind, never a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflating with a null parent and no attaching, so the root gets no container
   * layout parameters.
   */
  @NonNull
  public static FragmentPrintKitchenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced when
   * attaching.
   */
  @NonNull
  public static FragmentPrintKitchenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the return value is this layout's root, not parent. bind
    // needs that root, since it searches downward from it and casts it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_print_kitchen_setting, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation produces the same tree as inflater-driven attachment
      // while keeping the root in hand.
      parent.addView(root);
    }
    // A bind failure here can leave the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves widgets with findViewById, which searches rootView and its descendants, then casts
   * each one to its declared type. A mismatched type throws ClassCastException, not the
   * missing-view exception. The lookups follow alphabetical field order, so the reported id is the
   * first missing one in that order.
   */
  @NonNull
  public static FragmentPrintKitchenSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from the block skips all remaining lookups and falls through to the error path
    // below. id then still holds the id that returned null.
    missingId: {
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

      id = R.id.enableSwitch;
      SwitchMaterial enableSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (enableSwitch == null) {
        break missingId;
      }

      // For example, if the five common views and enableSwitch are found but this lookup is null,
      // id remains R.id.footer1Edit, and the message names that entry.
      id = R.id.footer1Edit;
      EditText footer1Edit = (EditText) rootView.findViewById(id);
      if (footer1Edit == null) {
        break missingId;
      }

      id = R.id.footer1Text;
      TextView footer1Text = (TextView) rootView.findViewById(id);
      if (footer1Text == null) {
        break missingId;
      }

      id = R.id.footer2Edit;
      EditText footer2Edit = (EditText) rootView.findViewById(id);
      if (footer2Edit == null) {
        break missingId;
      }

      id = R.id.footer2Text;
      TextView footer2Text = (TextView) rootView.findViewById(id);
      if (footer2Text == null) {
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

      id = R.id.idText;
      TextView idText = (TextView) rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.ipEdit;
      EditText ipEdit = (EditText) rootView.findViewById(id);
      if (ipEdit == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = (TextView) rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = (TextView) rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.portEdit;
      EditText portEdit = (EditText) rootView.findViewById(id);
      if (portEdit == null) {
        break missingId;
      }

      id = R.id.remarkSwitch;
      SwitchMaterial remarkSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (remarkSwitch == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = (TextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sku1Text;
      TextView sku1Text = (TextView) rootView.findViewById(id);
      if (sku1Text == null) {
        break missingId;
      }

      id = R.id.sku2Text;
      TextView sku2Text = (TextView) rootView.findViewById(id);
      if (sku2Text == null) {
        break missingId;
      }

      id = R.id.sku3Text;
      TextView sku3Text = (TextView) rootView.findViewById(id);
      if (sku3Text == null) {
        break missingId;
      }

      id = R.id.skuNum1Text;
      TextView skuNum1Text = (TextView) rootView.findViewById(id);
      if (skuNum1Text == null) {
        break missingId;
      }

      id = R.id.skuNum2Text;
      TextView skuNum2Text = (TextView) rootView.findViewById(id);
      if (skuNum2Text == null) {
        break missingId;
      }

      id = R.id.skuNum3Text;
      TextView skuNum3Text = (TextView) rootView.findViewById(id);
      if (skuNum3Text == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = (Button) rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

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

      // The argument order here must mirror the constructor. This cast is the only check that
      // rootView is a LinearLayout, and it runs only after all thirty-one lookups succeed.
      return new FragmentPrintKitchenSettingBinding((LinearLayout) rootView, commonArrowImage,
          commonLayout, commonNumberSpinner, commonSizeSpinner, commonText, enableSwitch, footer1Edit,
          footer1Text, footer2Edit, footer2Text, footerArrowImage, footerBlankSpinner, footerLayout, footerText,
          idText, ipEdit, numberText, orderIdText, portEdit, remarkSwitch, remarkText, saveBtn,
          sku1Text, sku2Text, sku3Text, skuNum1Text, skuNum2Text, skuNum3Text, testBtn, ticketScroll,
          timeText);
    }
    // Converts the int id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, reporting only the first missing view
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

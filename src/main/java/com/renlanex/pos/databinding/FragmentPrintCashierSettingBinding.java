/*
 * Holds a typed reference to each view with an id in the fragment_print_cashier_setting layout,
 * whose root is a LinearLayout, so a fragment can reach its spinners, switches, edit fields and
 * buttons without doing its own lookups. Callers enter through one of the two inflate methods,
 * which inflate the layout and pass the new tree to bind, or call bind directly on a tree inflated
 * elsewhere. bind looks up each view by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor, so each public
 * field of a returned instance is non-null. The object holds no other state: its final fields
 * point at the same view objects that live in the tree under getRoot.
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
 * Implementing ViewBinding lets callers handle this object generically through getRoot. Because
 * the constructor is private, instances come only from inflate or bind.
 */
public final class FragmentPrintCashierSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the tree root to that type. It stays private and is
   * exposed only through getRoot, while each child view gets its own public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order, the same order as the constructor parameters and
   * the lookups in bind. Keep all three in step: the constructor takes them by position and many
   * share a type, so two swapped TextView arguments would still compile.
   */
  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final ImageView commonArrowImage;

  @NonNull
  public final LinearLayout commonLayout;

  @NonNull
  public final Spinner commonNumberSpinner;

  /**
   * Declared as TextView despite the Btn suffix, and bind assigns it as a TextView too, so code
   * that needs Button-specific members would have to cast.
   */
  @NonNull
  public final TextView commonQrcodeBtn;

  @NonNull
  public final Spinner commonQrcodeSpinner;

  @NonNull
  public final Spinner commonSizeSpinner;

  @NonNull
  public final TextView commonText;

  @NonNull
  public final TextView discountText;

  /**
   * The footer fields form five numbered EditText and TextView pairs, footer1 to footer5, each
   * with its own id. Adding a sixth pair means adding a field, a constructor parameter, a lookup
   * and an argument, each in the same position.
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
  public final EditText footer3Edit;

  @NonNull
  public final TextView footer3Text;

  @NonNull
  public final EditText footer4Edit;

  @NonNull
  public final TextView footer4Text;

  @NonNull
  public final EditText footer5Edit;

  @NonNull
  public final TextView footer5Text;

  @NonNull
  public final ImageView footerArrowImage;

  @NonNull
  public final Spinner footerBlankSpinner;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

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
  public final LinearLayout layoutDiscount;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final ImageView memberArrowImage;

  /**
   * One of eight SwitchMaterial fields: three with the member prefix, orderQrcodeSwitch, and four
   * with the sku prefix. The type comes from the Material Components library, not the platform.
   */
  @NonNull
  public final SwitchMaterial memberDepositSwitch;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView memberNameText;

  @NonNull
  public final SwitchMaterial memberPointSwitch;

  @NonNull
  public final TextView memberPointText;

  @NonNull
  public final TextView memberPriceText;

  @NonNull
  public final SwitchMaterial memberPrintSwitch;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final ImageView orderQrcodeImage;

  @NonNull
  public final LinearLayout orderQrcodeLayout;

  @NonNull
  public final SwitchMaterial orderQrcodeSwitch;

  @NonNull
  public final LinearLayout pointBalanceLayout;

  @NonNull
  public final LinearLayout qrcodeDisplayLayout;

  @NonNull
  public final EditText qrcodeEdit;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final TextView realText;

  /**
   * saveBtn and testBtn are the only Button fields. This class attaches no listeners, so what a
   * click does is set entirely by the caller.
   */
  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView sku1Text;

  @NonNull
  public final TextView sku2Text;

  @NonNull
  public final TextView sku3Text;

  @NonNull
  public final ImageView skuArrowImage;

  @NonNull
  public final SwitchMaterial skuBarcodeSwitch;

  @NonNull
  public final SwitchMaterial skuDiscountSwitch;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final TextView skuNum1Text;

  @NonNull
  public final TextView skuNum2Text;

  @NonNull
  public final TextView skuNum3Text;

  @NonNull
  public final TextView skuPrice1Text;

  @NonNull
  public final TextView skuPrice2Text;

  @NonNull
  public final TextView skuPrice3Text;

  @NonNull
  public final SwitchMaterial skuShortnameSwitch;

  @NonNull
  public final TextView skuSubtotal1Text;

  @NonNull
  public final TextView skuSubtotal2Text;

  @NonNull
  public final TextView skuSubtotal3Text;

  @NonNull
  public final TextView skuText;

  @NonNull
  public final SwitchMaterial skuUnitSwitch;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final ScrollView ticketScroll;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  private FragmentPrintCashierSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull TextView cashText, @NonNull TextView changeText,
      @NonNull ImageView commonArrowImage, @NonNull LinearLayout commonLayout,
      @NonNull Spinner commonNumberSpinner, @NonNull TextView commonQrcodeBtn,
      @NonNull Spinner commonQrcodeSpinner, @NonNull Spinner commonSizeSpinner,
      @NonNull TextView commonText, @NonNull TextView discountText, @NonNull EditText footer1Edit,
      @NonNull TextView footer1Text, @NonNull EditText footer2Edit, @NonNull TextView footer2Text,
      @NonNull EditText footer3Edit, @NonNull TextView footer3Text, @NonNull EditText footer4Edit,
      @NonNull TextView footer4Text, @NonNull EditText footer5Edit, @NonNull TextView footer5Text,
      @NonNull ImageView footerArrowImage, @NonNull Spinner footerBlankSpinner,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull ImageView headerArrowImage, @NonNull EditText headerEdit,
      @NonNull Spinner headerImageSpinner, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerText, @NonNull LinearLayout layoutDiscount, @NonNull ImageView logoImage,
      @NonNull LinearLayout logoLayout, @NonNull ImageView memberArrowImage,
      @NonNull SwitchMaterial memberDepositSwitch, @NonNull LinearLayout memberLayout,
      @NonNull TextView memberNameText, @NonNull SwitchMaterial memberPointSwitch,
      @NonNull TextView memberPointText, @NonNull TextView memberPriceText,
      @NonNull SwitchMaterial memberPrintSwitch, @NonNull TextView memberText,
      @NonNull TextView numberText, @NonNull TextView orderIdText,
      @NonNull ImageView orderQrcodeImage, @NonNull LinearLayout orderQrcodeLayout,
      @NonNull SwitchMaterial orderQrcodeSwitch, @NonNull LinearLayout pointBalanceLayout,
      @NonNull LinearLayout qrcodeDisplayLayout, @NonNull EditText qrcodeEdit,
      @NonNull ImageView qrcodeImage, @NonNull LinearLayout qrcodeLayout, @NonNull TextView realText,
      @NonNull Button saveBtn, @NonNull TextView shopNameText, @NonNull TextView sku1Text,
      @NonNull TextView sku2Text, @NonNull TextView sku3Text, @NonNull ImageView skuArrowImage,
      @NonNull SwitchMaterial skuBarcodeSwitch, @NonNull SwitchMaterial skuDiscountSwitch,
      @NonNull LinearLayout skuLayout, @NonNull TextView skuNum1Text,
      @NonNull TextView skuNum2Text, @NonNull TextView skuNum3Text,
      @NonNull TextView skuPrice1Text, @NonNull TextView skuPrice2Text,
      @NonNull TextView skuPrice3Text, @NonNull SwitchMaterial skuShortnameSwitch,
      @NonNull TextView skuSubtotal1Text, @NonNull TextView skuSubtotal2Text,
      @NonNull TextView skuSubtotal3Text, @NonNull TextView skuText,
      @NonNull SwitchMaterial skuUnitSwitch, @NonNull Button testBtn,
      @NonNull ScrollView ticketScroll, @NonNull TextView timeText, @NonNull TextView totalText) {
    // Plain assignments only: no listeners, adapters or text are set. Each view keeps the state
    // the inflated layout gave it until the caller configures it.
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.cashText = cashText;
    this.changeText = changeText;
    this.commonArrowImage = commonArrowImage;
    this.commonLayout = commonLayout;
    this.commonNumberSpinner = commonNumberSpinner;
    this.commonQrcodeBtn = commonQrcodeBtn;
    this.commonQrcodeSpinner = commonQrcodeSpinner;
    this.commonSizeSpinner = commonSizeSpinner;
    this.commonText = commonText;
    this.discountText = discountText;
    this.footer1Edit = footer1Edit;
    this.footer1Text = footer1Text;
    this.footer2Edit = footer2Edit;
    this.footer2Text = footer2Text;
    this.footer3Edit = footer3Edit;
    this.footer3Text = footer3Text;
    this.footer4Edit = footer4Edit;
    this.footer4Text = footer4Text;
    this.footer5Edit = footer5Edit;
    this.footer5Text = footer5Text;
    this.footerArrowImage = footerArrowImage;
    this.footerBlankSpinner = footerBlankSpinner;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.headerArrowImage = headerArrowImage;
    this.headerEdit = headerEdit;
    this.headerImageSpinner = headerImageSpinner;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.layoutDiscount = layoutDiscount;
    this.logoImage = logoImage;
    this.logoLayout = logoLayout;
    this.memberArrowImage = memberArrowImage;
    this.memberDepositSwitch = memberDepositSwitch;
    this.memberLayout = memberLayout;
    this.memberNameText = memberNameText;
    this.memberPointSwitch = memberPointSwitch;
    this.memberPointText = memberPointText;
    this.memberPriceText = memberPriceText;
    this.memberPrintSwitch = memberPrintSwitch;
    this.memberText = memberText;
    this.numberText = numberText;
    this.orderIdText = orderIdText;
    this.orderQrcodeImage = orderQrcodeImage;
    this.orderQrcodeLayout = orderQrcodeLayout;
    this.orderQrcodeSwitch = orderQrcodeSwitch;
    this.pointBalanceLayout = pointBalanceLayout;
    this.qrcodeDisplayLayout = qrcodeDisplayLayout;
    this.qrcodeEdit = qrcodeEdit;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
    this.realText = realText;
    this.saveBtn = saveBtn;
    this.shopNameText = shopNameText;
    this.sku1Text = sku1Text;
    this.sku2Text = sku2Text;
    this.sku3Text = sku3Text;
    this.skuArrowImage = skuArrowImage;
    this.skuBarcodeSwitch = skuBarcodeSwitch;
    this.skuDiscountSwitch = skuDiscountSwitch;
    this.skuLayout = skuLayout;
    this.skuNum1Text = skuNum1Text;
    this.skuNum2Text = skuNum2Text;
    this.skuNum3Text = skuNum3Text;
    this.skuPrice1Text = skuPrice1Text;
    this.skuPrice2Text = skuPrice2Text;
    this.skuPrice3Text = skuPrice3Text;
    this.skuShortnameSwitch = skuShortnameSwitch;
    this.skuSubtotal1Text = skuSubtotal1Text;
    this.skuSubtotal2Text = skuSubtotal2Text;
    this.skuSubtotal3Text = skuSubtotal3Text;
    this.skuText = skuText;
    this.skuUnitSwitch = skuUnitSwitch;
    this.testBtn = testBtn;
    this.ticketScroll = ticketScroll;
    this.timeText = timeText;
    this.totalText = totalText;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast. It returns the very view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * has no container to generate layout parameters from, so the root's layout_ attributes in the
   * XML are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentPrintCashierSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because this method calls
   * parent.addView itself. A null parent with true fails with a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static FragmentPrintCashierSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever attachToParent says, so inflate returns the
    // layout's own root rather than the parent. The parent is still passed so the inflater can
    // build the root's layout parameters. Passing true would make inflate return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_print_cashier_setting, parent, false);
    // Attaching is done by hand after inflation: root is added as the last child of parent,
    // carrying the layout parameters built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups run on the freshly inflated tree. If a view is missing, the exception comes from
    // here, and a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Use this when other code has already inflated the tree, such as a fragment's own inflation
   * step. rootView must be the layout's top-level LinearLayout, since bind both searches under it
   * and casts it.
   */
  @NonNull
  public static FragmentPrintCashierSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block gives all failures a single exit. Each break jumps past the return to the
    // throw below, and success returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.balanceLayout;
      // findViewById searches rootView itself and all its descendants and returns the first match.
      // Because it is generic, assigning to a LinearLayout local inserts a cast: a view with this
      // id but another type throws ClassCastException here, not the missing-view exception.
      LinearLayout balanceLayout = rootView.findViewById(id);
      // A null result means no view under rootView has this id. The break leaves id set to
      // R.id.balanceLayout, which the exception message then names.
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.cashText;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.changeText;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.commonArrowImage;
      ImageView commonArrowImage = rootView.findViewById(id);
      if (commonArrowImage == null) {
        break missingId;
      }

      id = R.id.commonLayout;
      LinearLayout commonLayout = rootView.findViewById(id);
      if (commonLayout == null) {
        break missingId;
      }

      // This class sets no adapter on any Spinner. Until the caller sets one, the spinner shows
      // only what the layout XML gives it, which may be nothing.
      id = R.id.commonNumberSpinner;
      Spinner commonNumberSpinner = rootView.findViewById(id);
      if (commonNumberSpinner == null) {
        break missingId;
      }

      // Assigned to a TextView local, so a Button under this id also passes, since Button extends
      // TextView.
      id = R.id.commonQrcodeBtn;
      TextView commonQrcodeBtn = rootView.findViewById(id);
      if (commonQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.commonQrcodeSpinner;
      Spinner commonQrcodeSpinner = rootView.findViewById(id);
      if (commonQrcodeSpinner == null) {
        break missingId;
      }

      id = R.id.commonSizeSpinner;
      Spinner commonSizeSpinner = rootView.findViewById(id);
      if (commonSizeSpinner == null) {
        break missingId;
      }

      id = R.id.commonText;
      TextView commonText = rootView.findViewById(id);
      if (commonText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.footer1Edit;
      EditText footer1Edit = rootView.findViewById(id);
      if (footer1Edit == null) {
        break missingId;
      }

      id = R.id.footer1Text;
      TextView footer1Text = rootView.findViewById(id);
      if (footer1Text == null) {
        break missingId;
      }

      id = R.id.footer2Edit;
      EditText footer2Edit = rootView.findViewById(id);
      if (footer2Edit == null) {
        break missingId;
      }

      id = R.id.footer2Text;
      TextView footer2Text = rootView.findViewById(id);
      if (footer2Text == null) {
        break missingId;
      }

      // Example: if footer3Edit is absent, the fifteen lookups before it have already succeeded.
      // id becomes R.id.footer3Edit here, the null check breaks out, and footer3Text and every
      // later lookup never run.
      id = R.id.footer3Edit;
      EditText footer3Edit = rootView.findViewById(id);
      if (footer3Edit == null) {
        break missingId;
      }

      id = R.id.footer3Text;
      TextView footer3Text = rootView.findViewById(id);
      if (footer3Text == null) {
        break missingId;
      }

      id = R.id.footer4Edit;
      EditText footer4Edit = rootView.findViewById(id);
      if (footer4Edit == null) {
        break missingId;
      }

      id = R.id.footer4Text;
      TextView footer4Text = rootView.findViewById(id);
      if (footer4Text == null) {
        break missingId;
      }

      id = R.id.footer5Edit;
      EditText footer5Edit = rootView.findViewById(id);
      if (footer5Edit == null) {
        break missingId;
      }

      id = R.id.footer5Text;
      TextView footer5Text = rootView.findViewById(id);
      if (footer5Text == null) {
        break missingId;
      }

      id = R.id.footerArrowImage;
      ImageView footerArrowImage = rootView.findViewById(id);
      if (footerArrowImage == null) {
        break missingId;
      }

      id = R.id.footerBlankSpinner;
      Spinner footerBlankSpinner = rootView.findViewById(id);
      if (footerBlankSpinner == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.headerArrowImage;
      ImageView headerArrowImage = rootView.findViewById(id);
      if (headerArrowImage == null) {
        break missingId;
      }

      id = R.id.headerEdit;
      EditText headerEdit = rootView.findViewById(id);
      if (headerEdit == null) {
        break missingId;
      }

      id = R.id.headerImageSpinner;
      Spinner headerImageSpinner = rootView.findViewById(id);
      if (headerImageSpinner == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // This id uses an underscore, unlike the field and local that hold the result. Renaming it
      // in the layout means changing this R.id reference as well.
      id = R.id.layout_discount;
      LinearLayout layoutDiscount = rootView.findViewById(id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.memberArrowImage;
      ImageView memberArrowImage = rootView.findViewById(id);
      if (memberArrowImage == null) {
        break missingId;
      }

      // Assigned to a SwitchMaterial local, so the view under this id must be a SwitchMaterial or
      // a subclass. A plain platform Switch, or a SwitchCompat that is not a SwitchMaterial,
      // throws ClassCastException here.
      id = R.id.memberDepositSwitch;
      SwitchMaterial memberDepositSwitch = rootView.findViewById(id);
      if (memberDepositSwitch == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      LinearLayout memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.memberNameText;
      TextView memberNameText = rootView.findViewById(id);
      if (memberNameText == null) {
        break missingId;
      }

      id = R.id.memberPointSwitch;
      SwitchMaterial memberPointSwitch = rootView.findViewById(id);
      if (memberPointSwitch == null) {
        break missingId;
      }

      id = R.id.memberPointText;
      TextView memberPointText = rootView.findViewById(id);
      if (memberPointText == null) {
        break missingId;
      }

      id = R.id.memberPriceText;
      TextView memberPriceText = rootView.findViewById(id);
      if (memberPriceText == null) {
        break missingId;
      }

      id = R.id.memberPrintSwitch;
      SwitchMaterial memberPrintSwitch = rootView.findViewById(id);
      if (memberPrintSwitch == null) {
        break missingId;
      }

      id = R.id.memberText;
      TextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderQrcodeImage;
      ImageView orderQrcodeImage = rootView.findViewById(id);
      if (orderQrcodeImage == null) {
        break missingId;
      }

      id = R.id.orderQrcodeLayout;
      LinearLayout orderQrcodeLayout = rootView.findViewById(id);
      if (orderQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.orderQrcodeSwitch;
      SwitchMaterial orderQrcodeSwitch = rootView.findViewById(id);
      if (orderQrcodeSwitch == null) {
        break missingId;
      }

      id = R.id.pointBalanceLayout;
      LinearLayout pointBalanceLayout = rootView.findViewById(id);
      if (pointBalanceLayout == null) {
        break missingId;
      }

      id = R.id.qrcodeDisplayLayout;
      LinearLayout qrcodeDisplayLayout = rootView.findViewById(id);
      if (qrcodeDisplayLayout == null) {
        break missingId;
      }

      id = R.id.qrcodeEdit;
      EditText qrcodeEdit = rootView.findViewById(id);
      if (qrcodeEdit == null) {
        break missingId;
      }

      id = R.id.qrcodeImage;
      ImageView qrcodeImage = rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcodeLayout;
      LinearLayout qrcodeLayout = rootView.findViewById(id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.realText;
      TextView realText = rootView.findViewById(id);
      if (realText == null) {
        break missingId;
      }

      // saveBtn and testBtn are the two lookups typed as Button. A plain TextView under either id
      // throws ClassCastException, the reverse of commonQrcodeBtn, which accepts a Button.
      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shopNameText;
      TextView shopNameText = rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.sku1Text;
      TextView sku1Text = rootView.findViewById(id);
      if (sku1Text == null) {
        break missingId;
      }

      id = R.id.sku2Text;
      TextView sku2Text = rootView.findViewById(id);
      if (sku2Text == null) {
        break missingId;
      }

      id = R.id.sku3Text;
      TextView sku3Text = rootView.findViewById(id);
      if (sku3Text == null) {
        break missingId;
      }

      id = R.id.skuArrowImage;
      ImageView skuArrowImage = rootView.findViewById(id);
      if (skuArrowImage == null) {
        break missingId;
      }

      id = R.id.skuBarcodeSwitch;
      SwitchMaterial skuBarcodeSwitch = rootView.findViewById(id);
      if (skuBarcodeSwitch == null) {
        break missingId;
      }

      id = R.id.skuDiscountSwitch;
      SwitchMaterial skuDiscountSwitch = rootView.findViewById(id);
      if (skuDiscountSwitch == null) {
        break missingId;
      }

      id = R.id.skuLayout;
      LinearLayout skuLayout = rootView.findViewById(id);
      if (skuLayout == null) {
        break missingId;
      }

      id = R.id.skuNum1Text;
      TextView skuNum1Text = rootView.findViewById(id);
      if (skuNum1Text == null) {
        break missingId;
      }

      id = R.id.skuNum2Text;
      TextView skuNum2Text = rootView.findViewById(id);
      if (skuNum2Text == null) {
        break missingId;
      }

      id = R.id.skuNum3Text;
      TextView skuNum3Text = rootView.findViewById(id);
      if (skuNum3Text == null) {
        break missingId;
      }

      id = R.id.skuPrice1Text;
      TextView skuPrice1Text = rootView.findViewById(id);
      if (skuPrice1Text == null) {
        break missingId;
      }

      id = R.id.skuPrice2Text;
      TextView skuPrice2Text = rootView.findViewById(id);
      if (skuPrice2Text == null) {
        break missingId;
      }

      id = R.id.skuPrice3Text;
      TextView skuPrice3Text = rootView.findViewById(id);
      if (skuPrice3Text == null) {
        break missingId;
      }

      id = R.id.skuShortnameSwitch;
      SwitchMaterial skuShortnameSwitch = rootView.findViewById(id);
      if (skuShortnameSwitch == null) {
        break missingId;
      }

      id = R.id.skuSubtotal1Text;
      TextView skuSubtotal1Text = rootView.findViewById(id);
      if (skuSubtotal1Text == null) {
        break missingId;
      }

      id = R.id.skuSubtotal2Text;
      TextView skuSubtotal2Text = rootView.findViewById(id);
      if (skuSubtotal2Text == null) {
        break missingId;
      }

      id = R.id.skuSubtotal3Text;
      TextView skuSubtotal3Text = rootView.findViewById(id);
      if (skuSubtotal3Text == null) {
        break missingId;
      }

      id = R.id.skuText;
      TextView skuText = rootView.findViewById(id);
      if (skuText == null) {
        break missingId;
      }

      id = R.id.skuUnitSwitch;
      SwitchMaterial skuUnitSwitch = rootView.findViewById(id);
      if (skuUnitSwitch == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      // The only ScrollView lookup. Any view of another type under this id fails the cast rather
      // than returning null.
      id = R.id.ticketScroll;
      ScrollView ticketScroll = rootView.findViewById(id);
      if (ticketScroll == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The 78th and last lookup. Reaching the return below means every id was found with a
      // compatible type.
      id = R.id.totalText;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 78 lookups succeed. A root of another type
      // that still contains every id therefore throws ClassCastException here, not the
      // missing-view exception. The arguments follow the constructor's parameter order, 79 in all
      // counting the root.
      return new FragmentPrintCashierSettingBinding((LinearLayout) rootView, balanceLayout,
          cashText, changeText, commonArrowImage, commonLayout, commonNumberSpinner,
          commonQrcodeBtn, commonQrcodeSpinner, commonSizeSpinner, commonText, discountText,
          footer1Edit, footer1Text, footer2Edit, footer2Text, footer3Edit, footer3Text,
          footer4Edit, footer4Text, footer5Edit, footer5Text, footerArrowImage, footerBlankSpinner,
          footerLayout, footerText, headerArrowImage, headerEdit, headerImageSpinner, headerLayout,
          headerText, layoutDiscount, logoImage, logoLayout, memberArrowImage, memberDepositSwitch,
          memberLayout, memberNameText, memberPointSwitch, memberPointText, memberPriceText,
          memberPrintSwitch, memberText, numberText, orderIdText, orderQrcodeImage,
          orderQrcodeLayout, orderQrcodeSwitch, pointBalanceLayout, qrcodeDisplayLayout, qrcodeEdit,
          qrcodeImage, qrcodeLayout, realText, saveBtn, shopNameText, sku1Text, sku2Text, sku3Text,
          skuArrowImage, skuBarcodeSwitch, skuDiscountSwitch, skuLayout, skuNum1Text, skuNum2Text,
          skuNum3Text, skuPrice1Text, skuPrice2Text, skuPrice3Text, skuShortnameSwitch,
          skuSubtotal1Text, skuSubtotal2Text, skuSubtotal3Text, skuText, skuUnitSwitch, testBtn,
          ticketScroll, timeText, totalText);
    }
    // This is reached only through a break out of missingId, so id still holds the lookup that
    // failed. The message carries the full resource name, such as "com.renlanex.pos:id/cashText",
    // rather than a bare integer. Only the first missing view in lookup order is reported, and
    // later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

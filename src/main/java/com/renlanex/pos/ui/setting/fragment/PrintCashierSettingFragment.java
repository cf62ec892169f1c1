/*
 * Lets the cashier set up the printed receipt and shows a live preview of it. Each control writes
 * its choice straight to the default MMKV store under a CASHIER_PRINT_ key. It then re-runs the
 * matching load method, which reads the key back and redraws that part of the preview.
 * onCreateView builds the preview and wires the click and switch listeners, and onResume restores
 * spinner positions and switch states from the store. Logo and QR images go through ImagePicker
 * and then CropImageActivity and come back in onActivityResult, where imageType decides whether
 * the cropped bitmap becomes the header logo or is decoded as QR text.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.google.zxing.Result;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.databinding.FragmentPrintCashierSettingBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.sku.activity.CropImageActivity;
import com.renlanex.pos.utils.FileUtils;
import com.renlanex.pos.utils.ZxingUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * 打印设置
 */
public class PrintCashierSettingFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * Sent to CropImageActivity as the "type" extra and read back from its result; NORMAL means
     * the cropped bitmap becomes the header logo.
     */
    public static final int IMAGE_TYPE_NORMAL = 0;
    /**
     * QRCODE means the cropped bitmap is decoded and its text is stored as the common QR content.
     */
    public static final int IMAGE_TYPE_QRCODE = 1;
    private FragmentPrintCashierSettingBinding binding;
    private Activity context;
    /**
     * Set just before ImagePicker starts and forwarded to the crop activity, then overwritten from
     * the crop result, so that result decides how the bitmap is used.
     */
    private int imageType = IMAGE_TYPE_NORMAL;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as an Activity because the crop step is started through the activity's
        // startActivityForResult; it also serves toasts and inflation.
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrintCashierSettingBinding.inflate(LayoutInflater.from(context),container,false);
        // Must run after inflation, because every load method it calls writes into binding views.
        initView();

        // Both helpers send all the listed views to one handler, which tells them apart by view
        // id.
        ListenerUtils.setClickListener(this::onViewClicked,binding.commonText,binding.headerText,binding.skuText,binding.memberText,
                binding.footerText,binding.testBtn,binding.saveBtn,binding.commonQrcodeBtn);

        ListenerUtils.setCheckListener(this::onCheckedChanged,binding.skuBarcodeSwitch,binding.skuDiscountSwitch,binding.skuUnitSwitch,
                binding.skuShortnameSwitch,binding.memberDepositSwitch,binding.memberPointSwitch,binding.orderQrcodeSwitch, binding.memberPrintSwitch);

        return binding.getRoot();
    }

    private void initView() {
        // Every section starts collapsed; the section headers handled in onViewClicked expand them
        // and swap the arrow icon.
        binding.commonLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.skuLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.memberLayout.setVisibility(View.GONE);
        // The preview shows the current time, formatted as year-month-day hour:minute.
        binding.timeText.setText(new DateTime().toString("yyyy-MM-dd HH:mm"));
        loadHeader();
        // Each footer line pairs an edit box with its preview row and its own store key, FOOTER_1
        // through FOOTER_5.
        addTextSwitcher(binding.footer1Edit,binding.footer1Text, "CASHIER_PRINT_KEY_FOOTER_1");
        addTextSwitcher(binding.footer2Edit,binding.footer2Text, "CASHIER_PRINT_KEY_FOOTER_2");
        addTextSwitcher(binding.footer3Edit,binding.footer3Text, "CASHIER_PRINT_KEY_FOOTER_3");
        addTextSwitcher(binding.footer4Edit,binding.footer4Text, "CASHIER_PRINT_KEY_FOOTER_4");
        addTextSwitcher(binding.footer5Edit,binding.footer5Text, "CASHIER_PRINT_KEY_FOOTER_5");
        loadSize();
        loadSkuBarcode();
        loadSkuDiscount();
        loadUnit();
        // The member balance and point rows are shown only when their flags are stored as true.
        loadBoolean(binding.balanceLayout,"CASHIER_PRINT_KEY_MEMBER_BALANCE");
        loadBoolean(binding.pointBalanceLayout,"CASHIER_PRINT_KEY_MEMBER_POINT");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, a return from the picker or crop activity re-reads
        // the stored spinner values, QR content and switch states.
        setSpinner();
    }

    private void loadHeader() {
        // Falls back to the shop name when no header text has been stored. A stored empty string
        // stays empty, and the branch below handles it by showing the shop name without filling
        // the edit box.
        String headerContent = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName() );
        if (TextUtils.isEmpty(headerContent)){
            binding.shopNameText.setText(UserInfo.getShopName());
        } else{
            binding.shopNameText.setText(headerContent);
            binding.headerEdit.setText(headerContent);
        }
        // Every keystroke both persists the text and mirrors it into the preview title, so the
        // store holds what the edit box shows.
        binding.headerEdit.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_HEADER_CONTENT", s.toString());
            binding.shopNameText.setText(s);
        }));


        // An empty path hides the whole logo area; position 0 of the image spinner stores exactly
        // such a path.
        String logoPath = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
        if (TextUtils.isEmpty(logoPath)){
            binding.logoLayout.setVisibility(View.GONE);
        } else {
            File file = new File(logoPath);
            if (file.exists()){
                binding.logoLayout.setVisibility(View.VISIBLE);
                binding.logoImage.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(logoPath);
                binding.logoImage.setImageBitmap(bitmap);
            } else {
                // A stored path whose file no longer exists hides only the image and leaves the
                // logo area's visibility as it was.
                binding.logoImage.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonQrcodeBtn:
                // Even when the toast fires for empty text, control still reaches the section
                // toggle below.
                if (TextUtils.isEmpty(binding.qrcodeEdit.getText())){
                    BigToast.getInstance().showToast(context,"请填写内容后再生成二维码");
                } else {
                    // The text is stored first because loadQrCode reads it back from the store,
                    // not from the edit box.
                    MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_COMMON_QRCODE", binding.qrcodeEdit.getText().toString());
                    loadQrCode();
                }
                // falls through: the common section is toggled as well
            case R.id.commonText:
                // Each section header toggles between GONE and VISIBLE and swaps the arrow between
                // right and down to match.
                if (binding.commonLayout.getVisibility() == View.GONE) {
                    binding.commonLayout.setVisibility(View.VISIBLE);
                    binding.commonArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                } else {
                    binding.commonLayout.setVisibility(View.GONE);
                    binding.commonArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                }
                break;
            case R.id.headerText:
                if (binding.headerLayout.getVisibility() == View.GONE) {
                    binding.headerArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                    binding.headerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.headerArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                    binding.headerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.skuText:
                if (binding.skuLayout.getVisibility() == View.GONE) {
                    binding.skuArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                    binding.skuLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.skuArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                    binding.skuLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.memberText:
                if (binding.memberLayout.getVisibility() == View.GONE) {
                    binding.memberArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                    binding.memberLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.memberArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                    binding.memberLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.footerText:
                if (binding.footerLayout.getVisibility() == View.GONE) {
                    binding.footerArrowImage.setImageResource(R.mipmap.ic_arrow_white_down);
                    binding.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.footerArrowImage.setImageResource(R.mipmap.ic_arrow_white_right);
                    binding.footerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.testBtn:
                // A null printer list stops here; an empty list passes and prints nothing.
                if (DeviceUtils.printer == null){
                    BigToast.getInstance().showToast(context,"找不到打印机");
                    return;
                }
                // Only printers reported as ESC type receive the test receipt, which is built from
                // the test order, items and payment.
                for (Printer printer : DeviceUtils.printer) {
                    if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                        printer.write(context, PrinterData.getCashierData((true), 12, "12345678903214", Order.getTestOrder(), OrderItem.getTestSku(), PayItem.getTestPay(), 0, "30.00"));
                    }
                }
                break;

        }
    }


    public void setSpinner() {
        // Stored widths map to positions: 58, the default, selects 0, and any other value selects
        // 1, which matches the 80 that onItemSelected writes for position 1.
        binding.commonSizeSpinner.setSelection(MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE",58) == 58 ? 0 : 1);
        // These two keys hold spinner positions exactly as onItemSelected writes them, so the
        // stored value is the index; the defaults are positions 1 and 5.
        binding.commonNumberSpinner.setSelection(  MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_NUM",1));
        binding.footerBlankSpinner.setSelection(  MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK",5));
        // Also restores the QR spinner and both QR previews, and reattaches that spinner's
        // listener.
        loadQrCode();


        String logoPath = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
        // Detaching the listener around setSelection keeps this restore from reaching
        // onItemSelected while it is off. There, position 0 would clear the stored logo and
        // position 1 would open the image picker.
        binding.headerImageSpinner.setOnItemSelectedListener(null);
        binding.headerImageSpinner.setSelection(TextUtils.isEmpty(logoPath) ? 0 :1,false);
        ListenerUtils.setItemSelectListener(this,binding.headerImageSpinner, binding.commonSizeSpinner, binding.commonNumberSpinner,binding.footerBlankSpinner);

        // onCheckedChanged ignores these programmatic setChecked calls because the buttons are not
        // pressed, so restoring never writes back to the store.
        binding.memberPrintSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_MEMBER_ENABLE"));
        binding.memberDepositSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_MEMBER_BALANCE"));
        binding.memberPointSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_MEMBER_POINT"));
        binding.skuBarcodeSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_BARCODE"));
        binding.skuDiscountSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT"));
        binding.skuUnitSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_UNIT"));
        binding.skuShortnameSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_SHORT_NAME"));
        binding.orderQrcodeSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_ORDER_QRCODE"));
    }





    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()){//如果不是手动控制的则不响应
            return;
        }
        // Each case stores the new flag and, where the preview depends on it, reloads that part;
        // the member enable and short name flags have no preview and are only stored.
        switch (buttonView.getId()){
            case R.id.memberPrintSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_MEMBER_ENABLE", isChecked);
                break;
            case R.id.memberDepositSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_MEMBER_BALANCE", isChecked);
                loadBoolean(binding.balanceLayout,"CASHIER_PRINT_KEY_MEMBER_BALANCE");
                break;
            case R.id.memberPointSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_MEMBER_POINT", isChecked);
                loadBoolean(binding.pointBalanceLayout,"CASHIER_PRINT_KEY_MEMBER_POINT");
                break;
            case R.id.skuBarcodeSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_SKU_BARCODE", isChecked);
                loadSkuBarcode();
                break;
            case R.id.skuDiscountSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_SKU_DISCOUNT", isChecked);
                loadSkuDiscount();
                break;
            case R.id.skuUnitSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_SKU_UNIT", isChecked);
                loadUnit();
                break;
            case R.id.skuShortnameSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_SKU_SHORT_NAME", isChecked);
                break;
            case R.id.orderQrcodeSwitch:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_ORDER_QRCODE", isChecked);
                loadQrCode();
                break;
        }
    }



    private void loadSize(){
        // Reads the paper width, defaulting to 58, and applies it to the whole preview.
        int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE",58);
        setTextSize(binding.ticketScroll,size);
    }

    /**
     * Walks the view tree depth first and resizes every TextView except the shop name title; for
     * example, a stored width of 80 sets the other texts to 12sp, and 58 sets them to 16sp.
     */
    private void setTextSize(ViewGroup group,int size) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i);
            if (view instanceof TextView && view.getId() != R.id.shopNameText) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, size == 80 ? 12 : 16);
            } else if (view instanceof ViewGroup) {
                setTextSize((ViewGroup) view,size);
            }
        }
    }

    private void loadQrCode() {
        // Rebuilds both QR previews from the store and realigns the QR spinner with the stored
        // content.
        String qrcode = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_COMMON_QRCODE");
        if (TextUtils.isEmpty(qrcode)){
            binding.qrcodeDisplayLayout.setVisibility(View.GONE);
        } else {
            binding.qrcodeDisplayLayout.setVisibility(View.VISIBLE);
            // Renders the common QR text as a 160 by 160 bitmap.
            Bitmap bitmap = ZxingUtils.zxing(qrcode,160,160);
            binding.qrcodeImage.setImageBitmap(bitmap);
        }

        boolean qrcodeOrder = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_ORDER_QRCODE",false);
        if (!qrcodeOrder){
            binding.orderQrcodeLayout.setVisibility(View.GONE);
        } else {
            binding.orderQrcodeLayout.setVisibility(View.VISIBLE);
            // The order QR preview always encodes the same sample number that the test print uses.
            Bitmap bitmap = ZxingUtils.zxing("12345678903214",160,160);
            binding.orderQrcodeImage.setImageBitmap(bitmap);
        }

        // Detached while its position is set, so the restore does not reach the position 0 branch
        // of onItemSelected, which clears the stored QR.
        binding.commonQrcodeSpinner.setOnItemSelectedListener(null);
        // Position 0 means no QR and position 2 means typed text, so stored content always
        // restores to 2, even when it came from a decoded image.
        binding.commonQrcodeSpinner.setSelection(TextUtils.isEmpty(qrcode) ? 0 : 2,false);
        if (!TextUtils.isEmpty(qrcode)){
            binding.qrcodeLayout.setVisibility(View.VISIBLE);
            binding.qrcodeEdit.setText(qrcode);
        }
        else{
            binding.qrcodeLayout.setVisibility(View.GONE);
        }

        // Reattached last; onItemSelected calls this method, so the listener is back on whenever
        // it returns.
        binding.commonQrcodeSpinner.setOnItemSelectedListener(this);
    }



    private void loadSkuBarcode(){
        // decodeBool without a default returns false for a missing key, so the preview starts
        // without barcodes.
        boolean isShow = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_BARCODE");
        if (isShow){
            binding.sku1Text.setText("小米(6901234567890)");
            binding.sku2Text.setText("水杯(6903216547960)");
            binding.sku3Text.setText("零食(6904618735913)");
        }else {
            binding.sku1Text.setText("小米");
            binding.sku2Text.setText("水杯");
            binding.sku3Text.setText("零食");
        }
    }

    private void loadSkuDiscount(){
        // With the flag on, each sample price gets a bracketed marker in front of it.
        boolean isShow = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT");
        if (isShow){
            binding.skuPrice1Text.setText("(改)20.00");
            binding.skuPrice2Text.setText("(促)80.00");
            binding.skuPrice3Text.setText("(会)50.00");
        }else {
            binding.skuPrice1Text.setText("20.00");
            binding.skuPrice2Text.setText("80.00");
            binding.skuPrice3Text.setText("50.00");
        }
    }

    private void loadUnit(){
        // With the flag on, each sample quantity carries its unit.
        boolean isShow = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_UNIT");
        if (isShow){
            binding.skuNum1Text.setText("1袋");
            binding.skuNum2Text.setText("1个");
            binding.skuNum3Text.setText("1包");
        }else {
            binding.skuNum1Text.setText("1");
            binding.skuNum2Text.setText("1");
            binding.skuNum3Text.setText("1");
        }
    }

    private void loadBoolean(View view,String key){
        // Shared by the member rows: the view is visible exactly when the flag under key is true.
        boolean isShow = MMKV.defaultMMKV().decodeBool(key);
        if (isShow){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }



    /**
     * Binds one footer line: typing persists the text under key and shows the preview row only
     * while the text is non-empty.
     */
    private void addTextSwitcher(EditText editText, TextView textView, String key) {
        editText.addTextChangedListener(new SimpleTextWatcher((s, start, before, count) -> {
            MMKV.defaultMMKV().encode(key,s.toString());
            if (TextUtils.isEmpty(s)){
                textView.setVisibility(View.GONE);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(s);
            }
        }));

        // The watcher is attached before this restore, so setText below fires it and writes the
        // same value back under key.
        String value = MMKV.defaultMMKV().decodeString(key);
        if (TextUtils.isEmpty(value)){
            textView.setVisibility(View.GONE);
        }
        else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
            editText.setText(value);
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each spinner is told apart by id; the QR spinner arrives here through the listener set
        // in loadQrCode.
        switch (parent.getId()){
            case R.id.commonSizeSpinner:
                // Position 1 stores 80 and any other position stores 58; the preview text is then
                // resized.
                if (position == 1){
                    MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_COMMON_SIZE",80);
                } else {
                    MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_COMMON_SIZE", 58);
                }
                loadSize();
                break;
            case R.id.headerImageSpinner:
                // Clearing the path to an empty string makes loadHeader hide the logo area.
                if (position == 0){
                    MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_HEADER_LOGO","");
                    loadHeader();
                }
                else if (position == 1){
                    // imageType is set before the picker starts, so the crop step later treats the
                    // image as a logo.
                    imageType = IMAGE_TYPE_NORMAL;
                    L.d("从相册获取图片");
                    ImagePicker.create(this)
                            .returnMode(ReturnMode.ALL)
                            .single()
                            .folderMode(true)
                            .showCamera(true)
                            .imageDirectory("Camera")
                            .start();
                }

                break;
            case R.id.commonNumberSpinner:
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_COMMON_NUM",  position);
                break;
            case R.id.commonQrcodeSpinner:
                // Position 0 clears the stored QR and hides the text box. Position 2 only opens
                // the text box; the QR itself is saved by the generate button.
                if (position == 0) {
                    MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_COMMON_QRCODE", "");
                    binding.qrcodeLayout.setVisibility(View.GONE);
                    loadQrCode();
                } else if (position == 2){
                    binding.qrcodeLayout.setVisibility(View.VISIBLE);
                }
                else if (position == 1){
                    // On API levels below 24, picking a QR image is refused with a toast and
                    // nothing is stored.
                    if (Build.VERSION.SDK_INT < 24) {
                        BigToast.getInstance().showToast(context,"系统版本过低，不支持此功能");
                        return;
                    }
                    // Marks the pick for decoding, so the crop result is read as a QR code.
                    imageType = IMAGE_TYPE_QRCODE;
                    ImagePicker.create(this)
                            .returnMode(ReturnMode.ALL)
                            .single()
                            .folderMode(true)
                            .showCamera(true)
                            .imageDirectory("Camera")
                            .start();

                }
                break;
            case R.id.footerBlankSpinner:
                // Stored as a position and read back by setSpinner, with a default of 5.
                MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_FOOTER_BLANK",  position);
                break;


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        L.d("收到响应："+requestCode +" "+ resultCode+" " +imageType);
        // Two stages meet here: a picker result starts the crop activity, and the crop result
        // carries the image back.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent)) {
            Image image = ImagePicker.getFirstImageOrNull(intent);//你选择后的图片的信息
            // requireNonNull throws if the picker returned no image.
            File file = new File(Objects.requireNonNull(image).getPath());

            Intent cropIntent = new Intent(context, CropImageActivity.class);
            cropIntent.putExtra("uri", Uri.fromFile(file));
            cropIntent.putExtra("type", imageType);
            // imageType travels as the type extra, and the crop is started from the activity with
            // request code CROP_IMAGE.
            context.startActivityForResult(cropIntent, ContextRequestCode.CROP_IMAGE);
        }
        else if (requestCode == ContextRequestCode.CROP_IMAGE && intent != null) {
            if (resultCode == CropImageActivity.RESULT_DONE){
                // The type is read back from the crop result, defaulting to NORMAL, so the
                // handling follows what the crop activity returned rather than the field's earlier
                // value.
                imageType = intent.getIntExtra("type",IMAGE_TYPE_NORMAL);
                Bitmap bitmap = intent.getParcelableExtra("data");
                if (bitmap != null && imageType == IMAGE_TYPE_QRCODE){
                    // A bitmap that decodes yields its text as the common QR content; one that
                    // does not shows a toast and stores nothing.
                    Result result = ZxingUtils.parseQRcodeBitmap(bitmap);
                    if (result != null){
                        MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_COMMON_QRCODE", result.getText());
                        loadQrCode();
                    } else{
                        BigToast.getInstance().showToast(context,"无法解析该图片");
                    }
                } else if (bitmap != null && imageType == IMAGE_TYPE_NORMAL){
                    // A NORMAL-type bitmap becomes the header logo.
                    saveImage(bitmap);
                }
            }
        }
    }

    private void saveImage(Bitmap bitmap) {
        // The directory, the file name and the full path are built separately. filePath must
        // name the same file that getBitmapFile writes, because that stored path is what
        // loadHeader decodes. The fixed name means each new logo overwrites the previous one.
        String filePathDir = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+".huishop"+File.separator;
        String fileName = "ticket.jpg";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+".huishop"+File.separator +"ticket.jpg";
        FileUtils.getBitmapFile(new File(filePathDir), bitmap, fileName);
        MMKV.defaultMMKV().encode("CASHIER_PRINT_KEY_HEADER_LOGO",filePath);
        loadHeader();
    }
}

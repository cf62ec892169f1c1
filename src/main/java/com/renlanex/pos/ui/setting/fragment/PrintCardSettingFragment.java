/*
 * Edits the card-receipt print settings and shows a live preview of the receipt. The settings are
 * kept in MMKV under CARD_PRINT_KEY_ keys: header text, header logo path, five footer lines, paper
 * size, copy count, footer blank lines and two on/off flags. onCreateView fills the preview from
 * the stored values, and onResume restores the spinners and switches, whose listeners write each
 * user change back. Choosing a logo runs the image picker, then CropImageActivity, then saveImage,
 * which writes the file and refreshes the header. The test button sends sample card data to each
 * ESC-type printer.
 */
package com.renlanex.pos.ui.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.databinding.FragmentPrintCardSettingBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.sku.activity.CropImageActivity;
import com.renlanex.pos.utils.FileUtils;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.math.BigDecimal;
import java.util.Objects;

import org.joda.time.DateTime;

public class PrintCardSettingFragment extends Fragment implements AdapterView.OnItemSelectedListener {


    /**
     * Image type sent to CropImageActivity and read back from its result; only IMAGE_TYPE_NORMAL
     * results are saved as the header logo.
     */
    public final static int IMAGE_TYPE_NORMAL = 0;
    public final static int IMAGE_TYPE_QRCODE = 1;

    private FragmentPrintCardSettingBinding binding;
    /**
     * Held as an Activity because the crop screen is started with context.startActivityForResult;
     * onAttach casts, so a host that is not an Activity throws ClassCastException.
     */
    private Activity context;


    /**
     * Type sent with the next crop request; the crop result's "type" extra overwrites it.
     */
    private int imageType = IMAGE_TYPE_NORMAL;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrintCardSettingBinding.inflate(LayoutInflater.from(this.context), container, false);

        initView();

        ListenerUtils.setClickListener(this::onViewClicked,
                binding.commonText,
                binding.headerText,
                binding.footerText,
                binding.testBtn);

        ListenerUtils.setCheckListener(this::onCheckedChanged,
                binding.openSwitch,
                binding.closeSwitch);

        return binding.getRoot();
    }

    private void initView() {
        // All three sections start collapsed; onViewClicked opens and closes each one.
        binding.commonLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);

        // The preview time is set once, when the view is built.
        binding.timeText.setText(new DateTime().toString("yyyy-MM-dd HH:mm"));

        loadHeader();
        addTextSwitcher(binding.editFooter1, binding.textFooter1, "CARD_PRINT_KEY_FOOTER_1");
        addTextSwitcher(binding.editFooter2, binding.textFooter2, "CARD_PRINT_KEY_FOOTER_2");
        addTextSwitcher(binding.editFooter3, binding.textFooter3, "CARD_PRINT_KEY_FOOTER_3");
        addTextSwitcher(binding.editFooter4, binding.textFooter4, "CARD_PRINT_KEY_FOOTER_4");
        addTextSwitcher(binding.editFooter5, binding.textFooter5, "CARD_PRINT_KEY_FOOTER_5");
        loadSize();
    }

    private void addTextSwitcher(EditText editText, TextView textView, String key) {
        // The watcher is attached before the stored value is restored, so the setText below runs
        // it once: the value is saved again and the preview line shows the same text.
        editText.addTextChangedListener(new SimpleTextWatcher((sequence, start, before, count) -> {
            MMKV.defaultMMKV().encode(key, sequence.toString());
            textView.setVisibility(TextUtils.isEmpty(sequence) ? View.GONE : View.VISIBLE);
            textView.setText(sequence);
        }));
        String value = MMKV.defaultMMKV().decodeString(key);
        // The preview line starts hidden; if nothing is stored, setText is skipped and it stays
        // hidden until the user types.
        textView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(value)) editText.setText(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Spinners and switches are restored on every resume, so they match MMKV each time the
        // fragment comes back, including after the picker and crop screens close.
        setSpinner();
    }

    private void loadHeader() {
        //加载头部标题
        String headerContent = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
        if (TextUtils.isEmpty(headerContent)) {
            binding.shopNameText.setText(UserInfo.getShopName());
        } else {
            binding.shopNameText.setText(headerContent);
            binding.headerEdit.setText(headerContent);
        }

        // Each edit is saved at once and copied into the preview's shop name line.
        binding.headerEdit.addTextChangedListener(new SimpleTextWatcher(((sequence, start, before, count) -> {
            MMKV.defaultMMKV().encode("CARD_PRINT_KEY_HEADER_CONTENT", sequence.toString());
            binding.shopNameText.setText(sequence);
        })));


        //加载头部logo
        String logoPath = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_LOGO");
        // An empty path, as written when the header image spinner is at position 0, hides the
        // whole logo area; a stored path whose file no longer exists hides only the image view.
        if (TextUtils.isEmpty(logoPath)) {
            binding.logoLayout.setVisibility(View.GONE);
        } else {
            if (new File(logoPath).exists()) {
                binding.logoLayout.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(logoPath);
                binding.logoImage.setImageBitmap(bitmap);
            } else {
                binding.logoImage.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonText:
                // Each section header switches its layout between GONE and VISIBLE and swaps the
                // arrow icon: down when open, right when closed.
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

                // A null printer list gets a toast; otherwise only printers of type TYPE_ESC get
                // the sample data, so a list with no ESC printer prints nothing and shows no
                // message.
                if (DeviceUtils.printer == null) {
                    BigToast.getInstance().showToast(context, "找不到打印机");
                } else {
                    for (Printer printer : DeviceUtils.printer) {
                        if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                            // Fixed sample values fill the test receipt.
                            CardInfoResponse cardInfoResponse = new CardInfoResponse();
                            cardInfoResponse.total = "100.00";
                            cardInfoResponse.cardUid = "636S8C95";
                            cardInfoResponse.depositAmount = "10.00";
                            cardInfoResponse.balance = "70.00";
                            cardInfoResponse.giftBalance = "30.00";
                            cardInfoResponse.cardNo = "4897913187";
                            cardInfoResponse.title = "测试打印会员卡";
                            PayItem payItem = new PayItem();
                            payItem.type = PayType.IC_CARD;
                            payItem.productCode = null;
                            payItem.payAmount = new BigDecimal("10.00");
                            printer.write(context,
                                    PrinterData.getCardData("12345678901234", cardInfoResponse, new BigDecimal("10.00"), new BigDecimal("5.00"), payItem, 0));
                        }
                    }
                }
                break;
        }
    }

    public void setSpinner() {

        // Paper size maps to spinner positions as 58 to 0 and any other value to 1; onItemSelected
        // writes 80 for position 1 and 58 otherwise, so the two stay in step.
        binding.commonSizeSpinner.setSelection(MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_SIZE", 58) == 58 ? 0 : 1);
        // Copy count and footer blank lines are stored as spinner positions, not counts; the
        // defaults are positions 1 and 5.
        binding.commonNumberSpinner.setSelection(MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_NUM", 1));
        binding.footerBlankSpinner.setSelection(MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_FOOTER_BLANK", 5));
        String logoPath = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_LOGO");

        // The header spinner's listener is cleared while its selection is restored from the logo
        // path, so the restore does not run onItemSelected, where position 1 would open the image
        // picker.
        binding.headerImageSpinner.setOnItemSelectedListener(null);
        binding.headerImageSpinner.setSelection(TextUtils.isEmpty(logoPath) ? 0 : 1, false);

        binding.commonSizeSpinner.setOnItemSelectedListener(this);
        binding.commonNumberSpinner.setOnItemSelectedListener(this);
        binding.footerBlankSpinner.setOnItemSelectedListener(this);
        binding.headerImageSpinner.setOnItemSelectedListener(this);

        // A missing switch key decodes to false, so both switches start off.
        binding.openSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CARD_PRINT_KEY_ENABLE"));
        binding.closeSwitch.setChecked(MMKV.defaultMMKV().decodeBool("CARD_PRINT_KEY_GIVE_BACK_ENABLE"));
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only pressed switches are handled, so the setChecked calls in setSpinner do not rewrite
        // the stored flags.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.openSwitch:
                if (isChecked) {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_ENABLE", true);
                } else {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_ENABLE", false);
                }
                break;
            case R.id.closeSwitch:
                if (isChecked) {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_GIVE_BACK_ENABLE", true);
                } else {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_GIVE_BACK_ENABLE", false);
                }
                break;
        }
    }

    private void loadSize() {
        int size = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_SIZE", 58);
        setTextSize(binding.ticketScroll, size);
    }

    /**
     * Walks the view tree recursively; every TextView except shopNameText gets 12sp when size is
     * 80 and 16sp for any other value, so the default 58 gives 16sp.
     */
    private void setTextSize(ViewGroup viewGroup, int size) {
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = viewGroup.getChildAt(index);
            if (childView instanceof TextView && childView.getId() != R.id.shopNameText) {
                ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size == 80 ? 12 : 16);
            } else if (childView instanceof ViewGroup) {
                setTextSize((ViewGroup) childView, size);
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.commonSizeSpinner:
                // Position 1 stores 80 and any other position stores 58; loadSize then resizes the
                // preview text right away.
                if (position == 1) {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_COMMON_SIZE", 80);
                } else {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_COMMON_SIZE", 58);
                }
                loadSize();
                break;
            case R.id.commonNumberSpinner:
                MMKV.defaultMMKV().encode("CARD_PRINT_KEY_COMMON_NUM", position);
                break;
            case R.id.footerBlankSpinner:
                MMKV.defaultMMKV().encode("CARD_PRINT_KEY_FOOTER_BLANK", position);
                break;

            case R.id.headerImageSpinner:
                // Position 0 clears the stored logo path to an empty string and reloads the
                // header, which hides the logo area.
                if (position == 0) {
                    MMKV.defaultMMKV().encode("CARD_PRINT_KEY_HEADER_LOGO", "");
                    loadHeader();
                } else if (position == 1) {  //相册
                    // The type is reset to IMAGE_TYPE_NORMAL before the picker opens, so the crop
                    // result will be saved as the header logo.
                    imageType = IMAGE_TYPE_NORMAL;
                    L.d("从相册获取图片");

                    // Picks a single image, with a camera option; the result arrives in
                    // onActivityResult.
                    ImagePicker.create(this)
                            .returnMode(ReturnMode.ALL)
                            .single()
                            .folderMode(true) // set folder mode
                            .showCamera(true) // show camera or not
                            .imageDirectory("Camera")   // directory name for captured image
                            .start();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.d("收到响应：" + requestCode + " " + resultCode + " " + imageType);
        // A picker result is passed to CropImageActivity as the image's file Uri plus the current
        // imageType; requireNonNull throws if the picker returned no image.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            //处理图片
            File file = new File(Objects.requireNonNull(image).getPath());
            Uri uri = Uri.fromFile(file);
            Intent cropIntent = new Intent(context, CropImageActivity.class);
            cropIntent.putExtra("uri", uri);
            cropIntent.putExtra("type", imageType);
            // The crop screen is started from the host activity with
            // ContextRequestCode.CROP_IMAGE, the code the branch below checks.
            context.startActivityForResult(cropIntent, ContextRequestCode.CROP_IMAGE);
        } else if (requestCode == ContextRequestCode.CROP_IMAGE) {  //裁剪Activity回调
            // Only a RESULT_DONE result with data is used; the cropped Bitmap comes in the "data"
            // extra and is saved only when the type is IMAGE_TYPE_NORMAL.
            if (data != null && resultCode == CropImageActivity.RESULT_DONE) {
                imageType = data.getIntExtra("type", IMAGE_TYPE_NORMAL);
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap != null && imageType == IMAGE_TYPE_NORMAL) {
                    saveImage(bitmap);
                }
            }
        }
    }

    private void saveImage(Bitmap bitmap) {
        // The logo is always written as card_ticket.jpg under the hidden .huishop folder on
        // external storage, and that full path is what loadHeader later reads.
        String filePathDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".huishop" + File.separator;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".huishop" + File.separator + "card_ticket.jpg";
        FileUtils.getBitmapFile(new File(filePathDir), bitmap, "card_ticket.jpg");
        MMKV.defaultMMKV().encode("CARD_PRINT_KEY_HEADER_LOGO", filePath);
        loadHeader();
    }

}

/*
 * Settles a library payment for one reader: either a deposit, whose amount comes from the library
 * setting stored in MMKV, or a late fee, whose amount and books come from the intent. The screen
 * starts in scan mode, where every non-back hardware key is fed to ScanKeyManager and a complete
 * scan pays the full amount. In cash mode the amount typed on the on-screen keyboard is checked
 * and submitted. Both paths call onlinePay, which hands the request to BookDepositPay; on success
 * the payment is recorded in pays and pay shows the change, opens the cash box for cash, prints
 * and returns RESULT_OK. Switching modes updates the customer-facing dual screen, which is told to
 * close its dialog in onDestroy.
 */
package com.renlanex.pos.ui.liberary.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.liberary.model.LiberarySetting;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.business.pay.model.PayResponse;
import com.renlanex.pos.business.pay.target.liberary.BookDepositPay;
import com.renlanex.pos.constant.LiberaryPayType;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.setting.CashierSetting;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.databinding.ActivityBookSettlementBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.ScanKeyManager;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenMessage;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.ui.cashier.adapter.PayAdapter;
import com.renlanex.pos.ui.cashier.dialog.PayDialog;
import com.renlanex.pos.utils.NetworkUtils;
import com.renlanex.pos.utils.NoDoubleClickUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SimpleTextWatcher;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BookSettlementActivity extends AppCompatActivity {
    private ActivityBookSettlementBinding b;
    private Context context;
    private List<BorrowBook> books;
    /**
     * The amount due. getBundle sets it from the setting or the intent, and it must be set before
     * initView, which formats it at once.
     */
    public BigDecimal price;
    /**
     * Settlement kind (a LiberaryPayType value such as DEPOSIT or LATE_FEE); it is not the pay
     * method, which onlinePay receives as its own type parameter.
     */
    private int type;
    private ReaderInfo reader;
    private PayDialog payDialog;
    private PayAdapter adapter;
    private ScanKeyManager scanKeyManager;
    /**
     * 0 means cash and 1 means scan; it indexes the button array in setTypeBtnColor, and scanned
     * codes are acted on only while it is 1.
     */
    private int typePosition = 0;
    /**
     * Payments that have succeeded; pay checks it to decide whether to open the cash box.
     */
    private List<PayItem> pays = new ArrayList<>();
    private List<CreditBill> creditBills = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        b = ActivityBookSettlementBinding.inflate(LayoutInflater.from(this));
        setContentView(b.getRoot());
        DualScreenUtils.getInstance().initSettlementScreen(this);
        // Must run before initView, because initView formats price and scanning uses reader.
        getBundle();
        initView();
        initKeyboard();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("结算");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.mipmap.ic_title_back_arrow);
        ListenerUtils.setClickListener(this::onViewClicked, b.scanPayBtn, b.cashPayBtn, b.submitBtn);
    }

    // Every key except back is handed to the scanner input
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                return super.dispatchKeyEvent(event);
            default:
                // Returning true consumes the key, so hardware keys other than back never reach
                // focused views; amounts are entered through the on-screen keyboard instead.
                scanKeyManager.analysisKeyEvent(event);
                return true;
        }
    }

    private void showProgressDialog() {
        // Skipped while finishing; each call builds a new dialog, and dismissProgressDialog closes
        // only the one last stored.
        if (!isFinishing()) {
            payDialog = new PayDialog(this, PayDialog.TYPE_PAY);
            payDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (!isFinishing()) {
            if (payDialog != null)
                payDialog.dismiss();
        }
    }

    private void getBundle() {
        Gson gson = new Gson();
        // A missing extra is treated as a deposit.
        type = getIntent().getIntExtra("type", LiberaryPayType.DEPOSIT);
        // The reader JSON is required: its card number, name and phone are shown, and the card
        // number is sent with the payment.
        reader = gson.fromJson(getIntent().getStringExtra("reader"), ReaderInfo.class);
        b.cardNoText.setText(reader.cardNo);
        b.readerNameText.setText(reader.readerName);
        b.phoneText.setText(reader.phone);
        if (type == LiberaryPayType.DEPOSIT) {
            b.typeText.setText("押金：");
            MMKV mmkv = MMKV.defaultMMKV();
            // The deposit amount comes from the library setting cached under "GET_LIBERARY"; it is
            // kept at the scale given in the setting, not rounded here.
            String settingStr = mmkv.getString("GET_LIBERARY", null);
            LiberarySetting setting = gson.fromJson(settingStr, LiberarySetting.class);
            price = new BigDecimal(setting.deposit);
            b.priceText.setText(price.toString());
        } else if (type == LiberaryPayType.LATE_FEE) {
            books = gson.fromJson(getIntent().getStringExtra("book"), new TypeToken<List<BorrowBook>>() {
            }.getType());
            b.typeText.setText("滞纳金：");
            // The late fee is rounded half-up to two places; for example "3.456" becomes 3.46.
            price = new BigDecimal(getIntent().getStringExtra("price")).setScale(2, RoundingMode.HALF_UP);
            b.priceText.setText(price.toString());
        }
        // Both settlement kinds use the deposit layout; the late fee layout is always hidden.
        b.depositLayout.setVisibility(View.VISIBLE);
        b.lateFeeLayout.setVisibility(View.GONE);
    }

    private void initView() {
        b.stateView.setLoadingResource(R.layout.layout_loading);
        // Prefilled with the exact amount, so cash can be submitted without typing.
        b.payEdit.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        b.payEdit.setHint(price.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // Previews change while typing: with price 12.50, typing 20 shows 7.50, while typing 10 or
        // a non-numeric value hides the line.
        b.payEdit.addTextChangedListener(new SimpleTextWatcher((charSequence, start, before, count) -> {
            if (!TextUtils.isEmpty(charSequence.toString()) && StringUtils.isNumeric(charSequence.toString())) {
                BigDecimal num = new BigDecimal(charSequence.toString()).setScale(2, RoundingMode.HALF_UP);
                b.changeText.setVisibility(View.VISIBLE);
                if (num.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(BigDecimal.ZERO) > 0) {
                    b.changeText.setText("找零金额：" + num.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    b.changeText.setVisibility(View.VISIBLE);
                } else {
                    b.changeText.setVisibility(View.INVISIBLE);
                }
            } else {
                b.changeText.setVisibility(View.INVISIBLE);
            }
        }));
        // Removing a listed payment resets the amount field to the full price before the entry is
        // dropped from pays.
        adapter = new PayAdapter(context, pays, position -> {
            if (pays.get(position).type == PayType.BOOKING) {
                for (CreditBill bill : creditBills) {
                    if (bill.payId.equals(pays.get(position).id)) {
                        creditBills.remove(bill);
                    }
                }
            }
            setPayPrice();
            pays.remove(position);
            adapter.notifyDataSetChanged();
        });
        scanKeyManager = new ScanKeyManager(s -> {
            // A scan counts only in scan mode and outside the double-click window, and it always
            // pays the full price, so there is no change.
            if (typePosition == 1 && !NoDoubleClickUtils.isDoubleClick()) {
                if (TextUtils.isEmpty(s)) {
                    BigToast.getInstance().showToast(this, "扫描内容不正确");
                    return;
                }
                if (NetworkUtils.isAvailable(this)) {
                    onlinePay(price, s, PayType.SCAN);

                } else {
                    SystemTts.getInstance(this).playNetError();
                    BigToast.getInstance().showToast(this, "请检查网络");
                }
            }
        });
        b.payList.setAdapter(adapter);
        // The screen opens in scan mode, which also sends the scan prompt to the dual screen.
        showOnlineContent();
        if (CashierSetting.canTts()) {
            SystemTts.getInstance(this).playText("合计" + StringUtils.getFormatAmount(price) + "元，请付款");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // Logs the manual exit before closing; no result is set, so the caller sees the default
        // cancelled result.
        PosApp.get(this).sendLog("pay", "用户手动退出书籍结算");
        finish();
    }

    private void setPayPrice() {
        // Resets the field to the full amount and selects it, so the next keyboard input replaces
        // it.
        b.payEdit.setText(price.setScale(2, RoundingMode.HALF_UP).toString());
        b.payEdit.requestFocus();
        b.payEdit.selectAll();
    }

    //在线支付
    private void onlinePay(BigDecimal totalPrice, String payCode, int type) {
        // The type parameter here is the pay method (SCAN or CASH), while this.type chooses
        // between deposit and late fee. The API is always charged price; totalPrice, which may be
        // a larger cash amount, is what gets recorded and used to work out change.
        BookDepositPay pay = new BookDepositPay(context, new BookDepositPay.OnlinePayListener() {
            @Override
            public void showDialog() {
                showProgressDialog();
            }

            @Override
            public void dismissDialog() {
                dismissProgressDialog();
            }

            @Override
            public void paySuccess(PayResponse response) {
                PayItem item = new PayItem();
                item.type = type;
                item.payAmount = totalPrice;
                pays.add(item);
                pay(totalPrice);
            }
        });
        if (this.type == LiberaryPayType.DEPOSIT) {
            // payCode is the scanned code for scan payments and null for cash.
            pay.depositPay(context, reader.cardNo, price, type, "", payCode);
        } else {
            pay.lateFeePay(context, reader.cardNo, books, price, type, "", payCode);
        }
    }

    private void showOfflineContent() {
        setTypeBtnColor(0);
        setPayPrice();
        b.offlineLayout.setVisibility(View.VISIBLE);
        b.onlineLayout.setVisibility(View.GONE);
        // The first DualScreenMessage argument matches typePosition: 0 for cash here, 1 for scan
        // below.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG", new Gson().toJson(new DualScreenMessage(0, null, price)));

    }

    private void showOnlineContent() {
        setTypeBtnColor(1);
        setPayPrice();
        b.offlineLayout.setVisibility(View.GONE);
        b.onlineLayout.setVisibility(View.VISIBLE);
        b.onlinePayBtn.setVisibility(View.GONE);
        b.onlinePayImage.setImageResource(R.mipmap.image_scan);
        b.onlinePayText.setText("请扫描消费者手机上的付款码");
        b.onlinePayLittleText.setText("支持微信、支付宝");
        b.onlinePayLittleText.setVisibility(View.VISIBLE);
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_SHOW_CASH_DIALOG", new Gson().toJson(new DualScreenMessage(1, null, price)));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanPayBtn:
                showOnlineContent();
                break;
            case R.id.cashPayBtn:
                showOfflineContent();
                break;
            case R.id.submitBtn:
                // Ignores repeated taps inside the double-click window so one settlement is not
                // sent twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Rejects an empty or non-numeric amount before parsing, so the BigDecimal
                // constructor below gets a numeric string.
                if (TextUtils.isEmpty(b.payEdit.getText()) || !StringUtils.isNumeric(b.payEdit.getText().toString())) {
                    BigToast.getInstance().showToast(context, "请填写金额");
                    return;
                }
                BigDecimal num = new BigDecimal(b.payEdit.getText().toString());
                // Only full payment is accepted; with price 12.50, entering 12.49 is refused,
                // while 12.50 or more continues.
                if (num.compareTo(price) < 0) {
                    BigToast.getInstance().showToast(context, "金额不足");
                    return;
                }
                onlinePay(new BigDecimal(b.payEdit.getText().toString()), null, PayType.CASH);
                break;
            default:
                break;
        }
    }

    private void pay(BigDecimal payPrice) {
        // Compares the tendered amount with the price: with price 12.50 and 20 tendered, change is
        // 7.50 and is shown and spoken; an exact amount takes the plain success branch.
        if (payPrice.setScale(2, RoundingMode.HALF_UP).compareTo(price) > 0) {
            BigDecimal change = payPrice.subtract(price).setScale(2, RoundingMode.HALF_UP);
            BigToast.getInstance().showToast(context, "结算成功，找零" + change.toString() + "元");
            if (CashboxService.hasCashPay(pays)) {
                CashboxService.getInstance().openNativeCashBox(context);
            }
            if (CashierSetting.canTts()) {
                SystemTts.getInstance(this).playText("结算成功，找零" + StringUtils.getFormatAmount(change) + "元");
            }
            // The receipt prints the amount due, not the amount tendered.
            DeviceUtils.printLiberary(context, type, reader, price.toString());
            // RESULT_OK tells the calling screen that the settlement went through.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            BigToast.getInstance().showToast(context, "结算成功");
            if (CashboxService.hasCashPay(pays)) {
                CashboxService.getInstance().openNativeCashBox(context);
            }
            if (CashierSetting.canTts()) {
                SystemTts.getInstance(this).playText("结算成功");
            }
            DeviceUtils.printLiberary(context, type, reader, price.toString());
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initKeyboard() {
        // Sets only the colour and size used to draw the keyboard keys.
        b.keyboard.setKeyboardUI(paint -> {
            paint.setColor(Color.parseColor("#1E201E"));
            paint.setTextSize(ScreenUtils.dpToPx(24));
            return paint;
        });
        // Binds the on-screen keyboard to the amount field, which is where cash amounts are typed.
        b.keyboard.setEditText(b.payEdit);
        b.payEdit.requestFocus();
        b.payEdit.selectAll();
    }

    private void setTypeBtnColor(int typePosition) {
        // Resets the reader on every mode switch, before the new mode is stored and the buttons
        // are recoloured.
        DeviceUtils.resetReader();
        this.typePosition = typePosition;
        Button[] buttons = new Button[]{b.cashPayBtn, b.scanPayBtn};
        for (int i = 0; i < buttons.length; i++) {
            if (i == typePosition) {
                buttons[i].setBackgroundResource(R.drawable.square_green);
                buttons[i].setTextColor(ContextCompat.getColor(this, android.R.color.white));
            } else {
                buttons[i].setBackgroundResource(R.drawable.square_white_stoke);
                buttons[i].setTextColor(ContextCompat.getColor(this, R.color.colorText));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the customer display to close its payment dialog before the settlement screen is
        // released.
        DualScreenUtils.getInstance().sendSettlementDualBroadcast("DUAL_SCREEN_DISMISS_CASH_DIALOG", "");
        DualScreenUtils.getInstance().destroySettlementScreen();
    }
}

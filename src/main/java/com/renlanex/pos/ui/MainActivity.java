/*
 * Runs the point-of-sale main screen, where a row of navigation layouts picks one of thirteen
 * modules and each module is a fragment, created on first use, that is swapped into a single
 * frame. The position field is the shared state: each start method sets it, recolors the
 * navigation bar and replaces the fragment, and onResume uses it to show the module again. The
 * barcode scanner callback built in onResume reads position on every scan to decide which fragment
 * gets the code. The printer, cash box and dual screen are set up in onCreate and released in
 * onDestroy, and a sync timer service is started on resume when the auto-sync setting is on.
 */
package com.renlanex.pos.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.databinding.ActivityMainBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.ScanKeyManager;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.dualscreen.DualScreenUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.service.SynchronizeTimerService;
import com.renlanex.pos.ui.bonus.fragment.BonusFragment;
import com.renlanex.pos.ui.card.fragment.CardFragment;
import com.renlanex.pos.ui.cashier.fragment.CashierFragment;
import com.renlanex.pos.ui.creditbill.fragment.CreditBillFragment;
import com.renlanex.pos.ui.express.fragment.ExpressFragment;
import com.renlanex.pos.ui.inventory.fragment.InventoryFragment;
import com.renlanex.pos.ui.liberary.fragment.LiberaryFragment;
import com.renlanex.pos.ui.member.fragment.MemberFragment;
import com.renlanex.pos.ui.order.fragment.OrderListFragment;
import com.renlanex.pos.ui.report.fragment.ReportFragment;
import com.renlanex.pos.ui.setting.fragment.SettingFragment;
import com.renlanex.pos.ui.sku.fragment.SkuFragment;
import com.renlanex.pos.ui.turnover.fragment.TurnOverFragment;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.AlertDialog;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.treeview.ScreenUtils;
import com.renlanex.widget.SoftKeyBoardListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.joda.time.DateTime;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Module indices stored in position. They drive startPosition, the scanner routing in onResume
     * and the Back-button rule, and they are saved across recreation.
     */
    private static final int POSITION_CASHIER = 0;
    private static final int POSITION_SKU = 1;
    private static final int POSITION_CARD = 2;
    private static final int POSITION_INVENTORY = 3;
    private static final int POSITION_ORDER = 4;
    private static final int POSITION_BOUNS = 5;
    private static final int POSITION_REPORT = 6;
    private static final int POSITION_MEMBER = 7;
    private static final int POSITION_CREDIT_BILL = 8;
    private static final int POSITION_EXPRESS = 9;

    private static final int POSITION_TURN_OVER = 10;

    private static final int POSITION_SETTING = 11;

    private static final int POSITION_LIBERARY = 12;

    /**
     * The selected module. It starts at the cashier, is overwritten from the saved bundle in
     * onCreate, and is read by onResume to show that module again.
     */
    private int position = POSITION_CASHIER;

    private FragmentManager fragmentManager;
    /**
     * The fragment last committed to the frame. startFragment compares the requested fragment with
     * it by identity, so choosing the same module again does not replace it.
     */
    private Fragment currentFragment;

    /**
     * Each module fragment is created the first time its module is chosen and is then reused, so
     * its state survives switching to another module. The scanner routing and the printer
     * callbacks call these fields directly.
     */
    private CashierFragment cashierFragment;
    private SkuFragment skuFragment;
    private CardFragment cardFragment;
    private InventoryFragment inventoryFragment;
    private OrderListFragment orderListFragment;
    private MemberFragment memberFragment;
    private ReportFragment reportFragment;
    private CreditBillFragment creditBillFragment;
    private TurnOverFragment turnOverFragment;
    private ExpressFragment expressFragment;
    private SettingFragment settingFragment;

    private BonusFragment bonusFragment;

    private LiberaryFragment liberaryFragment;

    private ActivityMainBinding binding;

    /**
     * 扫码枪
     */
    private ScanKeyManager scanKeyManager;

    /**
     * 有键盘输入时，屏蔽扫码枪监听
     */
    private boolean isInput = false;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature has to be requested before setContentView, which is called
        // two lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        context = this;
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        SystemTts.getInstance(context);
        // Asks for storage read and write permission only if it is missing; see
        // requiresPermission.
        requiresPermission();
        // Registers the soft-keyboard listener that turns isInput on and off, and so turns scanner
        // capture on and off.
        onKeyBoardListener();
        initDeviceService();
        //时间
        setClock();
        //店名
        binding.titleText.setText(UserInfo.getShopName());
        DualScreenUtils.getInstance().initDualScreen(context);
        CashboxService.getInstance().initCashBox(context);

        // The saved position is only restored here. The fragment itself is shown later in onResume
        // through startPosition, not in onCreate.
        fragmentManager = getSupportFragmentManager();
        // 恢复fragment显示
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }

        PosApp.get(context).sendLog("standard", UserInfo.getUserName() + "进入主界面");

        // Debug log of the result of queryAllPluginPay from the local database, written as JSON.
        L.d("全部内容：" + new Gson().toJson(PosApp.get(context).mAppDatabase.orderDao().queryAllPluginPay()));

        // One handler serves all the clickable navigation and toolbar layouts; onViewClicked
        // dispatches on the view id.
        ListenerUtils.setClickListener(this::onViewClicked, binding.cashboxLayout, binding.messageLayout, binding.lockScreenLayout, binding.helpLayout,
                binding.cashierLayout, binding.skuLayout, binding.inventoryLayout, binding.orderLayout, binding.reportLayout, binding.memberLayout,
                binding.creditBillLayout, binding.turnOverLayout, binding.settingLayout, binding.expressLayout, binding.cardLayout, binding.bonusLayout, binding.liberaryLayout);

        // 该设备默认屏蔽扫码枪监听
        isInput = DeviceInfoUtils.getSerial().equals("00a1d479");
    }

    /**
     * While a scanner manager exists and no soft keyboard is open, every key except Back is
     * consumed and passed to ScanKeyManager, so typed characters never reach focused views. Back
     * always falls through so that onBackPressed still runs. After onPause the manager is null, so
     * keys take normal dispatch until onResume builds a new one.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //当对扫码结果有影响时生效
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK && !isInput) {
            if (scanKeyManager != null) {
                scanKeyManager.analysisKeyEvent(event);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected module so that a recreated activity reopens it.
        outState.putInt("position", position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the scanner while paused stops keys from being captured as barcodes. onResume
        // creates a fresh one that routes by the current position.
        scanKeyManager = null;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. From any module it first switches to the turn-over screen.
        // Only from that screen does it ask for confirmation, and confirming logs the exit without
        // handover, finishes every activity in the task through the app's current activity, and
        // ends the process.
        if (position != POSITION_TURN_OVER) {
            startTurnOver();
        } else {
            new AlertDialog(context, "提示", "不交班就离开应用吗？",
                    () -> {
                        PosApp.get(context).sendLog("standard", UserInfo.getUserName() + "未交班退出");
                        PosApp.get(context).currentActivity.finishAffinity();
                        System.exit(0);
                    }
            ).show();
        }
    }

    private void initDeviceService() {
        // Connects the printer through DeviceUtils. Connect and disconnect each show a toast and,
        // only when the settings module is selected, pass the event on to the settings fragment. A
        // not-found result is ignored.
        DeviceUtils.initDevice(context, new Printer.OnDeviceConnectCallback() {
            @Override
            public void onConnected() {
                BigToast.getInstance().showToast(context, "连接打印机成功");
                if (position == POSITION_SETTING) {
                    settingFragment.onPrintConnect();
                }
            }

            @Override
            public void onDisconnected() {
                BigToast.getInstance().showToast(context, "应用与打印机断开连接");
                if (position == POSITION_SETTING) {
                    settingFragment.onPrintDisconnect();
                }
            }

            @Override
            public void onNotFound() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the hardware set up in onCreate. The sync timer service is stopped only if it
        // is running.
        super.onDestroy();
        DeviceUtils.destroyDevice(context);
        //停止定时器
        if (SynchronizeTimerService.isServiceWork(context)) {
            stopService(new Intent(context, SynchronizeTimerService.class));
        }
        DualScreenUtils.getInstance().destroyDualScreen();
        CashboxService.getInstance().destroyCashbox(context);
    }

    public void startService() {
        // Starts the sync timer service only when the MMKV flag SYNCHRONIZE_SETTING_KEY_AUTO is
        // true; a missing key counts as false. The inner call that takes an Intent resolves to the
        // framework's startService(Intent), not back to this no-argument method. onResume calls
        // this only when the service is not already running.
        if (MMKV.defaultMMKV().decodeBool("SYNCHRONIZE_SETTING_KEY_AUTO", false)) {
            L.d("启动Service");
            startService(new Intent(context, SynchronizeTimerService.class));
        }
    }

    private void startPosition(int position) {
        L.d("startPosition:" + position);
        // Maps a saved index back to its start method and logs every switch except the one to the
        // library module. An index outside 0 to 12 matches no case and leaves the frame unchanged.
        switch (position) {
            case POSITION_CASHIER:
                PosApp.get(context).sendLog("standard", "跳转收银");
                startCashier();
                break;
            case POSITION_SKU:
                PosApp.get(context).sendLog("standard", "跳转商品");
                startSku();
                break;
            case POSITION_CARD:
                PosApp.get(context).sendLog("standard", "跳转预付卡");
                startCard();
                break;
            case POSITION_INVENTORY:
                PosApp.get(context).sendLog("standard", "跳转库存");
                startInventory();
                break;
            case POSITION_ORDER:
                PosApp.get(context).sendLog("standard", "跳转订单");
                startOrderList();
                break;
            case POSITION_BOUNS:
                PosApp.get(context).sendLog("standard", "跳转补贴");
                startBonus();
                break;
            case POSITION_REPORT:
                PosApp.get(context).sendLog("standard", "跳转报表");
                startReport();
                break;
            case POSITION_MEMBER:
                PosApp.get(context).sendLog("standard", "跳转会员");
                startMember();
                break;
            case POSITION_CREDIT_BILL:
                PosApp.get(context).sendLog("standard", "跳转挂帐");
                startCreditBill();
                break;
            case POSITION_EXPRESS:
                PosApp.get(context).sendLog("standard", "跳转快递");
                startExpress();
                break;
            case POSITION_TURN_OVER:
                PosApp.get(context).sendLog("standard", "跳转交班");
                startTurnOver();
                break;
            case POSITION_SETTING:
                PosApp.get(context).sendLog("standard", "跳转设置");
                startSetting();
                break;
            case POSITION_LIBERARY:
                startLiberary();
                break;
        }
    }

    public void startLiberary() {
        // Every start method keeps the same order. It sets position first, so scanner routing and
        // printer callbacks see the new module, then resets all navigation backgrounds, highlights
        // its own layout, creates its fragment on first use and shows it.
        position = POSITION_LIBERARY;
        resetModelColor();
        binding.liberaryLayout.setBackgroundResource(R.color.teal_200);
        if (liberaryFragment == null) {
            liberaryFragment = new LiberaryFragment();
        }
        startFragment(liberaryFragment);
    }

    public void startBonus() {
        position = POSITION_BOUNS;
        resetModelColor();
        binding.bonusLayout.setBackgroundResource(R.color.teal_200);
        if (bonusFragment == null) {
            bonusFragment = new BonusFragment();
        }
        startFragment(bonusFragment);
    }

    public void startCard() {
        position = POSITION_CARD;
        resetModelColor();
        binding.cardLayout.setBackgroundResource(R.color.teal_200);
        if (cardFragment == null) {
            cardFragment = new CardFragment();
        }
        startFragment(cardFragment);
    }

    public void startExpress() {
        position = POSITION_EXPRESS;
        resetModelColor();
        binding.expressLayout.setBackgroundResource(R.color.teal_200);
        if (expressFragment == null) {
            expressFragment = new ExpressFragment();
        }
        startFragment(expressFragment);
    }

    public void startReport() {
        position = POSITION_REPORT;
        resetModelColor();
        binding.reportLayout.setBackgroundResource(R.color.teal_200);
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
        }
        startFragment(reportFragment);
    }

    public void startCashier() {
        position = POSITION_CASHIER;
        resetModelColor();
        binding.cashierLayout.setBackgroundResource(R.color.teal_200);
        if (cashierFragment == null) {
            cashierFragment = new CashierFragment();
        }
        startFragment(cashierFragment);
    }

    public void startSku() {
        position = POSITION_SKU;
        resetModelColor();
        binding.skuLayout.setBackgroundResource(R.color.teal_200);
        if (skuFragment == null) {
            skuFragment = new SkuFragment();
        }
        startFragment(skuFragment);
    }

    public void startInventory() {
        position = POSITION_INVENTORY;
        resetModelColor();
        binding.inventoryLayout.setBackgroundResource(R.color.teal_200);
        if (inventoryFragment == null) {
            inventoryFragment = new InventoryFragment();
        }
        startFragment(inventoryFragment);
    }

    public void startMember() {
        position = POSITION_MEMBER;
        resetModelColor();
        binding.memberLayout.setBackgroundResource(R.color.teal_200);
        if (memberFragment == null) {
            memberFragment = new MemberFragment();
        }
        startFragment(memberFragment);
    }

    public void startTurnOver() {
        // This is also where Back leads from every other module.
        position = POSITION_TURN_OVER;
        resetModelColor();
        binding.turnOverLayout.setBackgroundResource(R.color.teal_200);
        if (turnOverFragment == null) {
            turnOverFragment = new TurnOverFragment();
        }
        startFragment(turnOverFragment);
    }

    public void startCreditBill() {
        position = POSITION_CREDIT_BILL;
        resetModelColor();
        binding.creditBillLayout.setBackgroundResource(R.color.teal_200);
        if (creditBillFragment == null) {
            creditBillFragment = new CreditBillFragment();
        }
        startFragment(creditBillFragment);
    }

    public void startOrderList() {
        position = POSITION_ORDER;
        resetModelColor();
        binding.orderLayout.setBackgroundResource(R.color.teal_200);
        if (orderListFragment == null) {
            orderListFragment = new OrderListFragment();
        }
        startFragment(orderListFragment);
    }

    public void startSetting() {
        // The printer callbacks reach settingFragment only while this module is the selected one.
        position = POSITION_SETTING;
        resetModelColor();
        binding.settingLayout.setBackgroundResource(R.color.teal_200);
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        startFragment(settingFragment);
    }

    private void startFragment(Fragment fragment) {
        // Replaces the frame contents only when a different fragment instance is requested. For
        // example, when onResume calls startPosition with the index that is already showing, the
        // current fragment stays in place. The soft keyboard is hidden first.
        // commitAllowingStateLoss lets the switch go through even after instance state has been
        // saved, at the risk that the transaction is not restored.
        if (currentFragment == null || currentFragment != fragment) {
            ScreenUtils.hideKeyboard(binding.cashierLayout);
            PosApp.get(context).sendLog("starndard", "切换fragment：" + fragment.getClass().getName());
            fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the permission list. Each check below reads UserInfo.getPermissions() again and
        // tests whether it contains a fixed code string.
        L.d("permission:" + new Gson().toJson(UserInfo.getPermissions()));
        //显示权限相关按钮
        binding.liberaryLayout.setVisibility(UserInfo.getPermissions().contains("v1:book") ? View.VISIBLE : View.GONE);
        // Each module's button and its divider line are shown or hidden together from the same
        // permission code. This runs on every resume, so visibility follows whatever permissions
        // UserInfo holds at that moment.
        binding.liberaryLine.setVisibility(UserInfo.getPermissions().contains("v1:book") ? View.VISIBLE : View.GONE);
        binding.inventoryLayout.setVisibility(UserInfo.getPermissions().contains("v1:inventory") ? View.VISIBLE : View.GONE);
        binding.inventoryLine.setVisibility(UserInfo.getPermissions().contains("v1:inventory") ? View.VISIBLE : View.GONE);
        binding.memberLayout.setVisibility(UserInfo.getPermissions().contains("v1:member") ? View.VISIBLE : View.GONE);
        binding.memberLine.setVisibility(UserInfo.getPermissions().contains("v1:member") ? View.VISIBLE : View.GONE);

        binding.reportLayout.setVisibility(UserInfo.getPermissions().contains("v1:report") ? View.VISIBLE : View.GONE);
        binding.reportLine.setVisibility(UserInfo.getPermissions().contains("v1:report") ? View.VISIBLE : View.GONE);

        binding.expressLayout.setVisibility(UserInfo.getPermissions().contains("v1:groupon:huirong") ? View.VISIBLE : View.GONE);
        binding.expressLine.setVisibility(UserInfo.getPermissions().contains("v1:groupon:huirong") ? View.VISIBLE : View.GONE);
        binding.cardLayout.setVisibility(UserInfo.getPermissions().contains("v1:aim:card") ? View.VISIBLE : View.GONE);
        binding.cardLine.setVisibility(UserInfo.getPermissions().contains("v1:aim:card") ? View.VISIBLE : View.GONE);
        //补贴
        binding.bonusLayout.setVisibility(UserInfo.getPermissions().contains("v1:active:apply") ? View.VISIBLE : View.GONE);
        binding.bonusLine.setVisibility(UserInfo.getPermissions().contains("v1:active:apply") ? View.VISIBLE : View.GONE);

        //挂帐屏蔽
        if (PayType.hasPayWay(PayType.getTypeStr(PayType.ABC_CHASE_AGGREGATE)) || PayType.hasPayWay(PayType.getTypeStr(PayType.ICBC_CHASE_AGGREGATE))) {
            // The credit-bill entry is hidden when either of the two aggregate pay types is
            // configured. Nothing in this class makes it visible again.
            binding.creditBillLayout.setVisibility(View.GONE);
        }

        // Shows the saved or current module again; startFragment skips the replace if that module
        // is already displayed.
        startPosition(position);
        if (!SynchronizeTimerService.isServiceWork(context)) {
            startService();
        }

        //刷新选中用户
        if (position == POSITION_MEMBER && memberFragment != null) {
            // The member fragment is refreshed only when it exists and its module is the selected
            // one.
            memberFragment.refreshSelectMember();
        }
        // The callback switches on position when each barcode arrives, not when the manager is
        // built, so module changes after resume still route correctly. Barcodes scanned in the
        // bonus, report, credit-bill, turn-over and settings modules match no case and are
        // dropped.
        scanKeyManager = new ScanKeyManager(barcode -> {
            switch (position) {
                case POSITION_CASHIER:
                    cashierFragment.receiveBarcode(barcode);
                    break;
                case POSITION_SKU:
                    skuFragment.searchSku(barcode);
                    break;
                case POSITION_INVENTORY:
                    inventoryFragment.receiveBarcode(barcode);
                    break;
                case POSITION_MEMBER:
                    memberFragment.receiveBarcode(barcode);
                    break;
                case POSITION_ORDER:
                    orderListFragment.receiveBarcode(barcode);
                    break;
                case POSITION_CARD:
                    cardFragment.receiveBarcode(barcode);
                    break;
                case POSITION_LIBERARY:
                    liberaryFragment.receiveBarcode(barcode);
                    break;
                case POSITION_EXPRESS:
                    expressFragment.receiveBarcode(barcode);
                    break;
            }
        });
    }

    private void resetModelColor() {
        // Paints every listed navigation layout with the unselected color, so the caller can then
        // highlight only the one it chose. The cashbox, message and lock-screen layouts are not in
        // the list and keep their own background.
        LinearLayout[] layouts = new LinearLayout[]{
                binding.helpLayout, binding.cashierLayout,
                binding.skuLayout, binding.inventoryLayout, binding.orderLayout,
                binding.bonusLayout, binding.reportLayout, binding.memberLayout,
                binding.creditBillLayout, binding.turnOverLayout, binding.settingLayout, binding.expressLayout, binding.cardLayout, binding.liberaryLayout};
        for (LinearLayout ll : layouts) {
            ll.setBackgroundResource(R.color.indigo_800);
        }
    }

    private void setClock() {
        // A loop on a new thread sends the formatted time once a second until the activity is
        // destroyed. Each value is delivered on the main thread and written to the clock text. The
        // first update appears about one second after onCreate because the sleep comes before the
        // first send. The pattern puts the date and the time on two lines.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // isDestroyed is checked on every pass, so the loop ends within about one second of
            // destruction.
            while (!isDestroyed()) {
                Thread.sleep(1000);
                emitter.onNext(new DateTime().toString("yyyy-MM-dd\nHH:mm:ss"));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onNext(@NonNull String value) {
                        super.onNext(value);
                        binding.timeText.setText(value);
                    }
                });
    }

    /**
     * 监听软键盘开启关闭，目的是屏蔽扫码枪的监听
     */
    private void onKeyBoardListener() {
        // While the soft keyboard is shown, isInput stops dispatchKeyEvent from capturing keys, so
        // typed keys reach the input field. Hiding the keyboard sets isInput to false and turns
        // capture back on, including on the device that starts with capture off.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isInput = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isInput = false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which reports to the callbacks below and calls the
        // @AfterPermissionGranted(10001) method again once all the requested permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, context);
    }

    @AfterPermissionGranted(10001)
    private void requiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            EasyPermissions.requestPermissions(this, "请求读写sd卡",
                    10001, perms);
        }
    }

    /**
     * A grant is handled through the annotated method, so this callback does nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delivers the result to every fragment in the manager and, through handleResult, to all
        // of their nested child fragments, so a fragment that started an activity through a nested
        // manager still receives the result. Null entries are skipped.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            Fragment fragment = fragmentManager.getFragments().get(i);
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data); //递归调用
            }
        }
    }

    /**
     * 递归分发结果给fragment及其子fragment
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // The walk is depth-first: a fragment handles the result before its children do.
        fragment.onActivityResult(requestCode, resultCode, data); //fragment回调
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments(); //拿到fragment的子fragment
        for (Fragment f : childFragment) {
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    public void onViewClicked(View view) {
        // Dispatches taps by view id. The cashbox layout opens the drawer, the lock and help
        // layouts open their activities, the message layout does nothing, and every other id
        // selects its module.
        switch (view.getId()) {
            case R.id.cashboxLayout:
                CashboxService.getInstance().openCashBox(context);
                break;
            case R.id.messageLayout:
                break;
            case R.id.lockScreenLayout:
                startActivity(new Intent(context, LockScreenActivity.class));
                break;
            case R.id.helpLayout:
                startActivity(new Intent(context, HelpActivity.class));
                break;
            case R.id.cashierLayout:
                startCashier();
                break;
            case R.id.skuLayout:
                startSku();
                break;
            case R.id.inventoryLayout:
                startInventory();
                break;
            case R.id.orderLayout:
                startOrderList();
                break;
            case R.id.bonusLayout:
                startBonus();
                break;
            case R.id.reportLayout:
                startReport();
                break;
            case R.id.memberLayout:
                startMember();
                break;
            case R.id.creditBillLayout:
                startCreditBill();
                break;
            case R.id.turnOverLayout:
                startTurnOver();
                break;
            case R.id.settingLayout:
                startSetting();
                break;
            case R.id.expressLayout:
                startExpress();
                break;
            case R.id.cardLayout:
                startCard();
                break;
            case R.id.liberaryLayout:
                startLiberary();
                break;
        }
    }
}

/*
 * Opens a cash drawer on the current terminal and reports whether payment or refund lists contain
 * cash. initCashBox picks one of two device paths from the brand, model prefix or manufacturer and
 * binds to that path's cash box service. The connection callbacks store the remote interface in
 * woyouService or mCashBoxService. openNativeCashBox later uses whichever interface is set, and
 * openCashBox also sends a drawer-open command to ESC printers. destroyCashbox unbinds the
 * connection saved by initCashBox, so the order is init, then open as often as needed, then
 * destroy, with the same device checks each time.
 */
package com.renlanex.pos.device.cashbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.landicorp.financekit.cashbox.CashBoxBinder;
import com.landicorp.financekit.cashbox.ICashBox;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.utils.SystemTts;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class CashboxService {
    /**
     * Assigned only by the first branch's connection callbacks; it stays null until that binding
     * connects.
     */
    private IWoyouService woyouService;
    /**
     * Holds whichever connection initCashBox built last. destroyCashbox unbinds this same object,
     * so a second initCashBox call replaces the one that will later be unbound.
     */
    public ServiceConnection cashboxConn;
    private ICashBox mCashBoxService;
    private static CashboxService service;

    /**
     * Lazy singleton with double-checked locking; the lock object is SystemTts.class.
     */
    public static CashboxService getInstance() {
        if (service == null) {
            synchronized (SystemTts.class) {
                if (service == null) {
                    service = new CashboxService();
                }
            }
        }
        return service;
    }


    /**
     * Does nothing when the matching interface is not bound yet or when the device matches neither
     * branch. Remote failures are only printed, never rethrown.
     */
    public void openNativeCashBox(final Context context) {
        // The brand or model-prefix test is checked first and wins over the manufacturer test;
        // these checks must match the ones in initCashBox and destroyCashbox.
        if (Build.BRAND.equals("SUNMI") || DeviceInfoUtils.getSystemModel().startsWith("UAN")){//商米钱箱
            if (woyouService != null) {
                try {
                    // The outcome comes back through the callback, not as a return value. The
                    // toast shows the success flag, code and message exactly as the service
                    // reports them.
                    woyouService.openDrawer(new ICallback.Stub() {
                        @Override
                        public void onRunResult(boolean success, int code, String msg) throws RemoteException {
                            BigToast.getInstance().showToast(context, "是否成功：" + success + " code:" + code + " message:" + msg);
                        }
                    });
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

        }else if(DeviceInfoUtils.getDeviceManufacturer().equals("LANDI")) {//联迪钱箱
            ICashBox cashBox = mCashBoxService;
            try {
                // Requires initCashBox to have bound first. mCashBoxService stays null until
                // onServiceConnected runs and is reset to null on disconnect; while it is null
                // this branch does nothing.
                if (cashBox != null) {
                    cashBox.openBox();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

    }

    public void openCashBox(Context context){
        openNativeCashBox(context);
        // Runs after the native attempt, so a device with both a native drawer and an ESC printer
        // drawer fires each one; printers of any other type are skipped.
        for (Printer printer:DeviceUtils.printer) {
            if(DeviceUtils.getPrinterType(printer)== DeviceUtils.TYPE_ESC)
                printer.write(context, PrinterData.openDrawer());
        }
    }


    /**
     * 初始化钱箱  一般放在Application中
     */
        public void initCashBox(final Context context) {
            // Only the first branch fills in package and action; the second branch hands this
            // Intent to CashBoxBinder unchanged.
            Intent intent = new Intent();
        if (Build.BRAND.equals("SUNMI") || DeviceInfoUtils.getSystemModel().startsWith("UAN")){//商米钱箱

            cashboxConn = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    woyouService = null;
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    woyouService = IWoyouService.Stub.asInterface(service);
                }
            };

            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            // Starting the service as well as binding it keeps it running apart from this binding,
            // under Android service rules; BIND_AUTO_CREATE creates it if it is not yet running.
            context.startService(intent);
            context.bindService(intent,cashboxConn, Context.BIND_AUTO_CREATE);

        }else if(DeviceInfoUtils.getDeviceManufacturer().equals("LANDI")) {//联迪钱箱
            cashboxConn = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    mCashBoxService = null;
                }
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    mCashBoxService = ICashBox.Stub.asInterface(service);
                }
            };
            // Binds through the application context, and destroyCashbox unbinds through the
            // application context too, so the caller's context lifetime does not matter on this
            // branch.
            CashBoxBinder.bindService(context.getApplicationContext(), intent, cashboxConn, Context.BIND_AUTO_CREATE);

        }

        }


    public void destroyCashbox(final Context context) {
        if (Build.BRAND.equals("SUNMI") || DeviceInfoUtils.getSystemModel().startsWith("UAN")) {//商米钱箱
            // Android requires unbinding through the context that made the binding, so pass the
            // same context that was given to initCashBox.
            context.unbindService(cashboxConn);
        }else if(DeviceInfoUtils.getDeviceManufacturer().equals("LANDI")) {//联迪钱箱
            CashBoxBinder.unBindService(context.getApplicationContext(), cashboxConn);
        }
    }

    /**
     * 是否含有现金支付
     */
    public static boolean hasCashPay(List<PayItem> payItems){
        // Returns true at the first CASH item. An empty list gives false, and a null list throws
        // NullPointerException in the loop.
        boolean hasCashPay = false;
        for (PayItem payItem : payItems){
            if (payItem.type == PayType.CASH) {
                hasCashPay = true;
                break;
            }
        }
        // Logs the result on every call before returning it.
        L.d("是否含有现金：" + hasCashPay);
        return hasCashPay;
    }
    /**
     * 是否含有现金退款
     */
    public static boolean hasRefundCashPay(List<RefundPayItem> refundPayItems){
        // Same early-exit scan as hasCashPay, but over refund items and without logging.
        boolean hasCashPay = false;
        for (RefundPayItem payItem : refundPayItems){
            if (payItem.type == PayType.CASH) {
                hasCashPay = true;
                break;
            }
        }
        return hasCashPay;
    }

}

/*
 * Keeps process-wide lists of printers and scales plus one card reader, builds them from the
 * device model and settings, and sends print jobs to them. initDevice fills the lists on
 * background threads, then initialises each device on the main thread; destroyDevice closes them
 * and empties the lists. Each print method walks the printer list, sorts each printer with
 * getPrinterType and writes data built by PrinterData to those of the wanted type, some only when
 * an MMKV boolean flag is set. Print calls reach whatever the shared lists hold when they run, in
 * list order.
 */
package com.renlanex.pos.device;

import android.content.Context;

import com.google.gson.Gson;
import com.braberia.pos.reader.IcReader;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.device.dualscreen.SunmiDualScreen;
import com.renlanex.pos.device.printer.BluetoothPrinter;
import com.renlanex.pos.device.printer.ChuangshiPrinter;
import com.renlanex.pos.device.printer.MtPrinter;
import com.renlanex.pos.device.printer.NetPrinter;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.device.printer.SunmiPrinter;
import com.renlanex.pos.device.printer.UsbPrinter;
import com.renlanex.pos.device.scale.MtScale;
import com.renlanex.pos.device.scale.OpoScale;
import com.renlanex.pos.device.scale.Scale;
import com.renlanex.pos.device.scale.StandardScale;
import com.renlanex.pos.device.scale.SunmiScale;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import sunmi.ds.DSKernel;
import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DSFile;
import sunmi.ds.data.DSFiles;

/**
 * 设备管理类
 */
public class DeviceUtils {
    /**
     * Values returned by getPrinterType: receipt, label and kitchen printers.
     */
    public static final int TYPE_ESC = 0;
    public static final int TYPE_TSC = 1;
    public static final int TYPE_KITCHEN = 2;
    /**
     * Filled by initDevice and emptied by destroyDevice. Its order is the order devices were
     * added, which is also the order print data goes out. volatile covers only the reference,
     * while the list itself is added to from a background thread.
     */
    public static volatile List<Printer> printer = new ArrayList<>();
    public static volatile List<Scale> scale = new ArrayList<>();
    public static volatile IcReader reader;

    /**
     * Returns the first StandardScale in the list, or null when there is none. initDevice adds a
     * StandardScale only when the system model matches none of its named models.
     */
    public static Scale getSerialPortScale() {
        for (Scale s : scale) {
            if (s instanceof StandardScale) {
                return s;
            }
        }
        return null;
    }

    /**
     * Clears the begin flag only when a reader exists, is connected and has begun; in every other
     * case nothing changes.
     */
    public static void resetReader() {
        if (reader != null && reader.isConnected && reader.isBegin()) {
            reader.setBegin(false);
        }
    }

    /**
     * Checks every printer with no early exit. Chuangshi and Sunmi printers count whether or not
     * they are connected, USB printers must be connected and of ESC type, and Bluetooth printers
     * must be connected. Mt and Net printers never count. Example: a disconnected UsbPrinter plus
     * a connected BluetoothPrinter gives true.
     */
    public static boolean hasEscPrinter() {
        boolean hasEsc = false;
        L.d("printer size:" + printer.size());
        for (Printer p : printer) {
            if (p instanceof ChuangshiPrinter) {
                hasEsc = true; //创世打印机
            } else if (p instanceof SunmiPrinter) {
                hasEsc = true; //商米打印机
            } else if (p instanceof UsbPrinter) {
                if (p.isConnected() && getPrinterType(p) == TYPE_ESC) {
                    hasEsc = true; //USB连接的打印机
                }
            } else if (p instanceof BluetoothPrinter) {
                if (p.isConnected()) {
                    hasEsc = true; //蓝牙连接的打印机
                }
            }
        }
        return hasEsc;
    }

    /**
     * The three built-in kinds are reported connected unconditionally, while USB, Bluetooth and
     * network printers report their own state. Any other subclass, or null, gives false.
     */
    public static boolean isPrinterConnect(Printer p) {
        if (p instanceof ChuangshiPrinter) {
            return true; //创世打印机
        } else if (p instanceof SunmiPrinter) {
            return true; //商米打印机
        } else if (p instanceof MtPrinter) {
            return true; //MT打印机
        } else if (p instanceof UsbPrinter) {
            return p.isConnected();
        } else if (p instanceof BluetoothPrinter) {
            return p.isConnected();
        } else if (p instanceof NetPrinter) {
            return p.isConnected();
        }
        return false;
    }

    /**
     * Only a connected UsbPrinter has its USB device inspected. A NetPrinter is always
     * TYPE_KITCHEN, and everything else, including a disconnected USB printer, is TYPE_ESC.
     */
    public static int getPrinterType(Printer p) {

        if (p instanceof UsbPrinter && p.isConnected()) {
            UsbPrinter usbPrinter = (UsbPrinter) p;
            L.d("usbDevice vendorId:" + usbPrinter.mUsbDevice.getVendorId()
                    + " productName:" + usbPrinter.mUsbDevice.getProductName()
                    + " name:" + usbPrinter.mUsbDevice.getDeviceName()
            );
            // Concatenating with an empty string turns the vendor id into its decimal text, so
            // this is a prefix test. Example: 4611 gives "4611" and TYPE_TSC, 46110 also matches,
            // and 1155 gives "1155" and TYPE_ESC.
            if (usbPrinter.mUsbDevice != null && (("" + usbPrinter.mUsbDevice.getVendorId()).startsWith("4611"))) {
                return TYPE_TSC; //标签打印机
            } else {
                return TYPE_ESC; //USB连接的打印机
            }
        } else if (p instanceof NetPrinter) {
            return TYPE_KITCHEN; // 网络打印机，默认为厨房打印机
        }
        return TYPE_ESC;
    }

    /**
     * 初始化设备
     */
    public static void initDevice(Context context, Printer.OnDeviceConnectCallback callback) {
        L.d("systemModel:" + DeviceInfoUtils.getSystemModel());

        // Starts up to three independent chains (scales, printers, reader). Each builds its
        // devices on a new thread and initialises them in onComplete on the main thread, so a
        // chain's init calls run only after its list is filled. The chains are not ordered
        // relative to each other.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Exactly one scale is added per call, chosen by model in this order; any model not
            // listed gets a StandardScale.
            if ("C-P8A".equals(DeviceInfoUtils.getSystemModel())) { // OPO P8
                scale.add(new OpoScale());
            } else if (DeviceInfoUtils.getSystemModel().startsWith("UAN")) {
                scale.add(new SunmiScale());
            } else if (DeviceInfoUtils.getSystemModel().equals("S2")
                    || DeviceInfoUtils.getSystemModel().equals("S2_CC")) { // 商米称重双屏机
                scale.add(new SunmiScale());
            } else if (DeviceInfoUtils.getSystemModel().equals("FreshBase Plus")) {
                scale.add(new MtScale());
            } else {
                scale.add(new StandardScale());
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Iterates the whole list, so calling initDevice again without
                        // destroyDevice adds a second scale and initialises the earlier one again.
                        for (Scale s : scale) {
                            s.init(context);
                        }
                    }
                });

        // A ChuangshiPrinter is added when the manifest meta-data CHANNEL_NAME equals "chuangshi",
        // a SunmiPrinter for four models and an MtPrinter for one. USB, Bluetooth and network
        // printers are always added, last.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (DeviceInfoUtils.getMetaData(context, "CHANNEL_NAME").equals("chuangshi")) {
                printer.add(new ChuangshiPrinter());
            }
            if (DeviceInfoUtils.getSystemModel().equals("t1host")
                    || DeviceInfoUtils.getSystemModel().equals("S2")
                    || DeviceInfoUtils.getSystemModel().equals("S2_CC")
                    || DeviceInfoUtils.getSystemModel().equals("T2")) {
                printer.add(new SunmiPrinter());
            }

            if (DeviceInfoUtils.getSystemModel().equals("FreshBase Plus")) {
                printer.add(new MtPrinter());
            }
            printer.add(new UsbPrinter());
            printer.add(new BluetoothPrinter());
            printer.add(new NetPrinter());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        for (Printer p : printer) {
                            // The callback is attached before init, so it is in place while the
                            // printer starts up.
                            p.setCallback(callback);
                            p.init(context);
                        }
                    }
                });

        // A reader is created only when an IC card pay way is configured; otherwise the field
        // keeps its previous value, which is null on first use.
        if (PayType.getCardPayWay(PayType.getTypeStr(PayType.IC_CARD)) != null) {
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // The listener only logs and shows a toast for connect, disconnect and failure.
                reader = new IcReader(new IcReader.IcReaderConnectListener() {
                    @Override
                    public void connect() {
                        L.d("读卡器连接成功");
                        BigToast.getInstance().showToast(context, "读卡器连接成功");
                    }

                    @Override
                    public void disconnect() {
                        L.d("读卡器断开连接");
                        BigToast.getInstance().showToast(context, "读卡器断开连接");
                    }

                    @Override
                    public void connectFailure(String msg) {
                        L.d("读卡器连接失败：" + msg);
                        BigToast.getInstance().showToast(context, "读卡器连接失败：" + msg);
                    }
                });
                emitter.onComplete();
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new ApiObserver<String>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Runs on the main thread after the reader was constructed on the
                            // background thread.
                            reader.init(context);
                        }
                    });
        }
    }

    /**
     * 销毁设备
     */
    public static void destroyDevice(Context context) {
        // Every device is closed before the lists are cleared. The reader stops reading and is
        // destroyed but the field keeps its reference.
        for (Printer p : printer) {
            // Every printer and scale is closed before the lists are cleared, so none is dropped
            // while still open.
            p.close(context);
        }
        for (Scale s : scale) {
            s.close();
        }
        printer.clear();
        scale.clear();
        if (reader != null) {
            reader.setBegin(false);
            reader.destroy();
        }
    }

    /**
     * 初始化T1双屏设备
     */
    public static void initT1DualScreen(Context context) {
        // Does nothing unless the system model is "t1host".
        if (DeviceInfoUtils.getSystemModel().equals("t1host")) {
            IConnectionCallback iConnectionCallback = new IConnectionCallback() {

                @Override
                public void onDisConnect() {
                    L.d("关闭连接");
                    // The connection state lives in a static flag on SunmiDualScreen, and the
                    // welcome screen is shown again on every connect.
                    SunmiDualScreen.isConnected = false;
                }

                @Override
                public void onConnected(ConnState connState) {
                    L.d("连接 state:" + connState.name());
                    SunmiDualScreen.isConnected = true;
                    SunmiDualScreen.showWelcome();
                }
            };
            IReceiveCallback iReceiveCallback = new IReceiveCallback() {
                @Override
                public void onReceiveData(DSData data) {
                    L.d("收到数据：" + data.data);
                }

                @Override
                public void onReceiveFile(DSFile file) {
                    L.d("收到文件：" + file.path);
                }

                // Received file sets and commands are ignored.
                @Override
                public void onReceiveFiles(DSFiles files) {

                }

                @Override
                public void onReceiveCMD(DSData data) {

                }

            };

            // The kernel instance is kept only by this local variable.
            DSKernel dsKernel = DSKernel.newInstance();
            dsKernel.init(context, iConnectionCallback);
            dsKernel.addReceiveCallback(iReceiveCallback);
        }
    }

    /**
     * 打印收银
     */
    public static void printCashier(Context context, String orderNo, Order order, List<OrderItem> items, List<PayItem> payItems, int source, String memberBalance) {
        // The kitchen ticket and the receipt of one sale share this serial number.
        int id = RandomGUID.getSerialNumber();
        L.d("printer ros:" + (new Gson()).toJson(order));
        // Kitchen printers get kitchen data only when KITCHEN_PRINT_KEY_ENABLE is true (default
        // false). ESC printers get the receipt, and label printers get nothing.
        for (Printer p : printer) {
            if (MMKV.defaultMMKV().decodeBool("KITCHEN_PRINT_KEY_ENABLE", false) && getPrinterType(p) == TYPE_KITCHEN) {
                //厨房打印
                p.write(context, PrinterData.getKitchenData(id, orderNo, order, items));
            }

            if (getPrinterType(p) == TYPE_ESC) {
                //小票打印
                p.write(context, PrinterData.getCashierData(false, id, orderNo, order, items, payItems, source, memberBalance));
            }
        }
        // When a bank aggregate card payment is present, extra data follows the receipts. The loop
        // sleeps one second for each printer in the list, including non-ESC ones, on the calling
        // thread. Example: three printers add about three seconds.
        if (PayType.hasPayWay(PayType.ABC_CHASE_AGGREGATE, "ABC_CARD", payItems)) {
            //农行
            for (Printer p : printer) {
                try {
                    Thread.sleep(1000);
                    if (getPrinterType(p) == TYPE_ESC) {
                        p.write(context, PrinterData.getBmpPrintData());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (PayType.hasPayWay(PayType.ICBC_CHASE_AGGREGATE, "ICBC_CARD", payItems)) {
            //工行
            for (Printer p : printer) {
                try {
                    Thread.sleep(1000);
                    if (getPrinterType(p) == TYPE_ESC) {
                        p.write(context, PrinterData.getRicomPrintData());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 打印借阅
     */
    public static void printLiberary(Context context, int type, ReaderInfo info, String payPrice) {
        // Goes to ESC printers with no settings flag.
        for (Printer p : printer) {
            if (getPrinterType(p) == TYPE_ESC) {
                p.write(context, PrinterData.getLiberaryData(context, type, info, payPrice));
            }
        }
    }

    /**
     * 打印退款
     */
    public static void printRefund(Context context, String orderNo, Refund refund, List<OrderItem> items, List<RefundPayItem> payItems, boolean hasRemark) {
        // Like printLiberary, refunds go to every ESC printer without a flag check.
        for (Printer p : printer) {
            if (getPrinterType(p) == TYPE_ESC) {
                p.write(context, PrinterData.getRefundData(context, orderNo, refund, items, payItems, hasRemark));
            }
        }
    }

    /**
     * 打印会员充值
     */
    public static void printMember(Context context, String orderNo, MemberModel model, BigDecimal payedAmount, BigDecimal giveAmount, PayItem payItem, int source) {
        // With CASHIER_PRINT_KEY_MEMBER_ENABLE false (the default), neither the receipt nor the
        // bank card data is printed.
        if (MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_MEMBER_ENABLE", false)) {
            for (Printer p : printer) {
                if (getPrinterType(p) == TYPE_ESC) {
                    p.write(context, PrinterData.getMemberData(orderNo, model, payedAmount, giveAmount, payItem, source));
                }
            }
            printPluginCard(context, payItem);
        }
    }

    /**
     * 打印次卡充值
     */
    public static void printCard(Context context, String orderNo, CardInfoResponse model, BigDecimal payedAmount, BigDecimal giveTimes, PayItem payItem, int source) {
        if (MMKV.defaultMMKV().decodeBool("CARD_PRINT_KEY_ENABLE")) {
            for (Printer p : printer) {
                if (getPrinterType(p) == TYPE_ESC) {
                    p.write(context, PrinterData.getCardData(orderNo, model, payedAmount, giveTimes, payItem, source));
                }
            }
        }
        // Unlike printMember, this runs whether or not the card print flag is set.
        printPluginCard(context, payItem);
    }

    /**
     * Checks the type and product code of a single pay item against the same two pairs
     * printCashier checks across its list. It uses the same one-second pause before each printer.
     */
    public static void printPluginCard(Context context, PayItem payItem) {
        if (payItem.type == PayType.ABC_CHASE_AGGREGATE && "ABC_CARD".equals(payItem.productCode)) {
            //农行
            for (Printer p : printer) {
                try {
                    Thread.sleep(1000);
                    if (getPrinterType(p) == TYPE_ESC) {
                        p.write(context, PrinterData.getBmpPrintData());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (payItem.type == PayType.ICBC_CHASE_AGGREGATE && "ICBC_CARD".equals(payItem.productCode)) {
            //工行
            for (Printer p : printer) {
                try {
                    Thread.sleep(1000);
                    if (getPrinterType(p) == TYPE_ESC) {
                        p.write(context, PrinterData.getRicomPrintData());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 打印次卡退卡
     */
    public static void printCardGiveback(Context context, CardInfoResponse model) {
        // Prints only when CARD_PRINT_KEY_GIVE_BACK_ENABLE is set, and only to ESC printers.
        if (MMKV.defaultMMKV().decodeBool("CARD_PRINT_KEY_GIVE_BACK_ENABLE")) {
            for (Printer p : printer) {
                if (getPrinterType(p) == TYPE_ESC) {
                    p.write(context, PrinterData.getCardGivebackData(context, model));
                }
            }
        }
    }
}

/*
 * Drives a USB label printer that PrinterUtils.isTscDevice accepts, sending raw command bytes over
 * a bulk OUT endpoint. init registers a broadcast receiver for the permission result and for
 * attach and detach events, then runs search over devices that are already attached. Both paths
 * end in connectUsbPrinter once permission is held. connectUsbPrinter opens the device, claims
 * interface 0 and stores the endpoint that write later uses from a worker thread. The fields
 * usbInterface, mUsbDeviceConnection, printerEp and isConnected are shared by the receiver,
 * search, connect, write and close, and close undoes what init set up.
 */
package com.renlanex.pos.device.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class TscUsbPrinter implements Printer {
    /**
     * Action of the permission PendingIntent; UsbPrinter uses the same string, so when both are
     * initialised each receiver gets every permission result and isTscDevice decides which one
     * acts.
     */
    public static final String ACTION_USB_PERMISSION = "com.usb.printer.USB_PERMISSION";
    private PendingIntent mPermissionIntent;
    /**
     * Set true only when connectUsbPrinter opens a connection; cleared on detach of a
     * printer-class device and in close.
     */
    private boolean isConnected = false;
    public UsbDevice mUsbDevice = null;
    private UsbManager mUsbManager = null;
    private UsbDeviceConnection mUsbDeviceConnection = null;
    /**
     * Chosen by the callers, always as interface 0, before connectUsbPrinter reads it;
     * connectUsbPrinter treats null as a device not found.
     */
    private UsbInterface usbInterface = null;
    /**
     * Bulk OUT endpoint picked by connectUsbPrinter; write sends every byte array to it.
     */
    private UsbEndpoint printerEp = null;
    private OnDeviceConnectCallback callback;
    private OnDeviceCallback deviceCallback;

    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.d("receiver action:" + action);
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the anonymous receiver instance, not on the TscUsbPrinter.
                synchronized (this) {
                    if (device != null) {
                        // Non-TSC devices are left alone here; UsbPrinter's receiver filters the
                        // opposite way and handles them.
                        if(!PrinterUtils.isTscDevice(context,device)){
                            return;
                        }
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            // Interface 0 is stored before connecting because connectUsbPrinter
                            // reads the field rather than taking it as a parameter.
                            usbInterface = device.getInterface(0);
                            connectUsbPrinter(device);
                        } else {
                            BigToast.getInstance().showToast(context, "USB设备请求被拒绝");

                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (device != null) {
                    if(!PrinterUtils.isTscDevice(context,device)){
                        return;
                    }
                    // onDisconnected fires once for each printer-class interface of a
                    // per-interface-class device, so a device with two such interfaces reports
                    // twice; the open connection is left as it is.
                    for (int i = 0; i < device.getInterfaceCount(); ++i) {
                        if (device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            isConnected = false;
                            if (callback != null) {
                                callback.onDisconnected();
                            }
                        }
                    }

                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (device != null) {
                    if(!PrinterUtils.isTscDevice(context,device)){
                        return;
                    }
                    for (int i = 0; i < device.getInterfaceCount(); ++i) {
                        if (device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            // Uses the mUsbManager that search stored during init; without
                            // permission the answer comes back through the ACTION_USB_PERMISSION
                            // branch above.
                            if (!mUsbManager.hasPermission(device)) {
                                usbInterface = device.getInterface(0);
                                mUsbManager.requestPermission(device, mPermissionIntent);
                            } else {
                                usbInterface = device.getInterface(0);
                                connectUsbPrinter(device);

                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void init(Context context) {
        L.d("启动USBPrinter");
        // The PendingIntent broadcasts ACTION_USB_PERMISSION, which the receiver registered below
        // matches; requestPermission adds the device and the granted flag as extras.
        mPermissionIntent = PendingIntent.getBroadcast(context, 1233450, new Intent(
                ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // The receiver is registered before search, so it can catch the answer to a permission
        // request that search makes.
        context.registerReceiver(mUsbDeviceReceiver, filter);
        search(context);
    }

    /**
     * Checks only the class of each device's interface 0. For a TSC printer it either asks for
     * permission, which finishes in the receiver, or connects at once. Every matching device is
     * tried, and because connectUsbPrinter closes the previous connection, the last device to
     * connect holds it.
     */
    public void search(Context context) {
        L.d("USBPrinter search");
        this.mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        L.d("deviceList：" + deviceList.size() + "");
        for (UsbDevice device : deviceList.values()) {
            usbInterface = device.getInterface(0);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                if(!PrinterUtils.isTscDevice(context,device)){
                    continue;
                }
                if (!mUsbManager.hasPermission(device)) {
                    mUsbManager.requestPermission(device, mPermissionIntent);
                } else {
                    connectUsbPrinter(device);
                }
            }
        }
    }


    @Override
    public void close(Context context) {
        if (mUsbDeviceConnection != null) {
            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
        }
        if (context != null) {
            context.unregisterReceiver(this.mUsbDeviceReceiver);
        }
        this.mUsbManager = null;
        isConnected = false;
    }

    @Override
    public String getName() {
        // Product name of the device last passed to connectUsbPrinter, or an empty string while
        // not connected.
        return isConnected ? mUsbDevice.getProductName() : "";
    }

    @Override
    public void setCallback(OnDeviceConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setCallback(OnDeviceCallback callback) {
        this.deviceCallback = callback;
    }

    /**
     * Needs mUsbManager set and usbInterface chosen by the caller. Each bulk OUT endpoint on the
     * interface closes the earlier connection and opens a new one, so the last such endpoint is
     * kept. If there is none, only mUsbDevice changes and no callback fires. A null device or
     * interface reports onNotFound.
     */
    private void connectUsbPrinter(UsbDevice usbDevice) {
        if (usbDevice != null && usbInterface != null) {

            String logStr = "mUsbDevice:" + usbDevice.getDeviceName() + " ManufacturerName:" + usbDevice.getManufacturerName() + " ProductName:" + usbDevice.getProductName() + " SerialNumber:" + usbDevice.getSerialNumber();
            L.d(logStr);

            mUsbDevice = usbDevice;
            for (int i = 0; i < usbInterface.getEndpointCount(); ++i) {
                UsbEndpoint ep = usbInterface.getEndpoint(i);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    if (mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.close();
                    }
                    // openDevice returns null on failure; then isConnected and the callbacks stay
                    // unchanged, though printerEp has already been replaced.
                    mUsbDeviceConnection = mUsbManager.openDevice(usbDevice);
                    printerEp = ep;
                    if (mUsbDeviceConnection != null) {
                        isConnected = true;
                        // Force true asks Android to detach any kernel driver bound to the
                        // interface before claiming it.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                        if (callback != null) {
                            callback.onConnected();
                        }
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onNotFound();
            }
        }
    }

    /**
     * Sends the whole array in one bulkTransfer with a 20 ms timeout and logs the returned byte
     * count, which is negative on failure; nothing is sent without a connection.
     */
    private void write(byte[] messages) {
        if (mUsbDeviceConnection != null) {
            L.d("打印结果：" + mUsbDeviceConnection.bulkTransfer(printerEp, messages, messages.length, 20));
        }
    }

    @Override
    public void write(Context context, final List<byte[]> list) {
        // subscribeOn runs this loop on a new thread, sending the arrays in list order; observeOn
        // then delivers onComplete on the main thread. onPrintDown therefore fires there after
        // every array has been tried, whatever each transfer returned.
        Observable.create((ObservableEmitter<String> e) -> {
            for (int i = 0; i < list.size(); i++) {
                write(list.get(i));
            }
            e.onComplete();
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        new ApiObserver<String>() {
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                if (deviceCallback != null) {
                                    deviceCallback.onPrintDown();
                                }
                            }
                        });
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String getTypeName() {
        return "USB打印机";
    }
}

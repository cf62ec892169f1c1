/*
 * Drives any USB printer-class device that PrinterUtils.isTscDevice rejects, leaving TSC devices
 * to TscUsbPrinter, and sends raw bytes over a bulk OUT endpoint. init registers a receiver for
 * permission results and for attach and detach events, then runs search. Both search and the
 * receiver choose interface 0 and, once permission is held, call connectUsbPrinter, which opens
 * the device and records the endpoint. write sends byte arrays on a worker thread and reports
 * completion on the main thread. close releases the connection, unregisters the receiver and
 * clears the device, so getName falls back to an empty string.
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

public class UsbPrinter implements Printer {

    /**
     * Same action string as TscUsbPrinter; the isTscDevice check in the receiver keeps the two
     * from handling the same device.
     */
    public static final String ACTION_USB_PERMISSION = "com.usb.printer.USB_PERMISSION";
    private PendingIntent mPermissionIntent;
    /**
     * Also read by search, which stops connecting further devices once one is connected.
     */
    private boolean isConnected = false;
    public UsbDevice mUsbDevice = null;
    private UsbManager mUsbManager = null;
    private UsbDeviceConnection mUsbDeviceConnection = null;
    private UsbInterface usbInterface = null;
    private UsbEndpoint printerEp = null;
    private OnDeviceConnectCallback callback;
    private OnDeviceCallback deviceCallback;

    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The whole handler, action dispatch included, runs inside the lock on the receiver
            // instance.
            synchronized (this) {
                String action = intent.getAction();
                L.d("receiver action:" + action);
                // The field mUsbDevice changes only in connectUsbPrinter and close.
                UsbDevice device = null;
                if (intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) != null) {
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                }
                if (device == null) {
                    return;
                }
                // TSC devices return early and are left to TscUsbPrinter.
                if (PrinterUtils.isTscDevice(context, device)) {
                    return;
                }
                // The action is checked inside the interface loop, so the branch repeats for each
                // printer-class interface of a per-interface-class device; with two such
                // interfaces, a granted permission connects twice and a detach reports twice.
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    if (ACTION_USB_PERMISSION.equals(action)) {
                        if (device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            // Interface 0 is stored whatever index matched, because
                            // connectUsbPrinter reads this field.
                            usbInterface = device.getInterface(0);
                            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                connectUsbPrinter(device);
                            } else {
                                BigToast.getInstance().showToast(context, "USB设备请求被拒绝");
                            }
                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                        if (device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            isConnected = false;
                            if (callback != null) {
                                callback.onDisconnected();
                            }
                        }
                    } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                        if (device.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                            // The manager is fetched again here rather than taken from search.
                            mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                            usbInterface = device.getInterface(0);
                            if (!mUsbManager.hasPermission(device)) {
                                mUsbManager.requestPermission(device, mPermissionIntent);
                            } else {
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
        // Broadcasts ACTION_USB_PERMISSION to the receiver registered below, which reads the
        // device and the granted flag from the extras.
        mPermissionIntent = PendingIntent.getBroadcast(context, 1233450, new Intent(
                ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // Registering before search lets the receiver catch the answer to any permission request
        // that search makes.
        context.registerReceiver(mUsbDeviceReceiver, filter);
        search(context);
    }

    /**
     * Checks only the class of interface 0. The isConnected test stops a second connect once
     * connectUsbPrinter succeeds during the scan. Permission requests are answered later, though,
     * so several can be pending at once, and each grant connects through the receiver.
     */
    public void search(Context context) {
        L.d("USBPrinter search");
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        L.d("deviceList：" + deviceList.size() + "");
        for (UsbDevice device : deviceList.values()) {
            usbInterface = device.getInterface(0);
            L.d("usb interface:" + usbInterface.getInterfaceClass());
            if (!isConnected && usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER && !PrinterUtils.isTscDevice(context, device)) {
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
        mUsbDevice = null;
        isConnected = false;
    }

    @Override
    public String getName() {
        // Each null step is checked, so the result is an empty string while disconnected, after
        // close, or when the device reports no product name.
        return isConnected && mUsbDevice != null && mUsbDevice.getProductName() != null ? mUsbDevice.getProductName() : "";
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
     * Needs mUsbManager set and usbInterface chosen by the caller. Each bulk OUT endpoint closes
     * any earlier connection and opens a new one, so the last such endpoint is kept. An interface
     * without one changes only mUsbDevice and fires no callback. A null device or interface
     * triggers onNotFound.
     */
    private void connectUsbPrinter(UsbDevice usbDevice) {
        if (usbDevice != null && usbInterface != null) {
            mUsbDevice = usbDevice;
            for (int i = 0; i < usbInterface.getEndpointCount(); ++i) {
                UsbEndpoint ep = usbInterface.getEndpoint(i);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    if (mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.close();
                    }
                    // A null result from openDevice leaves isConnected false and skips
                    // onConnected, while printerEp is already replaced.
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

    private void write(byte[] messages) {
        if (mUsbDeviceConnection != null) {
            // One bulk transfer per array with a 2000 ms timeout; the returned byte count is
            // ignored.
            mUsbDeviceConnection.bulkTransfer(printerEp, messages, messages.length, 2000);
        }
    }

    @Override
    public void write(Context context, final List<byte[]> list) {
        // The loop runs on a new thread via subscribeOn and sends the arrays in list order;
        // observeOn delivers onComplete on the main thread, so onPrintDown fires there once every
        // array has been tried.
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

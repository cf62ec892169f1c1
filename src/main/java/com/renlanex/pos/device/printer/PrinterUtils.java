/*
 * Picks the command language for a printer and holds a shared static list of printers.
 */
package com.renlanex.pos.device.printer;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.List;

public class PrinterUtils {

    public static final int TYPE_ESC = 0;
    public static final int TYPE_TSC = 1;

    /**
     * volatile covers only the list reference; the ArrayList itself is not synchronized.
     */
    public volatile static List<Printer> printer = new ArrayList<>();


    /**
     * 判断打印机类型
     */
    public static int getType(Context context,Printer p) {
        // TSC is chosen only for a connected UsbPrinter whose device passes isTscDevice; every
        // other case, including any non-USB printer, falls back to ESC.
        if (p instanceof UsbPrinter && p.isConnected()) {
            UsbPrinter usbPrinter = (UsbPrinter) p;
            if (null != usbPrinter.mUsbDevice && isTscDevice(context,usbPrinter.mUsbDevice)) {
                return TYPE_TSC;
            }
        }

        return TYPE_ESC;
    }

    public static boolean isTscDevice(Context context,UsbDevice device) {
        return false;
    }
}

/*
 * Adapts the device's built-in PosPrinter singleton to the Printer interface: init opens it and
 * reports the outcome at once through the connect callback, close closes it, and isConnected
 * queries the printer on each call.
 */
package com.renlanex.pos.device.printer;

import OnePlusOneAndroidSDK.Printer.PosPrinter;

import android.content.Context;

import java.util.List;

public class OpoPrinter implements Printer {

    PosPrinter printer;

    OnDeviceConnectCallback callback;

    OnDeviceCallback deviceCallback;

    @Override
    public void init(Context context) {
        // The connect callback must be set before init, since both outcomes call it without a null
        // check.
        printer = PosPrinter.getInstance(context);
        boolean isopen = printer.Open();
        if (isopen){
            callback.onConnected();
        }else {
            callback.onDisconnected();
        }
    }

    @Override
    public void write(Context context, List<byte[]> cmds) {
        printer.RollPaperStatus();
    }

    @Override
    public void setCallback(OnDeviceConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setCallback(OnDeviceCallback deviceCallback) {
        this.deviceCallback = deviceCallback;
    }

    @Override
    public void close(Context context) {
        printer.Close();
    }

    @Override
    public boolean isConnected() {
            // Reports false until init has obtained the printer, and otherwise defers to
            // RollPaperStatus.
            return printer != null && printer.RollPaperStatus();
    }

    @Override
    public String getName() {
        return "本机打印机";
    }

    @Override
    public String getTypeName() {
        return "本机打印机";
    }
}

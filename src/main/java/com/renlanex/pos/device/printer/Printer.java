/*
 * Common contract for the printer back ends: init opens the device, write sends a list of raw
 * command chunks, and the two setCallback overloads register listeners for connection changes and
 * for a finished print job.
 */
package com.renlanex.pos.device.printer;

import android.content.Context;

import java.util.List;

public interface Printer {

    void init(Context context);

    void write(Context context,List<byte[]> cmds);

    void setCallback(OnDeviceConnectCallback callback);

    void setCallback(OnDeviceCallback deviceCallback);

    void close(Context context);

    boolean isConnected();

    String getName();

    String getTypeName();

    interface OnDeviceConnectCallback {
        void onConnected();
        void onDisconnected();
        void onNotFound();
    }

    interface OnDeviceCallback {
        void onPrintDown();
    }
}

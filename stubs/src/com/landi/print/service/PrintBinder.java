// Stand-in for the Landi print service binder helper com.landi.print.service (not served here): connects at once to a printer that records into com.renlanex.stub.device.Devices.
package com.landi.print.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.renlanex.stub.device.Devices;

public class PrintBinder {

    public static boolean bindEscPrintService(Context context, Intent intent, ServiceConnection connection, int flags) {
        EscPrinter.Stub printer = new EscPrinter.Stub() {
            @Override
            public void printCallBack(byte[] data, OnPrintResultListener listener) throws RemoteException {
                Devices.print("landi printer", data);
                listener.onFinish();
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(
                new ComponentName("com.landi.print.service", "com.landi.print.service.EscPrintService"), printer));
        return true;
    }
}

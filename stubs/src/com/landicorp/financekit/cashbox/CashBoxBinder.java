// Stand-in for the Landi cash box binder helper com.landicorp.financekit.cashbox (not served here): connects at once to a drawer counted by com.renlanex.stub.device.Devices.
package com.landicorp.financekit.cashbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.renlanex.stub.device.Devices;

public class CashBoxBinder {
    private static final ComponentName SERVICE = new ComponentName("com.landicorp.financekit", "com.landicorp.financekit.cashbox.CashBoxService");

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        ICashBox.Stub box = new ICashBox.Stub() {
            @Override
            public void openBox() {
                Devices.drawerOpened();
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(SERVICE, box));
        return true;
    }

    /**
     * Unbinding reports no disconnect, as with Context.unbindService.
     */
    public static void unBindService(Context context, ServiceConnection connection) {
    }
}

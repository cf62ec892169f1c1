// Stand-in for the Sunmi electronic-scale service AIDL com.sunmi.electronicscaleservice (not served here): the weight callback.
package com.sunmi.electronicscaleservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleCallback extends IInterface {
    /**
     * value in grams (its absolute value; isMinus 1 when negative), isStable 1 when stable.
     */
    void getData(int value, int isMinus, int isStable) throws RemoteException;

    abstract class Stub extends Binder implements ScaleCallback {
        private static final String DESCRIPTOR = "com.sunmi.electronicscaleservice.ScaleCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the Landi print service AIDL com.landi.print.service (not served here): the ESC/POS printer.
package com.landi.print.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface EscPrinter extends IInterface {
    void printCallBack(byte[] data, OnPrintResultListener listener) throws RemoteException;

    abstract class Stub extends Binder implements EscPrinter {
        private static final String DESCRIPTOR = "com.landi.print.service.EscPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static EscPrinter asInterface(IBinder binder) {
            // Gives null for any binder that is not a local EscPrinter, where AIDL-generated code
            // would wrap a remote binder in a proxy.
            return binder == null ? null : (EscPrinter) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

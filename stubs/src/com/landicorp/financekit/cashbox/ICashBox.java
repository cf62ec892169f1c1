// Stand-in for the Landi cash box AIDL com.landicorp.financekit.cashbox (not served here).
package com.landicorp.financekit.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICashBox extends IInterface {
    void openBox() throws RemoteException;

    abstract class Stub extends Binder implements ICashBox {
        private static final String DESCRIPTOR = "com.landicorp.financekit.cashbox.ICashBox";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICashBox asInterface(IBinder binder) {
            // Gives null for any binder that is not a local ICashBox, where AIDL-generated code
            // would wrap a remote binder in a proxy.
            return binder == null ? null : (ICashBox) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Carries print-service events over Android Binder. The sender holds a Proxy from
 * Stub.asInterface, and each event method writes its arguments into a Parcel under a transaction
 * code from 1 to 5. On the receiving side, Stub.onTransact checks the interface token, reads the
 * arguments back in the same order and calls the matching method, which the client implements.
 * Both sides must agree on the code and the argument order for each event.
 */
package com.mt.retail.platform.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Events the print service sends to a registered client, in the shape of IMtPrintService: a Stub
 * the client implements, and a Proxy the service calls through.
 */
public interface IMtPrintServiceListener extends IInterface {
    void onPlugEvent(String printerName, int plugEvent) throws RemoteException;

    void onPrinterListChanged(List<String> printerList) throws RemoteException;

    void onFeedPaperFinished(int realLines) throws RemoteException;

    void onPrintFinished(int realLines) throws RemoteException;

    void onCalibrationFinished(int result) throws RemoteException;

    abstract class Stub extends Binder implements IMtPrintServiceListener {
        private static final String DESCRIPTOR = "com.mt.retail.platform.printer.IMtPrintServiceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process, so calls skip
         * parceling. Otherwise it wraps the remote binder in a Proxy. A null binder gives null.
         */
        public static IMtPrintServiceListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMtPrintServiceListener ? (IMtPrintServiceListener) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor, so the caller can check which
            // interface this binder offers.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 5 go to Binder's default handling, so the default branch below
            // serves code 5 only.
            if (code < 1 || code > 5) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose interface token is not DESCRIPTOR before any argument is
            // read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    // Reads the name before the int, the order in which Proxy.call writes them for
                    // code 1.
                    onPlugEvent(data.readString(), data.readInt());
                    break;
                case 2:
                    onPrinterListChanged(data.createStringArrayList());
                    break;
                case 3:
                    onFeedPaperFinished(data.readInt());
                    break;
                case 4:
                    onPrintFinished(data.readInt());
                    break;
                default:
                    onCalibrationFinished(data.readInt());
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IMtPrintServiceListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Serves all five events. The name is written only for code 1, the list only for code
             * 2, and the value for every code except 2; unused arguments are ignored. The call is
             * synchronous (flags 0), and readException throws any exception the other side wrote
             * into the reply.
             */
            private void call(int code, String name, List<String> list, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (code == 1) {
                        data.writeString(name);
                    }
                    if (code == 2) {
                        data.writeStringList(list);
                    } else {
                        data.writeInt(value);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlugEvent(String printerName, int plugEvent) throws RemoteException {
                call(1, printerName, null, plugEvent);
            }

            @Override
            public void onPrinterListChanged(List<String> printerList) throws RemoteException {
                call(2, null, printerList, 0);
            }

            @Override
            public void onFeedPaperFinished(int realLines) throws RemoteException {
                call(3, null, null, realLines);
            }

            @Override
            public void onPrintFinished(int realLines) throws RemoteException {
                call(4, null, null, realLines);
            }

            @Override
            public void onCalibrationFinished(int result) throws RemoteException {
                call(5, null, null, result);
            }
        }
    }
}

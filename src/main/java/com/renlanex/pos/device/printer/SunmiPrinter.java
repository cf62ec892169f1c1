/*
 * Prints through a system print service reached over AIDL. init binds to the service, and the
 * connection object stores or clears the service proxy as the binding comes and goes. write merges
 * all command chunks into one buffer and hands it to the service on a new thread, then tells the
 * print callback on the main thread. Binding is asynchronous, so write works only after
 * onServiceConnected has run; close releases the binding.
 */
package com.renlanex.pos.device.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.renlanex.pos.api.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrinter implements Printer {

    private OnDeviceConnectCallback callback;

    private OnDeviceCallback deviceCallback;

    private IWoyouService woyouService;

    /**
     * This connection object is the only place that assigns woyouService, keeping it in step with
     * the binding.
     */
    private ServiceConnection connService = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }
    };

    @Override
    public void init(Context context) {
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        // bindService returns before the connection exists, so woyouService is still null when
        // init returns.
        context.bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void write(Context context, List<byte[]> cmds) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The list must hold at least one chunk, because an empty list throws here. Chunks
                // of 3, 5 and 2 bytes give 8 bytes after the first merge and 10 after the second.
                byte[] data = cmds.get(0);
                for (int i = 1; i < cmds.size(); i++) {
                    data = byteMerger(data, cmds.get(i));
                }

                // The job goes out as one buffer in a single call, and the service's result is not
                // read. A throw here, such as from a null proxy, skips onComplete and so
                // onPrintDown.
                woyouService.sendRAWData(data, new ICallback() {
                    @Override
                    public IBinder asBinder() {
                        return null;
                    }

                    @Override
                    public void onRunResult(boolean isSuccess, int errorCode, String msg) throws RemoteException {

                    }
                });
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (deviceCallback != null) {
                            deviceCallback.onPrintDown();
                        }
                    }
                });
    }

    /**
     * Returns a new array holding first followed by second and leaves the inputs untouched. For
     * example, lengths 3 and 5 give 8 bytes.
     */
    public static byte[] byteMerger(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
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
        // Releases the binding made in init; Android throws IllegalArgumentException if this
        // connection was never bound.
        context.unbindService(connService);
    }

    @Override
    public boolean isConnected() {
        // Reports connected regardless of the binding state.
        return true;
    }

    @Override
    public String getName() {
        return "本地打印机";
    }

    @Override
    public String getTypeName() {
        return "本地打印机";
    }
}

/*
 * Drives a kitchen printer over a raw TCP socket whose host and port come from MMKV settings. init
 * and initAndTest open the socket on a new thread and report success to the connect callback on
 * the main thread, and close tears it down the same way. write sends each command chunk in order
 * over the shared socket on a worker thread, then signals the print callback on the main thread.
 * The isConnect flag is shared by all these paths and by refresh, which probes the live socket.
 */
package com.renlanex.pos.device.printer;

import android.content.Context;

import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * 网络打印
 */
public class NetPrinter implements Printer {

    /**
     * Must be set before init, initAndTest, a failing write or a failing refresh, since those
     * paths call it without a null check.
     */
    private OnDeviceConnectCallback callback;

    private OnDeviceCallback deviceCallback;

    /**
     * Replaced on every connect and set to null only by close; every write goes through whichever
     * socket is current at that moment.
     */
    public Socket socket;
    /**
     * Kept as text because MMKV stores it that way; it is parsed to an int at connect time, and a
     * non-numeric value lands in the connect failure branch.
     */
    public String port = "9100";
    public boolean isConnect = false;
    //网络打印机超时
    public int Net_ReceiveTimeout = 1500;
    String ipAddress = "192.168.1.200";

    @Override
    public void init(Context context) {
        // Settings are reread on every init, so a changed address takes effect on the next call.
        ipAddress = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_IP", "192.168.1.200");

        port = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", "9100");
        L.d("连接ip：" + ipAddress + " 端口：" + port);
        // The old link is dropped below, so the printer counts as connected only once this one is.
        isConnect = false;
        // The blocking close and connect must stay off the main thread: subscribeOn runs them on a
        // new thread, and observeOn brings completion back to the main thread for the callback.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // Closing the previous socket first keeps a second link from staying open when
                    // init is called again.
                    if (socket != null) {
                        socket.close();
                    }
                    InetSocketAddress endpoint = new InetSocketAddress(ipAddress, Integer.parseInt(port));
                    socket = new Socket();
                    socket.connect(endpoint);
                    // The 1500 ms limit applies to reads only; the connect call above passes no
                    // timeout, so an unreachable host holds this worker thread until the system
                    // gives up.
                    socket.setSoTimeout(Net_ReceiveTimeout);
                    isConnect = true;
                    L.d("连接成功");
                } catch (Exception e) {
                    // Any failure, including a bad port string or an unknown host, ends here and
                    // leaves the printer disconnected without any callback.
                    isConnect = false;
                    L.d("连接失败");
                }
                // Completion is emitted on success and on failure alike, so the observer decides
                // from isConnect alone.
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        L.d("连接完毕");
                        if (isConnect) {
                            callback.onConnected();
                        }

                    }
                });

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
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter){
                // The flag is cleared first, so a refresh that fails against the closing socket
                // does not report a second disconnect.
                isConnect = false;
                try {
                    if (null != socket) {
                        socket.close();
                        // With the socket nulled, later writes do nothing and the next init skips
                        // the close step.
                        socket = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        L.d("断开完毕");
                        // Unlike the connect path, this call is null-checked, so close works
                        // before setCallback.
                        if (callback != null) {
                            callback.onDisconnected();
                        }
                    }
                });
    }

    @Override
    public boolean isConnected() {
        return isConnect;
    }

    @Override
    public String getName() {
        return ipAddress;
    }

    @Override
    public String getTypeName() {
        return "网络打印机";
    }

    @Override
    public void write(Context context, List<byte[]> cmds) {
        L.d("开始打印");
        // Chunks go out one after another on a single worker thread, so a multi-part ticket keeps
        // its order; separate write calls each get their own thread and are not ordered against
        // one another.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                L.d("0：" +cmds.size());
                // A failed chunk does not stop the loop; later chunks are still attempted on the
                // same socket.
                for (int i = 0; i < cmds.size(); i++) {
                    write(cmds.get(i));
                }
                // Completion, and so onPrintDown, follows the loop whether or not the chunks
                // reached the printer.
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        L.d("打印结束");
                        if (deviceCallback != null) {
                            deviceCallback.onPrintDown();
                        }
                    }
                });
    }


    /**
     * While no socket exists the data is dropped without any error.
     */
    private void write(byte[] data) {
        if (null != socket) {
            try {
                socket.getOutputStream().write(data);
            } catch (Exception e) {
                // A write error marks the link lost and calls onDisconnected on the worker thread,
                // not the main thread, once for each failing chunk.
                isConnect = false;
                callback.onDisconnected();
            }
        }
    }


    /** Whether the address in use is the one set in the kitchen settings. */
    public boolean atSetAddress() {
        return ipAddress.equals(MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_IP", "192.168.1.200"))
                && port.equals(MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", "9100"));
    }

    /**
     * Probes the link by sending one TCP urgent byte on the caller's thread. A failure reports
     * onDisconnected only while the flag is still set, so repeated probes after a loss do not
     * repeat the callback; with no socket yet, the resulting NullPointerException takes the same
     * path.
     */
    public void refresh() {
        try {
            socket.sendUrgentData(0xFF);//发送紧急数据，0xFF不影响正常业务，仅探测连接
            L.d("发送");
        } catch (Exception se) {
            L.d("报错了");
            if (isConnect) {
                L.d("该断开了");
                isConnect = false;
                callback.onDisconnected();
            }
        }
        L.d("结束");
    }

    /**
     * Prints the kitchen test ticket at once if connected to the set address. Otherwise it prints
     * after reconnecting with freshly loaded settings, and a failed reconnect prints nothing.
     */
    public void initAndTest(Context context) {
        // Both checks are needed: a live link to an address that has since been changed in
        // settings still goes through a reconnect.
        if (isConnect && atSetAddress()) {
            L.d("走这里了吗");
            write(context, PrinterData.getKitchenData(12, "12345678903214", Order.getTestOrder(), OrderItem.getTestSku()));

        }else {

            ipAddress = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_IP", "192.168.1.200");

            port = MMKV.defaultMMKV().decodeString("KITCHEN_PRINT_KEY_PORT", "9100");
            // Same connect sequence as init, except that isConnect is not cleared first, so it
            // keeps its old value until this attempt ends.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    try {
                        if (socket != null) {
                            socket.close();
                        }
                        InetSocketAddress endpoint = new InetSocketAddress(ipAddress, Integer.parseInt(port));
                        socket = new Socket();
                        socket.connect(endpoint);
                        socket.setSoTimeout(Net_ReceiveTimeout);
                        isConnect = true;
                        L.d("连接成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        isConnect = false;
                        L.d("连接失败");
                    }
                    emitter.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new ApiObserver<String>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            L.d("连接完毕");
                            // The test ticket is queued only after onConnected, so the listener
                            // learns of the connection before printing starts.
                            if (isConnect) {
                                callback.onConnected();
                                write(context, PrinterData.getKitchenData(12, "12345678903214", Order.getTestOrder(), OrderItem.getTestSku()));
                            }

                        }
                    });
        }

    }
}

/*
 * Drives a USB IC card reader on Android. init registers a receiver for permission results and for
 * attach and detach events, then opens the device. requestCard polls on background threads until a
 * card's serial number is read. Connection outcomes go to the connect listener. Read outcomes are
 * posted through the Handler that init creates, so init must run on a Looper thread before
 * requestCard. The readerListener must also be set before a read completes. destroy closes the
 * device and unregisters the receiver.
 */
package com.braberia.pos.reader;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import com.hcReader.AndroidUSB;
import com.hcReader.Reader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class IcReader {

    /**
     * This field is static, so all IcReader instances share one reader handle, and each
     * connectReader call replaces it. disconnectReader and readCard need it to be set first.
     */
    public static Reader reader;
    /**
     * Set true only when the reader opens successfully. Set false when hc_exit succeeds or a
     * matching device is detached.
     */
    public boolean isConnected = false; //连接状态
    /**
     * While this is true, failed read attempts start another attempt. It is cleared after a card
     * is read or by setBegin(false).
     */
    boolean isBegin = false; //是否正在刷卡
    //设备监听所需变量
    private String Device_USB = "com.android.example.USB";
    private UsbDevice usbDevice = null;
    /**
     * Used for the permission request made on attach. connectReader builds its own PendingIntent
     * with another request code, and both fire the Device_USB action.
     */
    private PendingIntent mPermissionIntent;
    private Context context;
    private IcReaderConnectListener listener;//连接监听
    private IcReaderListener readerListener;//读取监听
    private Handler mHandler = null; //操作ui控件句柄
    /**
     * The anticollision call fills these seven bytes with the card serial. The buffer is zeroed
     * before each attempt.
     */
    private byte[] snr = new byte[7]; //ic卡号字节
    public IcReader(IcReaderConnectListener listener) {
        this.listener = listener;
    }

    public IcReaderListener getReaderListener() {
        return readerListener;
    }

    public void setReaderListener(IcReaderListener readerListener) {
        this.readerListener = readerListener;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isBegin() {
        return isBegin;
    }

    public void setBegin(boolean begin) {
        isBegin = begin;
    }

    /**
     * 初始化
     * 注册广播监听器
     * 连接读卡器
     *
     * @param context context
     */
    public void init(Context context) {
        // Kept so that destroy can unregister the receiver. If init never ran, destroy skips
        // unregistering.
        this.context = context;
        Log.d("reader", "读卡器初始化");
        // Its broadcast carries the custom action, so mUsbBroadcast receives the answer to the
        // permission dialog.
        mPermissionIntent = PendingIntent.getBroadcast(context, 1233451, new Intent(Device_USB), 0);
        // The Handler binds to the calling thread's Looper, and success and failure callbacks run
        // on that thread.
        mHandler = new Handler();
        IntentFilter filter = new IntentFilter(Device_USB);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED); //意图方法 断开
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED); //意图方法 连接
        // The receiver is registered before connecting, so it is already listening when a
        // permission request from connectReader is answered.
        context.registerReceiver(mUsbBroadcast, filter);
        connectReader(context);
    }

    /**
     * 销毁
     * 关闭设备
     * 注销广播监听器
     */
    public void destroy() {
        Log.d("reader", "读卡器销毁");
        // The device is closed before the receiver is removed. Closing reports through the connect
        // listener.
        disconnectReader();
        if (context != null)
            context.unregisterReceiver(mUsbBroadcast);
    }

    /**
     * 连接
     *
     * @param context 上下文
     */
    public void connectReader(Context context) {
        Log.d("reader", "读卡器进行连接");
        // Every failure reports through connectFailure and leaves isConnected unchanged. Any
        // exception, including one from the reader library, is caught below.
        try {
            //获取usb管理对象
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			//usbManager为空时，直接返回连接失败
            if (usbManager == null) {
                if (listener != null)
                    listener.connectFailure("usb扫描器不能为空");
                return;
            }
			//创建读卡器对象
            reader = new AndroidUSB(context, usbManager);
			//尝试获得设备
            usbDevice = reader.GetUsbReader();
			//找不到设备，返回失败回调信息
            if (usbDevice == null) {
                if (listener != null)
                    listener.connectFailure("找不到扫码设备");
                return;
            }
			//判断是否有权访问usb设备
            if (!usbManager.hasPermission(usbDevice)) {
                // Without permission nothing is opened here. The answer comes back as a Device_USB
                // broadcast, and mUsbBroadcast calls connectReader again if permission is granted
                // for an HID device.
                PendingIntent pi = PendingIntent.getBroadcast(context, 456789125, new Intent(Device_USB), PendingIntent.FLAG_UPDATE_CURRENT);
                usbManager.requestPermission(usbDevice, pi);
            } else {
				//有权限的情况下，正常打开扫码设备
                short result = reader.OpenReader(usbDevice);
				//判断是否打开成功
                if (result >= 0) {
                    // A non-negative result counts as opened. connect() is called before
                    // isConnected is set.
                    Log.d("reader", "读卡器连接成功");
                    if (listener != null)
                        listener.connect();
                    isConnected = true;
                }
                else {
                    // A negative result is turned into text by GetErrMessage and passed to
                    // connectFailure.
                    Log.d("reader", "读卡器连接失败");
                    if (listener != null)
                        listener.connectFailure(reader.GetErrMessage((short) 0, result));
                }
            }
        }catch (Exception e){
            if (listener != null)
                listener.connectFailure(e.getMessage());
        }
    }

    /**
     * 断开
     */
    public void disconnectReader() {
        Log.d("reader", "读卡器断开");
        try {
            // A return code of 0 means closed. Any other code is reported as a connect failure and
            // isConnected keeps its value. A null reader throws, which is caught and reported the
            // same way.
            short nCode = reader.hc_exit();
            if (nCode == (short) 0) {
                Log.d("reader", "读卡器断开成功");
                if (listener != null)
                    listener.disconnect();
                isConnected = false;
            }
            else {
                Log.d("reader", "读卡器断开失败");
                if (listener != null)
                    listener.connectFailure(reader.GetErrMessage((short) 0, nCode));
            }
        }catch (Exception e){
            if (listener != null)
                listener.connectFailure(e.getMessage());
        }
    }

    /**
     * 请求卡号
     */
    public void requestCard() {
        Log.d("reader", "开始读卡");
        // Set before the first attempt, so that the failure paths in readCard keep retrying.
        isBegin = true;
        readCard();
    }

    /**
     * 读卡
     */
    public void readCard() {
        // Each call makes one attempt on a new thread. On a failed request or an exception, it
        // calls itself again while isBegin holds, which starts yet another thread with no pause.
        // Results bypass the empty Observer and go out through mHandler.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    short st;
                    Log.d("reader", "请求读卡");
                    // A non-negative status from rf_request lets the attempt go on to
                    // anticollision.
                    st = reader.rf_request((byte) 0);
                    if (st >= (short) 0) {
                        Log.d("reader", "请求成功，判断冲突");
                        // Zeroed so that bytes from an earlier card cannot remain in this serial.
                        Arrays.fill(snr, (byte) 0);
                        short anticoll = reader.rf_anticoll(snr);
                        if (anticoll >= (short) 0) {
                            Log.d("reader", "请求成功，判断冲突成功，内容为：" + reader.byteArrayToHexString(snr, 0, st));
							// The reader beeps, the card is halted and isBegin is cleared before
							// reporting, so one successful read ends the loop.
							reader.dv_beep((short) 30);
                            reader.rf_halt();
                            isBegin = false;
                            putSuccessMessage(reader.byteArrayToHexString(snr, 0, st));
                        } else {
                            Log.d("reader", "请求成功，判断冲突失败" + reader.GetErrMessage((short) 0, st));
                            // An anticollision failure goes to the read listener without a retry,
                            // but isBegin stays true.
                            putFailureMessage(reader.GetErrMessage((short) 0, anticoll));
                        }
                    } else {
                        Log.d("reader", "请求失败" + reader.GetErrMessage((short) 0, st));
						// Failed requests are not reported. The loop retries silently until
						// isBegin is cleared.
						if(isBegin){
							readCard();
						}
                    }
                } catch (Exception e) {
                    Log.d("reader", "出错：" + e.getMessage());
					if (isBegin) {
						readCard();
					}
                }
                // Completion is emitted as soon as this attempt ends. Any retry has only been
                // scheduled, because subscribeOn starts it on its own thread.
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 读卡器广播监听
     */
    private final BroadcastReceiver mUsbBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Locks on the receiver instance, so the broadcasts it handles are processed one at a
            // time.
            synchronized (this) {
                String action = intent.getAction();
                try {
                    Log.d("reader", "读卡器触发广播");
                    UsbDevice usbDevice = null;
                    //获得该usb设备
                    if (intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) != null) {
                        usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    }
					//设备不为空的情况下，获取该设备并判断接口类型
                    if (usbDevice != null) {
						//判断是哪一类型的广播
						for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
							// The action is checked once per interface. Handling happens only when
							// the device class is per-interface and that interface is HID, so a
							// device with several HID interfaces is handled once for each.
							if (Device_USB.equals(action)) {
								//权限请求结果
								if (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
									// If permission is granted, the full connect sequence runs
									// again. A denial is reported as a connect failure.
									if(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)){
										connectReader(context);
									}else{
										listener.connectFailure("USB设备请求被拒绝");
									}
								}
							} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
								//断开
								if (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
									// Cleared before disconnectReader, so the flag is false even
									// if hc_exit fails on a device already removed.
									isConnected = false;
									disconnectReader();
								}
							} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
								//插入
								if (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_PER_INTERFACE && usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
									UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
									if (!usbManager.hasPermission(usbDevice)) {
										// Uses the PendingIntent from init. The answer returns as
										// the Device_USB action handled above.
										usbManager.requestPermission(usbDevice, mPermissionIntent);
									} else {
										connectReader(context);
									}
								}
							}
						}
                    }
                } catch (Exception e) {
					// Any exception while handling the broadcast is reported as a connect failure.
					if (listener != null)
                    	listener.connectFailure(e.getMessage());
                }
            }
        }
    };

    /**
     * 读取失败处理
     *
     * @param message 失败原因
     */
    private void putFailureMessage(String message) {
        // Posted to mHandler, so failure runs on the thread that called init.
        mHandler.post(new Runnable() {
            public void run() {
                readerListener.failure(message);
            }
        });
    }

    /**
     * 读取成功处理
     *
     * @param message ic卡号
     */
    private void putSuccessMessage(String message) {
        // Posted to mHandler, so success runs on the thread that called init and receives the card
        // number as a hex string.
        mHandler.post(new Runnable() {
            public void run() {
                readerListener.success(message);
            }
        });
    }

    /**
     * 连接监听
     */
    public interface IcReaderConnectListener {
        void connect(); //连接成功

        void disconnect(); //断开成功

        void connectFailure(String message); //失败
    }

    /**
     * 读取监听
     */
    public interface IcReaderListener {
        void success(String icNo); //读取成功

        void failure(String message); //读取失败
    }

}

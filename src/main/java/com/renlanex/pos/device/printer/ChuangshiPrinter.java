/*
 * Prints through a bound print service. init binds it with BIND_AUTO_CREATE, and the
 * ServiceConnection stores the EscPrinter interface and fires the connect callback. write merges
 * all chunks into one array on a new thread, makes a single printCallBack call, then reports
 * onPrintDown on the main thread. Print results from the service are only logged.
 */
package com.renlanex.pos.device.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.landi.print.service.EscPrinter;
import com.landi.print.service.OnPrintResultListener;
import com.landi.print.service.PrintBinder;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.utils.logger.L;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChuangshiPrinter implements Printer {


  private EscPrinter escPrinter;
  private OnDeviceConnectCallback callback;
  private OnDeviceCallback deviceCallback;

  /**
   * escPrinter is null until the service connects and again after it disconnects. write(byte[])
   * dereferences it, so printing needs a live connection.
   */
  private ServiceConnection connectService
      = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      escPrinter = EscPrinter.Stub.asInterface(service);
      // The callback is dereferenced without a null check, so it must be set before init.
      callback.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      escPrinter = null;
    }
  };

  /**
   * Returns a new array, first followed by second, and leaves both inputs unchanged. Example:
   * [1,2] and [3] give [1,2,3].
   */
  public static byte[] byteMerger(byte[] first, byte[] second) {
    byte[] merged = new byte[first.length + second.length];
    System.arraycopy(first, 0, merged, 0, first.length);
    System.arraycopy(second, 0, merged, first.length, second.length);
    return merged;
  }

  @Override
  public void init(Context context) {
    //绑定打印服务
    Intent intent = new Intent();
    PrintBinder.bindEscPrintService(context, intent, connectService, Context.BIND_AUTO_CREATE);

  }

  @Override
  public void setCallback(OnDeviceConnectCallback callback) {
    this.callback = callback;
  }

  @Override
  public void setCallback(OnDeviceCallback callback) {
    this.deviceCallback = callback;
  }


  @Override
  public void write(Context context, List<byte[]> content) {
    Observable.create((ObservableOnSubscribe<String>) e -> {
      // The content list needs at least one chunk, because get(0) on an empty list throws. Chunks
      // are merged pairwise, so a, b, c becomes (a+b)+c, with the growing array copied at each
      // step.
      byte[] newContent = content.get(0);
      for (int i = 1; i < content.size(); i++) {
        byte[] cur = content.get(i);
        newContent = byteMerger(newContent, cur);
      }
      write(newContent);
      // Completion follows the return of printCallBack and does not wait for the listener's
      // onFinish.
      e.onComplete();
    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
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

  @Override
  public void close(Context context) {

  }

  @Override
  public String getName() {
    return "";
  }

  @Override
  public String getTypeName() {
    return "";
  }

  @Override
  public boolean isConnected() {
    return true;
  }

  public void write(byte[] buffer) {
    try {
      escPrinter.printCallBack(buffer, new OnPrintResultListener.Stub() {
        @Override
        public void onFinish() throws RemoteException {
          L.d("");
        }

        @Override
        public void onError(int error) throws RemoteException {
          L.e("" + error);
        }
      });
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
}

/*
 * Prints through the MtPrintApi singleton. init stores the context and connects with an
 * IMtPrintView listener. In that listener, service connect and disconnect events update
 * isConnected and are forwarded to the connect callback, while the other events are ignored or
 * logged. write sends each chunk as an ESC command in order on a new thread, then reports
 * onPrintDown on the main thread.
 */
package com.renlanex.pos.device.printer;

import android.content.Context;

import com.mt.retail.platform.printer.MtPrintResult;
import com.mt.retail.printapi.IMtPrintView;
import com.mt.retail.printapi.MtPrintApi;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.utils.logger.L;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MtPrinter implements Printer {

  /**
   * Null until init runs; write uses it without a check.
   */
  MtPrintApi printApi;
  private boolean isConnected = false;
  private Printer.OnDeviceConnectCallback callback;

  private Printer.OnDeviceCallback deviceCallback;
  private Context context;

  @Override
  public void write(Context context, List<byte[]> content) {
    Observable.create((ObservableOnSubscribe<String>) e -> {
      for (int i = 0; i < content.size(); i++) {
        // Each chunk gets a fresh MtPrintResult that is not read here, so onPrintDown does not
        // depend on print results.
        printApi.sendEscCmd(content.get(i), new MtPrintResult());
      }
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
  public void init(Context context) {
    this.context = context;
    L.d("");
    printApi = MtPrintApi.getInstance();
    printApi.connectToService(context, new IMtPrintView() {
      @Override
      public void onPrintFinished(int result) {
      }

      @Override
      public void onPrinterListChanged(ArrayList<String> printers) {
      }

      @Override
      public void onMtPrintServiceConnected() {
        L.d("");
        isConnected = true;
        // The callback is used without a null check, so it must be set before init connects.
        callback.onConnected();
      }

      @Override
      public void onMtPrintServiceDisconnected() {
        L.d("");
        isConnected = false;
        callback.onDisconnected();
      }

      @Override
      public void onPlugEvent(String printName, int state) {
        L.d("" + printName + " " + state);
      }

      @Override
      public void onFeedPaperFinished(int result) {
      }
    });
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
  public void close(Context context) {
    // The guard makes close harmless before init. It disconnects with the context passed in, not
    // the one stored by init.
    if (printApi != null) {
      printApi.disconnectService(context);
    }
  }

  @Override
  public boolean isConnected() {
    return isConnected;
  }

  @Override
  public String getName() {
    return "";
  }

  @Override
  public String getTypeName() {
    return "";
  }
}

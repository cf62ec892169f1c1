/*
 * Drives a printer over a Bluetooth RFCOMM socket, picking from the bonded devices whose major
 * class is imaging. init takes the default adapter, tries a connection and registers a receiver
 * for ACL connect and disconnect broadcasts, which tear down the socket and try again. Each
 * connection runs on a new thread, and the result is handled on the main thread: success marks the
 * printer connected and notifies the connect callback, while failure advances connectPosition and
 * tries the next paired printer. write sends every chunk through the socket's output stream off
 * the main thread. The socket, device, name and isConnected fields are shared by the receiver, the
 * connect result and destroy.
 */
package com.renlanex.pos.device.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.utils.logger.L;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class BluetoothPrinter implements Printer {

  private BluetoothAdapter adapter;
  private BluetoothSocket socket;
  private BluetoothDevice device;
  private OnDeviceConnectCallback callback;
  private OnDeviceCallback deviceCallback;
  private boolean isConnected = false;
  /**
   * Index into the paired-printer list for the next attempt. Each failed connect increments it,
   * and once it passes the end it goes back to 0 without connecting. Example: with two printers
   * that both fail, attempts use 0 and then 1, and at 2 the index resets and attempts stop until
   * the next trigger.
   */
  int connectPosition = 0;

  private String name = "";

  @Override
  public void write(Context context, List<byte[]> content) {
    // Chunks are written in list order on a new thread, and onPrintDown fires on the main thread
    // after the loop ends. It fires even when there is no socket or a write failed, because
    // write(byte[]) skips or swallows those cases.
    Observable.create((ObservableOnSubscribe<String>) e -> {
      for (int i = 0; i < content.size(); i++) {
        write(content.get(i));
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

  public BluetoothPrinter() {
  }

  @Override
  public void init(Context context) {
    adapter = BluetoothAdapter.getDefaultAdapter();
    // adapter must be assigned first, since tryToConnect does nothing while adapter is null.
    tryToConnect();

    IntentFilter bluetoothFilter = new IntentFilter();
    bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
    bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    context.registerReceiver(bluetoothReceiver, bluetoothFilter);
  }


  private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (BluetoothDevice.ACTION_ACL_CONNECTED
          .equals(Objects.requireNonNull(intent.getAction()))) {
        device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // If a socket is already open, tryToConnect returns at once, so an extra connect event
        // does not open a second socket.
        tryToConnect();
      } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED
          .equals(Objects.requireNonNull(intent.getAction()))) {
        device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // The receiver does not check which device the event is for, so any ACL disconnect closes
        // the current socket. Clearing socket here lets tryToConnect's socket == null guard start
        // a new attempt.
        destroy();
        tryToConnect();
      }
    }
  };

  private void tryToConnect() {
    if (socket == null && adapter != null && adapter.isEnabled()) {
      List<BluetoothDevice> list = BluetoothPrinter.getPairedPrinterDevices();
      if (list.size() > 0) {
        // The index is past the end of the list, for example index 2 with two printers.
        if (list.size() < connectPosition + 1) {
          connectPosition = 0;
          return;
        }
        device = list.get(connectPosition);
        connect(device);
      }
    }
  }

  @Override
  public void setCallback(OnDeviceConnectCallback callback) {
    this.callback = callback;
  }

  @Override
  public void setCallback(OnDeviceCallback callback) {
    this.deviceCallback = callback;
  }

  private void destroy() {
    if (socket != null) {
      try {
        socket.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // The fields are reset even if close threw, so the printer always ends up in the disconnected
    // state.
    socket = null;
    isConnected = false;
    device = null;
  }


  @Override
  public void close(Context context) {
    destroy();
    // Call this only after init with the same context, because Android throws
    // IllegalArgumentException when it unregisters a receiver that was never registered.
    context.unregisterReceiver(bluetoothReceiver);
  }

  @Override
  public boolean isConnected() {
    return isConnected;
  }

  @Override
  public String getName() {
    // The name is set only when a connect succeeds, and it is hidden while disconnected.
    return isConnected ? name : "";
  }

  @Override
  public String getTypeName() {
    return isConnected ? "" : "";
  }

  /**
   * Returns an empty list, not null, when there is no adapter or Bluetooth is off.
   */
  public static List<BluetoothDevice> getPairedDevices() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    List<BluetoothDevice> list = new ArrayList<>();
    if (adapter != null && adapter.isEnabled()) {
      Set<BluetoothDevice> set = adapter.getBondedDevices();
      if (set.size() > 0) {
        list.addAll(set);
      }
    }
    return list;
  }

  public static List<BluetoothDevice> getPairedPrinterDevices() {
    return getSpecificDevice(BluetoothClass.Device.Major.IMAGING);
  }

  public static List<BluetoothDevice> getSpecificDevice(int majorDeviceCode) {
    List<BluetoothDevice> originList = BluetoothPrinter.getPairedDevices();
    List<BluetoothDevice> list = new ArrayList<>();
    for (BluetoothDevice device : originList) {
      if (device.getBluetoothClass().getMajorDeviceClass() == majorDeviceCode) {
        list.add(device);
      }
    }
    return list;
  }

  /**
   * Blocks on the calling thread. It returns an open socket, or null after any IOException. The
   * second try closes the half-open socket, and its broad catch also absorbs a close on a socket
   * that was never created.
   */
  public static BluetoothSocket connectDevice(BluetoothDevice device) {
    BluetoothSocket socket = null;
    try {
      socket = device.createRfcommSocketToServiceRecord(
          UUID.fromString(""));
      socket.connect();
      return socket;
    } catch (IOException ignore) {
    }

    try {
      socket.close();
    } catch (Exception ex) {
    }
    return null;
  }

  private void write(byte[] data) {
    // Data is dropped silently when no socket is open.
    if (this.socket != null) {
      try {
        this.socket.getOutputStream().write(data);
      } catch (IOException e) {
        e.printStackTrace();

      }
    }
  }

  public void connect(BluetoothDevice device) {
    Observable.create((ObservableOnSubscribe<String>) e -> {
      // The socket field is assigned on the worker thread and read in onComplete on the main
      // thread.
      socket = BluetoothPrinter.connectDevice(device);
      e.onComplete();
    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
        .subscribe(new ApiObserver<String>() {
          @Override
          public void onComplete() {
            super.onComplete();
            if (socket == null) {
              // The connect callback is used without a null check, so
              // setCallback(OnDeviceConnectCallback) must be called before init, which can start a
              // connect.
              callback.onNotFound();
              connectPosition++;
              tryToConnect();
            } else {
              L.d("蓝牙打印机已连接");
              name = device.getName();
              callback.onConnected();
              isConnected = true;
            }
          }
        });
  }


}

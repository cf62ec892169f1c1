// Stand-in for usb-serial-for-android (not served here): a thread that reads the port and hands each chunk to the
// listener until stopped or the port fails.
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

public class SerialInputOutputManager implements Runnable {
    public enum State {STOPPED, RUNNING, STOPPING}

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile State state = State.STOPPED;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void start() {
        if (state != State.STOPPED) throw new IllegalStateException("already started");
        state = State.RUNNING;
        new Thread(this, "SerialInputOutputManager").start();
    }

    public void stop() {
        if (state == State.RUNNING) state = State.STOPPING;
    }

    public State getState() {
        return state;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        try {
            while (state == State.RUNNING) {
                // Reads poll with a fixed 100 ms timeout, while the library's
                // SerialInputOutputManager lets the timeout be changed with setReadTimeout.
                int length = port.read(buffer, 100);
                if (length > 0 && listener != null) listener.onNewData(Arrays.copyOf(buffer, length));
            }
        } catch (Exception e) {
            if (listener != null) listener.onRunError(e);
        } finally {
            state = State.STOPPED;
        }
    }
}

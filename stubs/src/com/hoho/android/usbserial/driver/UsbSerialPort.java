// Stand-in for usb-serial-for-android (not served here): a port that reads the frames of the SerialPeer attached under
// the USB device's name once opened with a connection; line parameters have no effect on a peer.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.serialport.SerialPeer;

import java.io.IOException;
import java.io.InterruptedIOException;

public class UsbSerialPort {
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;
    private final UsbDevice device;
    private volatile UsbDeviceConnection connection;
    private SerialPeer peer;

    UsbSerialPort(UsbDevice device) {
        this.device = device;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        if (this.connection != null) throw new IOException("Already open");
        peer = SerialPeer.get(device.getDeviceName());
        if (peer == null) throw new IOException("Device not found: " + device.getDeviceName());
        this.connection = connection;
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        if (connection == null) throw new IOException("Connection closed");
    }

    public boolean isOpen() {
        return connection != null;
    }

    public void close() throws IOException {
        if (connection == null) throw new IOException("Already closed");
        connection.close();
        connection = null;
    }

    // Returns the bytes of the next frame, or 0 when none came within timeout ms.
    public int read(byte[] dest, int timeout) throws IOException {
        if (connection == null) throw new IOException("Connection closed");
        try {
            return peer.read(dest, 0, dest.length, timeout);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }
}

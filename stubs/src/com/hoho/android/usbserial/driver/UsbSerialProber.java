// Stand-in for usb-serial-for-android (not served here): a USB device counts as a serial adapter when a SerialPeer
// is attached under its device name (UsbDevice.getDeviceName()).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.serialport.SerialPeer;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (SerialPeer.get(device.getDeviceName()) != null) drivers.add(new UsbSerialDriver(device));
        }
        return drivers;
    }
}

// Stand-in for the HC IC-card reader SDK com.hcReader (not served here): a USB HID reader that reads the card com.renlanex.stub.device.Devices holds.
package com.hcReader;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.renlanex.stub.device.Devices;

public class AndroidUSB extends Reader {
    /**
     * A request with no card in the field waits this long before it fails.
     */
    private static final long NO_CARD_MS = 100;
    private final UsbManager usbManager;
    private UsbDevice device;
    private int haltedTap = -1;

    public AndroidUSB(Context context, UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    /**
     * The first attached device with a HID interface.
     */
    @Override
    public UsbDevice GetUsbReader() {
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            for (int i = 0; i < d.getInterfaceCount(); i++) {
                if (d.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                    return d;
                }
            }
        }
        return null;
    }

    @Override
    public short OpenReader(UsbDevice device) {
        this.device = device;
        return 0;
    }

    @Override
    public short hc_exit() {
        device = null;
        return 0;
    }

    /**
     * A halted card answers again only after it is tapped anew (Devices.setCard).
     */
    @Override
    public short rf_request(byte mode) {
        String card = Devices.card();
        if (device == null || card == null || haltedTap == Devices.cardTap()) {
            try {
                Thread.sleep(NO_CARD_MS);
            } catch (InterruptedException ignored) {
            }
            return -1;
        }
        return (short) (card.length() / 2);
    }

    @Override
    public short rf_anticoll(byte[] snr) {
        String card = Devices.card();
        if (device == null || card == null) {
            return -1;
        }
        for (int i = 0; i < card.length() / 2 && i < snr.length; i++) {
            snr[i] = (byte) Integer.parseInt(card.substring(2 * i, 2 * i + 2), 16);
        }
        return 0;
    }

    @Override
    public short rf_halt() {
        haltedTap = Devices.cardTap();
        return 0;
    }

    @Override
    public short dv_beep(short time) {
        return 0;
    }
}

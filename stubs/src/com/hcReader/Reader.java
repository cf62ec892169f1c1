// Stand-in for the HC IC-card reader SDK com.hcReader (not served here): the reader API.
package com.hcReader;

import android.hardware.usb.UsbDevice;

/**
 * Calls return a status: negative on error, otherwise 0 or, for rf_request, the card's UID length.
 */
public abstract class Reader {

    public abstract UsbDevice GetUsbReader();

    public abstract short OpenReader(UsbDevice device);

    public abstract short hc_exit();

    /**
     * Asks for a card in the field.
     */
    public abstract short rf_request(byte mode);

    /**
     * Writes the card's UID into snr.
     */
    public abstract short rf_anticoll(byte[] snr);

    public abstract short rf_halt();

    public abstract short dv_beep(short time);

    public String GetErrMessage(short mode, short code) {
        return "reader error " + code;
    }

    /**
     * Upper-case hex of len bytes from offset, e.g. {0x1A, 0x2B} gives "1A2B".
     */
    public String byteArrayToHexString(byte[] data, int offset, int len) {
        StringBuilder hex = new StringBuilder();
        for (int i = offset; i < offset + len && i < data.length; i++) {
            hex.append(String.format("%02X", data[i]));
        }
        return hex.toString();
    }
}

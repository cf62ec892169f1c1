/*
 * Picks either the serial-port or the USB scale driver from MMKV settings and forwards every Scale
 * call to the one the type field selects. The choice is made in init, and only when the scale is
 * enabled. An address setting of "usb" selects UsbScale; any other value selects SerialPortScale.
 */
package com.renlanex.pos.device.scale;

import android.content.Context;
import android.serialport.SerialPortFinder;

import com.renlanex.pos.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class StandardScale implements Scale {

    SerialPortScale portScale = new SerialPortScale();
    UsbScale usbScale = new UsbScale();
    public String status = "";
    public int weight = 0;
    public static final int TYPE_PORT = 0;
    public static final int TYPE_USB = 1;
    /**
     * Stays TYPE_PORT until init picks USB. Calls made before init, or with the scale disabled, go
     * to the uninitialised serial driver, which reports weight 0 and not connected.
     */
    private int type = TYPE_PORT;
    /**
     * Kept so a callback added before init, when type still points at the serial driver, can be
     * handed on to whichever driver init selects.
     */
    private OnScaleCallback callback;

    @Override
    public void init(Context context) {
        if(MMKV.defaultMMKV().decodeBool("DEVICE_SETTING_KEY_SCALE_ENABLE")){
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            // As in SerialPortScale, the default address is the last device path, so the list must
            // not be empty.
            List<String> portPathList = StringUtils.getDeivcePath(serialPortFinder.getAllDevicesPath());
            String address = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_ADDRESS", portPathList.get(portPathList.size() - 1));
            if("usb".equals(address)){
                type = TYPE_USB;
                usbScale.init(context);
                if(callback != null){
                    usbScale.addOnScaleCallback(callback);
                }
            }else{
                type = TYPE_PORT;
                portScale.init(context);
                if(portScale != null){
                    portScale.addOnScaleCallback(callback);
                }
            }
        }



    }

    @Override
    public void zero() {

    }

    @Override
    public void close() {
        if (type == TYPE_PORT) {
            portScale.close();
        } else if (type == TYPE_USB) {
            usbScale.close();
        }
    }

    @Override
    public int getWeight() {
        if (type == TYPE_PORT) {
            return portScale.getWeight();
        } else
            return usbScale.getWeight();
    }

    @Override
    public boolean isConnected() {
        if (type == TYPE_PORT) {
            return portScale.isConnected();
        }
        return usbScale.isConnected();
    }

    @Override
    public String getStatus() {
        if (type == TYPE_PORT) {
            return portScale.getStatus();
        }
        return usbScale.getStatus();
    }

    @Override
    public void addOnScaleCallback(OnScaleCallback scaleCallback) {
        this.callback = scaleCallback;
        if (type == TYPE_PORT) {
            portScale.addOnScaleCallback(scaleCallback);
        } else
            usbScale.addOnScaleCallback(scaleCallback);
    }
}

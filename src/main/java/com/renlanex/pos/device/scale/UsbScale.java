/*
 * Reads a scale through a USB serial adapter using the usb-serial library. init takes the first
 * driver found and its first port, opens it at 9600 baud with 8 data bits, 1 stop bit and no
 * parity, and starts a SerialInputOutputManager. The manager's listener parses each data chunk by
 * the MMKV scale type and updates the weight and status fields that the getters return. Readings
 * are pushed to the callback as three-decimal strings. close closes the port and stops the
 * manager.
 */
package com.renlanex.pos.device.scale;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class UsbScale implements Scale {
    private String status = "";
    private int weight = 0;
    private OnScaleCallback scaleCallback;
    UsbSerialPort port;
    SerialInputOutputManager usbIoManager;
    boolean isConnected = false;

    @Override
    public void init(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

        List<UsbSerialDriver> listDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        // With no driver, or no device connection, init returns early. isConnected stays false and
        // port and usbIoManager stay null, which close checks for.
        if (listDrivers.isEmpty()) {
            return;
        }

        //取第一个
        UsbSerialDriver driver = listDrivers.get(0);

        // A null connection means the device could not be opened.
        UsbDeviceConnection connection = usbManager.openDevice(driver.getDevice());
        if (connection == null) {
            return;
        }
        port = driver.getPorts().get(0);

        try {
            // If opening or configuring fails, both the port and the connection are closed before
            // returning, so nothing is left open.
            port.open(connection);
            port.setParameters(9600, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);

        } catch (IOException e) {
            e.printStackTrace();
            try {
                port.close();
            } catch (IOException ignored) {
            }
            connection.close();
            return;
        }

        // The listener runs on the manager's thread once per chunk received, and each chunk is
        // parsed as one whole frame.
        usbIoManager = new SerialInputOutputManager(port, new SerialInputOutputManager.Listener() {

            @Override
            public void onNewData(byte[] data) {
                try {
                    if("大华".equals(MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE","大华"))){
                        // For the default type, chunks of two characters or fewer after trimming
                        // are ignored, with no callback. FULL resets the weight to 0 and sets
                        // overflow. A numeric chunk such as "1250" is stored as 1250 and reported
                        // as "1.250".
                        String content1 = new String(data, 0, data.length).trim();
                        L.d("content1:" + content1);
                        if (content1.length() > 2) {
                            L.d("content2:" + content1);
                            if ("FULL".equals(content1)) {
                                weight = 0;
                                status = "Flow";
                            } else {
                                status = "Stable";
                                String content = new String(data).trim();
                                if (StringUtils.isNumeric(content)) {
                                    weight = new BigDecimal(content).intValue();
                                }
                            }

                            if (scaleCallback != null) {
                                scaleCallback.onScale(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        }
                    }else if("顶尖".equals(MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE","大华"))){
                        String content = new String(data);
                        // Flags are tested in the order F, U, S, so a chunk containing F counts as
                        // overflow and resends the previous weight. A chunk with none of the three
                        // letters changes nothing.
                        if (content.contains("F")) {//F 表示溢出角标 U（UnStable）表示动态角标（显示动态重量）S（Stable）表示静止角标（显示静止重量）
                            status = "Flow";
                            if (scaleCallback != null) {
                                scaleCallback.onScale(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        } else if (content.contains("U")) {
                            status = "Unstable";
                            // Matches a signed value with exactly two integer digits and three
                            // decimals, so "-00.150" becomes -150 and is reported as "-0.150".
                            String weightText = StringUtils.matchOne("\\-?[0-9]{2}\\.[0-9]{3}",content);
                            if(StringUtils.isNumeric(weightText)){
                                weight = new BigDecimal(weightText) .multiply(new BigDecimal(1000)).intValue();
                            }
                            if (scaleCallback != null) {
                                scaleCallback.onScale(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }

                        } else if (content.contains("S")) {
                            status = "Stable";
                            String weightText = StringUtils.matchOne("\\-?[0-9]{2}\\.[0-9]{3}",content);
                            if(StringUtils.isNumeric(weightText)){
                                weight = new BigDecimal(weightText) .multiply(new BigDecimal(1000)).intValue();
                            }
                            if (scaleCallback != null) {
                                scaleCallback.onScale(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }

                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onRunError(Exception e) {
                e.printStackTrace();
            }
        });
        // isConnected is set only after the manager starts, so any earlier return leaves it false.
        usbIoManager.start();
        isConnected = true;
        L.d("usb秤加载成功");
    }

    @Override
    public void zero() {

    }

    @Override
    public void close() {
        // Each step checks its own object first, so close can run after a failed or skipped init,
        // and it clears isConnected at the end.
        if (port != null && port.isOpen()) {
            try {
                port.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (usbIoManager != null && usbIoManager.getState() == SerialInputOutputManager.State.RUNNING) {
            usbIoManager.stop();
        }
        isConnected = false;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void addOnScaleCallback(OnScaleCallback scaleCallback) {
        this.scaleCallback = scaleCallback;
    }
}

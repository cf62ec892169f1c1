/*
 * Reads a scale over a local serial port at 9600 baud, 8 data bits, 1 stop bit and parity 0. init
 * takes the port path from MMKV settings, opens it and starts ReadThread. ReadThread blocks on the
 * input stream and parses each read by the scale type stored in MMKV. Parsed readings update the
 * weight and status fields that the getters return, and go to the callback as three-decimal
 * strings. close interrupts the thread and closes the port.
 */
package com.renlanex.pos.device.scale;

import android.content.Context;
import android.serialport.SerialPort;
import android.serialport.SerialPortFinder;

import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SerialPortScale implements Scale {
    private boolean isConnected = false;
    private String status;
    protected SerialPort mSerialPort;
    /**
     * Integer that the callback divides by 1000, so 1250 is reported as "1.250".
     */
    private int weight = 0;
    private OnScaleCallback scaleCallback;

    @Override
    public void init(Context context) {
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        // The device list must hold at least one path, since the default address is its last
        // entry; a saved address overrides it.
        List<String> portPathList = StringUtils.getDeivcePath(serialPortFinder.getAllDevicesPath());
        String address = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_ADDRESS", portPathList.get(portPathList.size() - 1));
        L.d("address:"+address);
        try {
            // Only a successful build reaches the lines that start the reader and set isConnected.
            // Any failure is printed and leaves the scale disconnected with no thread.
            mSerialPort = SerialPort.newBuilder(address, 9600)
                    .parity(0)
                    .dataBits(8)
                    .stopBits(1)
                    .build();
            mInputStream = mSerialPort.getInputStream();
            mReadThread = new ReadThread();
            mReadThread.start();
            isConnected = true;

            L.d("串口秤加载成功");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private InputStream mInputStream;
    private ReadThread mReadThread;


    @Override
    public void zero() {

    }

    @Override
    public void close() {
        if (mReadThread != null) {
            // The read loop checks the interrupt flag only between reads, so a blocked read must
            // return first.
            mReadThread.interrupt();
        }
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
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


    private class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {


                    // Each read of up to 64 bytes is parsed as one whole frame; nothing carries
                    // over between reads, and an exception is printed before the loop moves on.
                    byte[] buffer = new byte[64];
                    if (mInputStream == null) return;
                    int size = mInputStream.read(buffer);
                    if (size > 0) {
                        // The type is read from MMKV on every frame, so a changed setting applies
                        // without reinitialising. The default type expects either FULL or a bare
                        // integer that is stored as the weight as-is.
                        if("大华".equals(MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE","大华"))){
                            // FULL is compared on the untrimmed text and resets the weight to 0.
                            // Numbers are trimmed first, so "1250 " with trailing whitespace
                            // stores 1250.
                            if ("FULL".equals(new String(buffer, 0, size))) {
                                weight = 0;
                                status = "Flow";
                            } else {
                                status = "Stable";
                                String content = new String(buffer, 0, size).trim();
                                if (StringUtils.isNumeric(content)) {
                                    weight = new BigDecimal(content).intValue();
                                }
                            }

                            if (scaleCallback != null) {
                                scaleCallback.onScale(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        }else if("顶尖".equals(MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_SCALE_TYPE","大华"))){
                            String content = new String(buffer, 0, size);
                            // The other type tests flags in the order F, U, S, so a frame
                            // containing F counts as overflow whatever else it holds. Overflow
                            // resends the previous weight unchanged.
                            if (content.contains("F")) {//F 表示溢出角标 U（UnStable）表示动态角标（显示动态重量）S（Stable）表示静止角标（显示静止重量）
                                status = "Flow";
                                if (scaleCallback != null) {
                                    scaleCallback.onScale(new BigDecimal(weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                                }
                            } else if (content.contains("U")) {
                                status = "Unstable";
                                // Takes a signed value with exactly two integer digits and three
                                // decimals, such as "01.250", which becomes 1250. A frame with no
                                // flag letter updates nothing and fires no callback.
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
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Hands payment, refund and order-query transactions to an external cashier app by launching its
 * InvokeActivity, and reads the text file cashier/print.txt from external storage. Each request
 * object is serialized with Gson into the transData extra, with transId naming the transaction and
 * appName the caller. Every launch uses startActivityForResult, so the reply comes back to the
 * calling Activity's onActivityResult, where the request code tells the replies apart. getAmount
 * turns a decimal price into a zero-padded string of cents.
 */
package com.renlanex.pos.business.pay.out.bmp.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.renlanex.pos.business.pay.out.bmp.model.GetOrderRequest;
import com.renlanex.pos.business.pay.out.bmp.model.PayRequest;
import com.renlanex.pos.business.pay.out.bmp.model.RefundRequest;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.utils.logger.L;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public class BmpPayService {

    /**
     * Reads the whole file in 1024-byte chunks into memory and decodes it as UTF-8; any failure,
     * such as a missing file, is printed and yields null instead of text.
     */
    public static String getPrintFile() {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        File printFile = new File(Environment.getExternalStorageDirectory() + "/cashier/print.txt");
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(printFile));
            //读取输入流到缓冲区
            int len;
            while ((len = bufferedInputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bufferedInputStream.close();
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A type of 1 sends a scan-code payment and a type of 2 a bank card purchase; any other value
     * leaves transId unset. The reply arrives under request code BMP_PAY.
     */
    public static void scanPay(Activity context, PayRequest request, int type) {
        //intent屬性
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.chase.cashier",
                "com.chase.cashier.activity.InvokeActivity"));
        intent.putExtra("appName", "收银台");
        if (type == 1) {
            intent.putExtra("transId", "扫码支付");
        } else if (type == 2) {
            intent.putExtra("transId", "银行卡消费");
        }
        intent.putExtra("transData", new Gson().toJson(request));
        context.startActivityForResult(intent, ContextRequestCode.BMP_PAY);
    }

    /**
     * A serialNo of ABC_CARD selects a bank card return, and any other value, null included,
     * selects a scan-code refund, because equals is called on the literal. Unlike the other
     * launches, this one uses request code 1.
     */
    public static void scanRefund(Activity context, RefundRequest request, String serialNo) {
        //intent屬性
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.chase.cashier",
                "com.chase.cashier.activity.InvokeActivity"));
        intent.putExtra("appName", "收银台");
        if ("ABC_CARD".equals(serialNo)) {
            intent.putExtra("transId", "银行卡退货");
        } else {
            intent.putExtra("transId", "扫码退款");
        }
        intent.putExtra("transData", new Gson().toJson(request));
        context.startActivityForResult(intent, 1);
    }

    /**
     * Asks the cashier app for the data of the transaction with the given session id. isPrint
     * keeps its default of 0, which its field comment marks as not printing the slip, and the
     * reply arrives under BMP_PAY_QUERY.
     */
    public static void getOrderResult(Activity context, String sessionId) {
        //intent屬性
        GetOrderRequest getOrderRequest = new GetOrderRequest();
        getOrderRequest.sessionId = sessionId;
        L.d("request:" + new Gson().toJson(getOrderRequest));
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.chase.cashier",
                "com.chase.cashier.activity.InvokeActivity"));
        intent.putExtra("appName", "收银台");
        intent.putExtra("transId", "取交易数据");
        intent.putExtra("transData", new Gson().toJson(getOrderRequest));
        context.startActivityForResult(intent, ContextRequestCode.BMP_PAY_QUERY);
    }


    /**
     * Scales to cents, rounds half up to a whole number and left-pads with zeros to 12 digits. For
     * example, 12.345 becomes 1234.500, rounds to 1235 and is formatted as 000000001235.
     */
    public static String getAmount(BigDecimal payPrice) {
        int cents = payPrice.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).intValue();
        return String.format("%012d", cents);
    }

}

/*
 * Starts transactions in the Ricom payment app. Each method fills a TransRequest, serializes it
 * with Gson into the "in" string extra of an Intent with action "Ricom.MenuApp", and launches it
 * with startActivityForResult, so the outcome comes back to the calling Activity's
 * onActivityResult under the request code used. Amounts pass through getAmount, which turns the
 * decimal amount into a 12-digit string of hundredths. Methods that take a combined id split it on
 * "_" and do nothing at all unless exactly two parts result. getPrintFile reads back a text file
 * from external storage.
 */
package com.renlanex.pos.business.pay.out.ricom.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.google.gson.Gson;
import com.renlanex.pos.business.pay.out.ricom.model.TransRequest;
import com.renlanex.pos.constant.ContextRequestCode;
import com.renlanex.pos.utils.logger.L;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

import org.joda.time.DateTime;

public class RicomPayService {

    //商户刷卡消费 05
    //商户扫码支付 27
    //商户扫码退货 29

    public static void scanPay(Activity activity, BigDecimal amount,String orderNo,String qrNo) {
        TransRequest request = new TransRequest();
        request.trans_type = "27";
        request.trans_amount = getAmount(amount);
        request.QRTrans_OrderNo = orderNo;
        request.QRTrans_QrNo = qrNo;
        Intent intent = new Intent("Ricom.MenuApp");
        Bundle bundle = new Bundle();
        // Gson writes only the fields set above, because null fields are left out by default.
        bundle.putString("in", new Gson().toJson(request));
        intent.putExtras(bundle);
        // RICOM_PAY here and RICOM_CARD_PAY in cardPay let onActivityResult tell scan payments and
        // card payments apart.
        activity.startActivityForResult(intent, ContextRequestCode.RICOM_PAY);
    }

    public static void cardPay(Activity activity, BigDecimal amount, String orderNo) {
        TransRequest request = new TransRequest();
        request.trans_type = "05";
        request.trans_amount = getAmount(amount);
        request.QRTrans_OrderNo = orderNo;
        Intent intent = new Intent("Ricom.MenuApp");
        Bundle bundle = new Bundle();
        bundle.putString("in", new Gson().toJson(request));
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, ContextRequestCode.RICOM_CARD_PAY);
    }



    /**
     * Queries by QR code alone, without an order number.
     */
    public static void queryPay(Activity activity, BigDecimal amount,String qrNo) {
        TransRequest request = new TransRequest();
        request.trans_type = "30";
        request.trans_amount = getAmount(amount);
        request.QRTrans_QrNo = qrNo;
        Intent intent = new Intent("Ricom.MenuApp");
        Bundle bundle = new Bundle();
        bundle.putString("in", new Gson().toJson(request));
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, ContextRequestCode.RICOM_QUERY);
    }

    public static void queryPay(Activity activity, BigDecimal amount,String orderNo, String qrAndCardNo) {
        // Example: "A1_B2" gives QrNo "A1" and CardNo "B2". split drops trailing empties, so
        // "A1_B2_" still counts as two parts. "A1" or "A1_B2_C3" give other lengths, so no request
        // is sent and the caller gets neither a result nor an error.
        String[] parts = qrAndCardNo.split("_");
        if (parts.length == 2) {
            TransRequest request = new TransRequest();
            request.trans_type = "30";
            request.trans_amount = getAmount(amount);
            request.QRTrans_OrderNo = orderNo;
            request.QRTrans_QrNo = parts[0];
            request.QRTrans_CardNo = parts[1];
            Intent intent = new Intent("Ricom.MenuApp");
            Bundle bundle = new Bundle();
            bundle.putString("in", new Gson().toJson(request));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, ContextRequestCode.RICOM_QUERY);
        }
    }
    public static void scanRefund(Activity activity, BigDecimal amount,String orderNo, String qrAndCardNo) {
        String[] parts = qrAndCardNo.split("_");
        if (parts.length == 2) {
            TransRequest request = new TransRequest();
            request.trans_type = "29";
            request.trans_amount = getAmount(amount);
            request.QRTrans_OrderNo = orderNo;
            request.QRTrans_QrNo = parts[0];
            request.QRTrans_CardNo = parts[1];
            Intent intent = new Intent("Ricom.MenuApp");
            Bundle bundle = new Bundle();
            bundle.putString("in", new Gson().toJson(request));
            intent.putExtras(bundle);
            // Scan and card refunds return under request code 3 rather than a ContextRequestCode
            // constant, so the caller's result handling must check for that number.
            activity.startActivityForResult(intent, 3);
        }
    }

    public static void cardRefund(Activity activity, BigDecimal amount, String orderNo,String referAndCardNo,DateTime dateTime) {
        String[] parts = referAndCardNo.split("_");
        if (parts.length == 2) {
            TransRequest request = new TransRequest();
            DateTime dateTimeNow = new DateTime();
            //比对日期，如果小于当前日，就必须是退货。如果大等于，就是撤销
            if(dateTime.isBefore(new DateTime(dateTimeNow.year().get(),dateTimeNow.monthOfYear().get(),dateTimeNow.dayOfMonth().get(),0,0,0))){
                request.trans_type = "07";
            }else{
                request.trans_type = "08";
            }
            request.trans_amount = getAmount(amount);
            request.QRTrans_OrderNo = orderNo;
            // For card refunds the first part of the combined id goes into trans_referno, not into
            // the QR code field as it does in scanRefund.
            request.trans_referno = parts[0];
            request.QRTrans_CardNo = parts[1];
            request.trans_termno ="002";
            L.d("数据："+new Gson().toJson(request));
            Intent intent = new Intent("Ricom.MenuApp");
            Bundle bundle = new Bundle();
            bundle.putString("in", new Gson().toJson(request));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 3);
        }

    }

    /**
     * Reads RICOM/toprint.txt under external storage in 1024-byte chunks and decodes it as UTF-8.
     * A missing or unreadable file, or any other exception, makes it return null, so callers must
     * check for null.
     */
    public static String getPrintFile(){
        int len = 0;
        byte[] data = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream bufIn=null;
        File file = new File(Environment.getExternalStorageDirectory() + "/RICOM/toprint.txt");
        try {
            bufIn = new BufferedInputStream(new FileInputStream(file));
            while((len=bufIn.read(data))!=-1){
                baos.write(data, 0, len);
            }
            bufIn.close();
            return new String(baos.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAmount(BigDecimal amount) {
        // Multiplies by 100, rounds half up and keeps the int part. For example, 12.345 becomes
        // 1234.5, then 1235, and is formatted as "000000001235".
        int cents = amount.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).intValue();
        return String.format("%012d", cents);
    }

}

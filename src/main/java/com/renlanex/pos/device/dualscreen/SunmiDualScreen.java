/*
 * Turns the dual-screen message types sent by DualScreenUtils into display commands for a
 * connected customer display through the DSKernel library. onReceive maps a type string to a small
 * code. It then shows the welcome image, renders the cart as a table with item count and amount
 * due, records a mode number, or shows a text prompt. The static isConnected flag gates all of
 * this.
 */
package com.renlanex.pos.device.dualscreen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.OrderItem;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.DSKernel;
import sunmi.ds.SF;
import sunmi.ds.data.DataPacket;

public class SunmiDualScreen {
    /**
     * Holds the last number parsed from DUAL_SCREEN_SET_MODE data.
     */
    public static int mode;
    /**
     * While this is false, which is its default, onReceive returns at once.
     */
    public static boolean isConnected;
    public static void onReceive(String type, String data){
        if (!isConnected) {
            return;
        }

        // An unknown type string leaves -1, which matches no case below, so the message is
        // dropped. A null type throws a NullPointerException in the string switch.
        int messageType=-1;
        switch (type) {
            case "DUAL_SCREEN_SET_MESSAGE": //显示欢迎信息
                messageType=0;
                break;
            case "DUAL_SCREEN_SET_CASHIER": //显示购物车详情
                messageType=1;
                break;
            case "DUAL_SCREEN_SET_MODE": //设置模式
                messageType=2;
                break;
            case "DUAL_SCREEN_SET_SETTLEMENT_STATUS": //操作成功
                messageType=3;
                break;
            case "DUAL_SCREEN_SHOW_CASH_DIALOG": //显示支付提示
                messageType=4;
                break;
        }

        switch (messageType){
            case 0:
                showWelcome();
                break;
            case 1:
                // data must be a JSON array of OrderItem objects; Gson builds the list from the
                // TypeToken's generic type.
                sendPrice(new Gson().fromJson(data, new TypeToken<List<OrderItem>>() {
                }.getType()));
                break;
            case 2:
                // Throws a NumberFormatException if data is not an integer string.
                mode = Integer.parseInt(data);
                break;
            case 3:
                showMessage("","交易已完成");
                break;
            case 4:
                // The payment prompt is picked by the message's type code; any code other than 1,
                // 5, 7 and 99 gets the generic prompt.
                DualScreenMessage dualScreenMessage = new Gson().fromJson(data, DualScreenMessage.class);
                if(dualScreenMessage.type==1){
                    showMessage("","请出示手机上的付款码");
                }else if(dualScreenMessage.type==5) {
                    showMessage("","请进行刷卡付款");
                }else if(dualScreenMessage.type==7) {
                    showMessage("","请进行刷脸付款");
                }else if(dualScreenMessage.type==99){
                    showMessage("","正在退款，请耐心等待");
                }else {
                    showMessage("","请进行支付");
                }
                break;
        }
    }

    /**
     * 显示文字
     * @param title
     * @param name
     */
    public static void showMessage(String title,String name) {
        // If a put fails, the exception is only printed, and the packet is still built from
        // whatever fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("content", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String packageName = DSKernel.getDSDPackageName();
        String data = jsonObject.toString();
        DataPacket packet = UPacketFactory.buildShowText(packageName, data, null);
        DSKernel.newInstance().sendData(packet);
    }

    /**
     * 显示图片
     */
    public static void showWelcome() {
        DSKernel kernel = DSKernel.newInstance();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dataModel", "SHOW_IMG_WELCOME");
            jsonObject.put("data", "jdoe");
            // Sent as a command rather than a data packet, with -1L and a null callback.
            kernel.sendCMD(SF.DSD_PACKNAME, jsonObject.toString(), -1L, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送价格
     * @param productInfos
     */
    public static void sendPrice(List<OrderItem> productInfos) {
        try {
            JSONObject data = new JSONObject();
            JSONObject lineInfo = new JSONObject();
            lineInfo.put("title", UserInfo.getShopName());
            JSONObject head = new JSONObject();
            head.put("param1", "序号");
            head.put("param2", "商品名");
            head.put("param3", "单价");
            lineInfo.put("head", head);
            JSONArray list = new JSONArray();
            // Rows are numbered from 1, and each shows the item's price rounded half-up to two
            // places; for example, 3.455 becomes 3.46. A null price throws a NullPointerException.
            for(int i=0;i<productInfos.size();i++){
                JSONObject row = new JSONObject();
                row.put("param1",""+(i+1));
                row.put("param2",productInfos.get(i).name);
                row.put("param3",productInfos.get(i).price.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                list.put(row);
            }
            lineInfo.put("list", list);
            // The totals come from each item's quantity and total fields, not from price. For
            // example, quantity 2 with total 6.90 plus quantity 3 with total 4.50 gives count 5
            // and 11.40, and an empty list gives 0 and 0.00.
            BigDecimal total = new BigDecimal("0");
            int count = 0;
            for(OrderItem p:productInfos){
                count = count +p.quantity;
                total = total.add(p.total);
            }
            // Four key-value entries at fixed indexes: two blank ones, then the item count and the
            // amount due.
            JSONArray kvp = new JSONArray();
            JSONObject blank1 = new JSONObject();
            blank1.put("name", "");
            blank1.put("values", "");
            JSONObject blank2 = new JSONObject();
            blank2.put("name", "");
            blank2.put("values", "");
            JSONObject goodsCount = new JSONObject();
            goodsCount.put("name", "数量 ");
            goodsCount.put("values", count+"");
            JSONObject countPrice = new JSONObject();
            countPrice.put("name", "应收 ");
            countPrice.put("values", total.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            kvp.put(0, blank1);
            kvp.put(1, blank2);
            kvp.put(2, goodsCount);
            kvp.put(3, countPrice);
            lineInfo.put("KVPList", kvp);
            // The payload is nested as strings: lineInfo is serialized into data, and data into
            // result, before the whole is passed to the kernel.
            data.put("data", lineInfo.toString());
            data.put("dataModel", "TEXT");
            JSONObject result = new JSONObject();
            result.put("data", data.toString());
            result.put("dataType", "DATA");
            DSKernel.newInstance().TEST(result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

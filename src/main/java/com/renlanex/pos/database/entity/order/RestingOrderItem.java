/*
 * Room entity for one line of a held order, plus the conversions between order lines, held lines
 * and cart items. getFromOrder copies a list of OrderItem into new held lines under a given order
 * id, and getFromRestingOrder rebuilds cart items from stored held lines and adds them to the
 * given CartManager. Each instance draws its id when created, from RandomGUID.getGId given the
 * device id read from MMKV.
 */
package com.renlanex.pos.database.entity.order;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.braberia.baal.pos.cart.CartItem;
import com.braberia.baal.pos.cart.CartManager;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.business.promotion.model.QlSkuModel;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.utils.FileUtils;
import com.renlanex.pos.utils.RandomGUID;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂单明细 Entity
 */
@Entity
public class RestingOrderItem {
    /**
     * The initializer runs for every instance, including ones Room creates while loading, before
     * Room sets id to the stored value.
     */
    @PrimaryKey
    @NonNull
    public String id =
            RandomGUID.getGId(MMKV.defaultMMKV().decodeString("key_device_id"));
    public String merchantId;
    public String barCode;
    public String name;
    public BigDecimal price;
    public BigDecimal beforePrice;

    public int discount=100;//打几折
    public String unitName;
    public int quantity;
    public String restingOrderId;
    public int type;
    public int priceMode;//0 按件 1 按计量
    public String shortname;
    public BigDecimal total;


    /**
     * Room can use this constructor when loading because its parameter names match the barCode,
     * quantity and restingOrderId fields.
     */
    public RestingOrderItem(String barCode, int quantity, String restingOrderId) {
        this.barCode = barCode;
        this.quantity = quantity;
        this.restingOrderId = restingOrderId;
    }

    /**
     * Returns one held line per OrderItem in input order; prices, discount, names, total, unit,
     * type and price mode are copied, the orderId argument replaces each orderItem.orderId, and
     * merchantId stays null.
     */
    public static List<RestingOrderItem> getFromOrder(List<OrderItem> orderItems,String orderId){
        List<RestingOrderItem> restingOrderItems=new ArrayList<>();
        RestingOrderItem item;
        for(OrderItem orderItem:orderItems){
            item=new RestingOrderItem(orderItem.barCode,orderItem.quantity, orderId);
            item.price=orderItem.price;
            item.beforePrice=orderItem.beforePrice;
            item.discount=orderItem.discount;
            item.name=orderItem.name;
            item.shortname=orderItem.shortname;
            item.total=orderItem.total;
            item.unitName=orderItem.unitName;
            item.type=orderItem.type;
            item.priceMode=orderItem.priceMode;
            restingOrderItems.add(item);
            // Runs once per copied line, after that line is added to the result.
            FileUtils.delay1Second();
        }
        return restingOrderItems;
    }

    /**
     * Returns nothing; the result goes into cartManager. All rebuilt items are added in one
     * cartManager.add call after the loop, so an exception partway leaves the cart unchanged.
     */
    public static void getFromRestingOrder(Context context, CartManager cartManager, List<RestingOrderItem> list){
        List<CartItem> cartItems=new ArrayList<>();
        Sku sku;
        for(RestingOrderItem item:list){
            QlSkuModel qlSkuModel;
            // The barcode L000000 is rebuilt as a temporary SKU from the stored price alone, with
            // no database lookup; item.barCode must not be null here.
            if(item.barCode.equals("L000000")){
                qlSkuModel=QlSkuModel.getTemporarySku(item.price);
            }else {
                // Synchronous Room lookup by barcode within the current shop from
                // UserInfo.getShopId, run on the calling thread.
                sku=PosApp.get(context).mAppDatabase.skuDao().queryByBarcode(item.barCode,UserInfo.getShopId());
                // A barcode no longer found for this shop also falls back to a temporary SKU at
                // the stored price, so the held line is still restored.
                if(sku==null){
                    qlSkuModel=QlSkuModel.getTemporarySku(item.price);
                }else{
                     qlSkuModel= QlSkuModel.getQlSku(sku);
                }
            }

            // Price, quantity and type come from the held line, not the current SKU, so a catalog
            // price change after holding does not alter the restored cart.
            cartItems.add(new CartItem(qlSkuModel,  item.price,  item.quantity, item.type));

        }

        // Logs the whole rebuilt list as JSON before it is added.
        L.d("cartItems:"+new Gson().toJson(cartItems));
        cartManager.add(cartItems);
    }


    /**
     * Returns three fixed sample held lines for order 12345678903214; beforePrice stays null on
     * all three and discount keeps its default 100.
     */
    public static List<RestingOrderItem> getTestSku(){
        List<RestingOrderItem> skuList=new ArrayList<>();
        RestingOrderItem sku=new RestingOrderItem("6901234567890",1,"12345678903214");
        sku.name="小米";
        sku.price=new BigDecimal(20);
        sku.type=1;
        sku.total=new BigDecimal(20);
        sku.priceMode=0;
        sku.unitName="袋";
        skuList.add(sku);

        sku=new RestingOrderItem("6903216547960",1,"12345678903214");
        sku.name="水杯";
        sku.price=new BigDecimal(80);
        sku.type=6;
        sku.total=new BigDecimal(80);
        sku.unitName="个";
        sku.priceMode=0;
        skuList.add(sku);

        sku=new RestingOrderItem("6903216547960",1,"12345678903214");
        sku.name="零食";
        sku.price=new BigDecimal(50);
        sku.type=2;
        sku.total=new BigDecimal(50);
        sku.unitName="包";
        sku.priceMode=0;
        skuList.add(sku);


        return skuList;
    }

}

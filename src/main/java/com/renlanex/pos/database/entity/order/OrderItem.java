package com.renlanex.pos.database.entity.order;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.braberia.baal.pos.cart.CartItem;
import com.renlanex.pos.business.promotion.model.QlSkuModel;
import com.renlanex.pos.database.entity.sku.Sku;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单明细 Entity
 */
@Entity
public class OrderItem {


    /**
     * With autoGenerate Room assigns the id on insert when it is 0, so lines built here keep 0
     * until stored.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String barCode;

    public String name;

    public BigDecimal price;

    public String unitName;

    /**
     * Stored in the column named qty, so raw queries must use qty rather than quantity.
     */
    @ColumnInfo(name = "qty")
    public int quantity;

    public String orderId;

    public int type;

    public BigDecimal total;
    //0 按件 1 按计量
    public int priceMode =0;

    /**
     * Catalog price before the cart price; getPromotionItem divides price by it to get discount,
     * where 100 means no discount.
     */
    public BigDecimal beforePrice;
    //打几折
    public int discount=100;

    public String shortname;

    public long createdTime;

    public String merchantId;

    public String promotionId;

    public BigDecimal offPrice;


    /**
     * Sets only these three fields; all others stay null or 0 (discount 100) until the caller
     * fills them.
     */
    public OrderItem(String barCode, int quantity, String orderId) {
        this.barCode = barCode;
        this.quantity = quantity;
        this.orderId = orderId;
    }

    /**
     * Builds one unsaved OrderItem per cart item in input order; an empty list gives an empty
     * result. Each line resolves its Sku through QlSkuModel.getSku with the given context.
     */
    public static List<OrderItem> getPromotionItem(Context context, String orderId, List<CartItem> cartItems){
        List<OrderItem> orderItemList=new ArrayList<>();
        for(CartItem cartItem:cartItems){
            Sku sku= QlSkuModel.getSku(context,cartItem.getSku());
            // Barcode, catalog price, names, unit and price mode come from the Sku; quantity,
            // price, subtotal, off price and type come from the cart item.
            OrderItem orderItem=new OrderItem(sku.barcode,cartItem.getQuantity(),orderId);
            orderItem.beforePrice=sku.price;
            orderItem.name=sku.name;
            orderItem.shortname=sku.shortName;
            orderItem.total=cartItem.getSubTotal();
            orderItem.price= cartItem.getPrice();
            orderItem.type=cartItem.getItemType();
            // Set only from an enabled promotion.
            orderItem.promotionId=cartItem.getPromotion()==null||cartItem.getPromotion().isDisabled()?null:cartItem.getPromotion().getGid();
            orderItem.unitName=sku.unitName;
            orderItem.offPrice=cartItem.getOffPrice();
            orderItem.priceMode=sku.priceMode;
            if(cartItem.getPromotion()!=null&& !cartItem.getPromotion().isDisabled())
            orderItem.promotionId=cartItem.getPromotion().getGid();
            // Each line takes its own clock read, so lines from one call can differ by
            // milliseconds.
            orderItem.createdTime=System.currentTimeMillis();
            // A zero catalog price would make the division fail, so discount falls back to 100.
            if(orderItem.beforePrice.compareTo(BigDecimal.ZERO)!=0){
                // The ratio is rounded to 2 significant digits, HALF_UP, before scaling: price
                // 8.57 over 10 gives 0.857, rounded to 0.86, then 86; price 12 over 10 gives 1.2,
                // then 120, so a sale price above the catalog price yields more than 100.
                orderItem.discount=orderItem.price.divide(orderItem.beforePrice,new MathContext(2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100)).intValue();
            }else{
                orderItem.discount=100;
            }

            orderItemList.add(orderItem);
        }
        return orderItemList;
    }
    /**
     * Returns three fixed sample lines for order 12345678903214; the second and third share a
     * barcode and price but differ in name, type and unit.
     */
    public static List<OrderItem> getTestSku(){
        List<OrderItem> skuList=new ArrayList<>();
        OrderItem sku=new OrderItem("6901234567890",1,"12345678903214");
        sku.name="小米";
        sku.shortname="小米";
        sku.price=new BigDecimal(20);
        sku.type=1;
        sku.total=new BigDecimal(20);
        sku.unitName="袋";
        sku.beforePrice=new BigDecimal(20);
        sku.priceMode=0;
        skuList.add(sku);

        sku=new OrderItem("6903216547960",1,"12345678903214");
        sku.name="水杯";
        sku.shortname="水杯";
        sku.price=new BigDecimal(50);
        sku.type=6;
        sku.total=new BigDecimal(50);
        sku.beforePrice=new BigDecimal(50);
        sku.unitName="个";
        sku.priceMode=0;
        skuList.add(sku);

        sku=new OrderItem("6903216547960",1,"12345678903214");
        sku.name="零食";
        sku.shortname="零食";
        sku.price=new BigDecimal(50);
        sku.type=2;
        sku.total=new BigDecimal(50);
        sku.beforePrice=new BigDecimal(50);
        sku.unitName="包";
        sku.priceMode=0;
        skuList.add(sku);


        return skuList;
    }
}

/*
 * Drives CartManager through plain, weighed, temporary, member-priced and promotion-priced lines.
 * After each step, assertCart checks the row count, the item count and the pay total. Promotions
 * are built from server-style JSON by promotion. choose mimics unticking promotions in the dialog
 * and then calls trigger, which the cart needs before its prices change.
 */
package com.braberia.baal.pos.cart;

import com.braberia.baal.rule.promotion.IPromotion;
import com.braberia.baal.rule.promotion.IPromotionRule;
import com.braberia.baal.rule.promotion.IPromotionShop;
import com.braberia.baal.rule.promotion.IPromotionSku;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlanex.pos.business.promotion.model.PromotionModel;
import com.renlanex.pos.business.promotion.model.PromotionRuleModel;
import com.renlanex.pos.business.promotion.model.PromotionShopModel;
import com.renlanex.pos.business.promotion.model.PromotionSkuModel;
import com.renlanex.pos.business.promotion.model.QlMemberModel;
import com.renlanex.pos.business.promotion.model.QlSkuModel;
import com.renlanex.pos.database.entity.sku.Sku;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cart rules, driven the way CashierFragment drives CartManager.
 */
public class CartManagerTest {

    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty cart.
     */
    private final CartManager cart = new CartManager();

    @Test
    public void addingAndChangingQuantities() {
        cart.add(sku("A", "3.00", 0));
        cart.add(sku("A", "3.00", 0));
        cart.add(sku("B", "1.50", 0));
        // Two scans of A merge into one row of 2, and B adds a row: 2 rows, 3 items, 2×3.00 + 1.50
        // = 7.50.
        assertCart(2, 3, "7.50");

        // Increasing row 0 gives 3×3.00 + 1.50 = 10.50.
        cart.increase(0);
        assertCart(2, 4, "10.50");
        cart.decrease(0);
        assertCart(2, 3, "7.50");

        // Row 0 becomes 4 units at 2.50, so 4 + 1 = 5 items and 10.00 + 1.50 = 11.50. The row is
        // marked CHANGE_PRICE.
        cart.setItem(0, 4, new BigDecimal("2.50"));
        assertEquals(CartItemType.CHANGE_PRICE, cart.getItems().get(0).getItemType());
        assertCart(2, 5, "11.50");

        // Removing row 1 drops B, leaving 4 units at 2.50 = 10.00.
        cart.remove(1);
        assertCart(1, 4, "10.00");
        cart.clear();
        assertCart(0, 0, "0.00");
    }

    @Test
    public void weighedAndTemporaryItems() {
        // With priceMode 1, quantity 500 is read as grams against a per-kg price: 0.5×25.00 =
        // 12.50. The line counts as one item.
        cart.addWeighing(sku("W1", "25.00", 1), 500);
        assertCart(1, 1, "12.50");
        // The second weighing, at 20.00 a kg, is not merged with the first: 0.25×20.00 = 5.00, for
        // a total of 17.50 over 2 rows.
        cart.addWeighing(sku("W1", "25.00", 1), new BigDecimal("20.00"), 250);
        assertEquals(CartItemType.CHANGE_PRICE, cart.getItems().get(1).getItemType());
        assertCart(2, 2, "17.50");

        cart.addNoBarcode(QlSkuModel.getTemporarySku(new BigDecimal("3.50")), new BigDecimal("3.50"), 2);
        cart.addNoBarcode(QlSkuModel.getTemporarySku(new BigDecimal("1.20")), new BigDecimal("1.20"), 1);
        // Each temporary line is its own row: 2×3.50 + 1.20 = 8.20 more, so the total is 25.70.
        // The item count is 1 + 1 + 2 + 1 = 5.
        assertCart(4, 5, "25.70");
    }

    @Test
    public void repricingOneWeighingLeavesTheOthers() {
        cart.addWeighing(sku("W1", "25.00", 1), 500);
        cart.addWeighing(sku("W1", "25.00", 1), 250);
        // ScaleDialog on the second weighing: 20.00 a kg
        cart.setItem(1, 250, new BigDecimal("20.00"));
        // Only row 1 is repriced: 12.50 + 0.25×20.00 = 17.50.
        assertCart(2, 2, "17.50");
    }

    @Test
    public void memberPrice() {
        cart.add(sku("A", "10.00", 0));
        cart.add(sku("A", "10.00", 0));
        cart.setMember(new QlMemberModel(1, new BigDecimal("0.9")));
        assertEquals(CartItemType.MEMBER, cart.getItems().get(0).getItemType());
        // At a rate of 0.9, the merged row of 2 pays 2×10.00×0.9 = 18.00, and one more unit makes
        // it 27.00.
        assertCart(1, 2, "18.00");
        cart.increase(0);
        assertCart(1, 3, "27.00");

        cart.setMember(null);
        assertEquals(CartItemType.NORMAL, cart.getItems().get(0).getItemType());
        // Clearing the member returns the row to NORMAL at the full 3×10.00.
        assertCart(1, 3, "30.00");
    }

    @Test
    public void promotionScriptsTriggerAndSwitchOff() {
        // The shipped bargain script, and a full-off rule for the shop the promotions were loaded for.
        IPromotion bargain = promotion("{gid:'P1',title:'直接特价',promotionType:'MONEY_BARGAIN',skuLimit:1,priority:1,"
                + "createTime:'2024-01-01',skus:[{barcode:'1001',price:2.5}]}", PromotionModel.getTest(null).get(0).getRule().getAction());
        // The full-off script returns a PromotionNode carrying offPrice once the cart total
        // reaches floorPrice, and returns null below it.
        IPromotion fullOff = promotion("{gid:'P2',title:'满10减2',promotionType:'FULL_OFF',skuLimit:0,shopLimit:1,shopGid:'S1',"
                + "shops:[{shopGid:'S1'}],floorPrice:10,offPrice:2,priority:2,createTime:'2024-01-01'}",
                "import com.braberia.baal.rule.promotion.PromotionNode;"
                        + "if(total >= promotion.getFloorPrice()) {return new PromotionNode(promotion, promotion.getOffPrice());} return null;");
        cart.clearPromotions();
        cart.addPromotionList(Arrays.asList(fullOff, bargain));
        cart.fresh();

        cart.add(sku("1001", "4.00", 0));
        CartItem bargained = cart.getItems().get(0);
        assertEquals(CartItemType.PROMOTION, bargained.getItemType());
        assertEquals(bargain, bargained.getPromotion());
        // The bargain price of 2.5 against 4.00 takes 1.50 off that line.
        assertEquals("1.50", bargained.getOffPrice().toString());
        assertCart(1, 1, "2.50");

        cart.add(sku("2002", "4.00", 0));
        cart.add(sku("2002", "4.00", 0));
        // 2.50 + 2×4.00 = 10.50 reaches the floor of 10, so 2 comes off: 8.50.
        assertCart(2, 3, "8.50");
        assertEquals(Arrays.asList(bargain, fullOff), cart.getPromotionList());
        assertTrue(new Gson().toJson(cart.getItems()).contains("1001"));

        // PromotionDialog: the bargain unticked.
        choose(false, true);
        assertEquals(CartItemType.NORMAL, bargained.getItemType());
        assertEquals(0, bargained.getOffPrice().signum());
        // With the bargain disabled, 4.00 + 8.00 = 12.00, less 2 for the full-off, gives 10.00.
        assertCart(2, 3, "10.00");
        assertTrue(bargain.isDisabled());
        assertEquals(Arrays.asList(bargain, fullOff), cart.getPromotionList());

        // Ticked again, and the full-off unticked: it stays listed but takes nothing off.
        choose(true, false);
        // The bargain applies again (2.50 + 8.00 = 10.50), and the disabled full-off takes nothing
        // off.
        assertCart(2, 3, "10.50");
        assertEquals(Arrays.asList(bargain, fullOff), cart.getPromotionList());
        assertTrue(cart.getOrderPromotions().get(0).isDisabled());
        assertFalse(bargain.isDisabled());

        cart.remove(0);
        // Removing the bargained row leaves 2×4.00 = 8.00, which is below the floor of 10 in any
        // case.
        assertCart(1, 2, "8.00");
    }

    /**
     * What CashierFragment does with the PromotionDialog's ticks.
     */
    private void choose(Boolean... chooses) {
        for (int i = 0; i < cart.getPromotionList().size(); i++) {
            cart.setPromotion(cart.getPromotionList().get(i), chooses[i] == Boolean.FALSE);
        }
        cart.trigger();
    }

    private void assertCart(int rows, int count, String payTotal) {
        assertEquals(rows, cart.getItems().size());
        assertEquals(count, cart.getCount());
        assertEquals(payTotal, cart.getPayTotal().toString());
    }

    /**
     * priceMode 0 prices by the unit, and 1 by weight in grams against a per-kg price.
     */
    private static QlSkuModel sku(String barcode, String price, int priceMode) {
        Sku sku = new Sku();
        sku.barcode = barcode;
        sku.price = new BigDecimal(price);
        sku.categoryId = "C1";
        sku.priceMode = priceMode;
        sku.discountFlag = true;
        return QlSkuModel.getQlSku(sku);
    }

    /**
     * A promotion as the server sends it, read into the app's PromotionModel.
     */
    private static IPromotion promotion(String json, String action) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        JsonObject rule = new JsonObject();
        rule.addProperty("action", action);
        o.add("rule", rule);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd")
                .registerTypeAdapter(IPromotionRule.class, as(PromotionRuleModel.class))
                .registerTypeAdapter(IPromotionShop.class, as(PromotionShopModel.class))
                .registerTypeAdapter(IPromotionSku.class, as(PromotionSkuModel.class))
                .create();
        return gson.fromJson(o, PromotionModel.class);
    }

    /**
     * Hands the JSON back to the context with the concrete class in place of the declared
     * interface.
     */
    private static <T> JsonDeserializer<T> as(Class<? extends T> type) {
        return (json, typeOfT, context) -> context.deserialize(json, type);
    }
}

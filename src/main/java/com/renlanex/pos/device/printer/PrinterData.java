/*
 * Turns POS business records into byte payloads for two kinds of printer: receipt-printer command
 * streams built from ESCUtils chunks, and label-printer commands built with LabelCommand. Most
 * builders return a List<byte[]> whose elements must be sent in order; each element is either one
 * ESCUtils command or GBK-encoded text from printText, and printTextNewLine pairs text with a line
 * feed. Copy count, paper width, header, logo, QR code, footers and blank rows are read from the
 * default MMKV store each time a builder runs, so a changed setting applies to the next print.
 * Column alignment comes from String.format padding widths picked per paper width, and label
 * builders flatten their whole LabelCommand into a single array.
 */
package com.renlanex.pos.device.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlanex.pos.api.vo.card.response.CardInfoResponse;
import com.renlanex.pos.api.vo.liberary.model.BookStatus;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.report.model.ReportIncomeModel;
import com.renlanex.pos.api.vo.report.model.ReportSalesModel;
import com.renlanex.pos.api.vo.report.response.ReportIncomeResponse;
import com.renlanex.pos.business.pay.out.bmp.model.BmpPrintModel;
import com.renlanex.pos.business.pay.out.bmp.service.BmpPayService;
import com.renlanex.pos.business.pay.out.ricom.service.RicomPayService;
import com.renlanex.pos.constant.OrderType;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.constant.setting.CardPrintSetting;
import com.renlanex.pos.constant.setting.CashierPrintSetting;
import com.renlanex.pos.constant.setting.KitchenPrintSetting;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.Organization;
import com.renlanex.pos.database.entity.label.LabelContent;
import com.renlanex.pos.database.entity.label.LabelModel;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PayItemCount;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.work.Work;
import com.renlanex.pos.device.cashbox.CashboxService;
import com.renlanex.pos.device.printer.tsc.LabelCommand;
import com.renlanex.pos.device.printer.tsc.LabelUtils;
import com.renlanex.pos.utils.StringUtils;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.joda.time.DateTime;

/**
 * Stateless holder of static builders; nothing is cached between calls, so concurrent calls only
 * share the MMKV store and the objects passed in.
 */
public class PrinterData {

    /**
     * Returns a one-chunk list holding only the drawer command, for opening the cash drawer
     * without printing a receipt; the receipt builders append the same command themselves when
     * cash is involved.
     */
    public static List<byte[]> openDrawer() {
        L.d("输送打开钱箱指令");
        List<byte[]> data = new ArrayList<>();
        data.add(ESCUtils.openDrawer());
        return data;
    }

    public static List<byte[]> getTestTscPrintData(Context context, Sku sku) {
        LabelCommand labelCommand = new LabelCommand();
        labelCommand.addSize("40", "30"); // 设置标签尺寸
        labelCommand.addGap("1"); // 设置标签间隙，如果为无间隙纸则此值设为0
        labelCommand.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        labelCommand.addReference(0, 0);// 设置原点坐标
        labelCommand.addTear(LabelUtils.ENABLE.ON); // 撕纸模式开启
        labelCommand.addCls();// 清除打印缓冲区
        // The barcode goes at (30, 25) with a height of 60, leaving room above the first text line
        // at y 115.
        labelCommand.addBarcode(30, 25, "128",
                60, LabelCommand.READABEL.EANBEL,
                0, sku.barcode, 2, 1);

        labelCommand.addText(30, 115, "TSS24.BF2",
                0, 1, 1, UserInfo.getShopName());
        labelCommand.addText(30, 155, "TSS24.BF2",
                0, 1, 1, sku.name);
        // The price is rounded half-up to two decimals before printing, so 3.456 prints as "3.46"
        // and 3 prints as "3.00".
        labelCommand.addText(30, 195, "TSS24.BF2",
                0, 1, 1, "价格：" + sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        // The print and sound commands go after every drawing command, because getCommand collects
        // the buffer in the order the calls were made.
        labelCommand.addPrint(1, 1);
        labelCommand.addSound(2, 100);
        // LabelUtils.ByteTo_byte turns the boxed Vector<Byte> into one primitive array, so the
        // returned list always has exactly one element.
        Vector<Byte> bytes = labelCommand.getCommand();
        List<byte[]> datas = new ArrayList<>();
        datas.add(LabelUtils.ByteTo_byte(bytes));
        return datas;
    }


    /**
     * Builds a label from a stored template: labelModel supplies size and gap, and each
     * LabelContent adds one element. Type 1 means a barcode and any other type means text, with
     * placeholders filled from the SKU. For example, with name "Tea" and price 5, text content
     * "{name} {price}" becomes "Tea 5.00". Placeholders not listed for an element's kind are
     * printed literally.
     */
    public static List<byte[]> getTscPrintData(Context context, Sku sku, LabelModel labelModel, List<LabelContent> labelContents) {
        LabelCommand labelCommand = new LabelCommand();
        // width, height and gap are passed through toString, so the stored numbers reach the
        // printer exactly as written in the model, e.g. a width of 40 gives "40".
        labelCommand.addSize(labelModel.width.toString(), labelModel.height.toString()); // 设置标签尺寸
        labelCommand.addGap(labelModel.gap.toString()); // 设置标签间隙，如果为无间隙纸则此值设为0
        labelCommand.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        labelCommand.addReference(0, 0);// 设置原点坐标
        labelCommand.addTear(LabelUtils.ENABLE.ON); // 撕纸模式开启
        labelCommand.addCls();// 清除打印缓冲区
        // Elements are drawn in list order; later elements drawn over the same spot are added
        // after earlier ones in the command stream.
        for (LabelContent labelContent : labelContents) {
            if (labelContent.type == 1) {
                // For barcodes, contentType is passed as the barcode type and codeNarrow/codeWide
                // as bar widths. Only "{barcode}" is substituted, and String.replace rejects a
                // null replacement, so sku.barcode must be non-null here.
                labelCommand.addBarcode(labelContent.xPosition, labelContent.yPosition, labelContent.contentType,
                        labelContent.codeHeight, LabelCommand.READABEL.EANBEL,
                        labelContent.codeRotation, labelContent.content.replace("{barcode}", sku.barcode)
                        , labelContent.codeNarrow, labelContent.codeWide);
            } else {
                // For text, contentType is passed as the font name and codeRotation as rotation.
                // Each placeholder falls back to an empty string when its SKU field is null, so a
                // missing size prints nothing rather than "null".
                labelCommand.addText(labelContent.xPosition, labelContent.yPosition, labelContent.contentType,
                        labelContent.codeRotation, labelContent.xScale, labelContent.yScale,
                        labelContent.content
                                .replace("{name}", sku.name == null ? "" : sku.name)
                                .replace("{size}", sku.size == null ? "" : sku.size)
                                .replace("{price}", sku.price == null ? "" : sku.price.setScale(2, RoundingMode.HALF_UP).toString())
                                .replace("{unit}", sku.unitName == null ? "" : sku.unitName)
                );
            }
        }
        labelCommand.addPrint(1, 1);
        labelCommand.addSound(2, 100);
        Vector<Byte> bytes = labelCommand.getCommand();
        List<byte[]> datas = new ArrayList<>();
        datas.add(LabelUtils.ByteTo_byte(bytes));
        return datas;
    }

    /**
     * Returns the run of spaces that right-aligns text2 after text, using widths from
     * ESCUtils.getLength and a 32- or 48-column line set by the kitchen size key. It has no other
     * input, so it only matches kitchen receipts.
     */
    private static String getCenterSpace(String text, String text2) {
        int size = MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_COMMON_SIZE", KitchenPrintSetting.PRINTER_SIZE_58);
        int maxLength = size == KitchenPrintSetting.PRINTER_SIZE_58 ? 32 : 48;
        int textLength = ESCUtils.getLength(text);
        // When text cannot share a line with text2, only its overflow onto the next line is
        // counted. On 58 paper (32 columns) with text2 of width 1: a name of width 8 gives 32 - 8
        // - 1 = 23 spaces; a name of width 40 exceeds 31, counts as 40 - 32 = 8, and also gets 23
        // spaces, so the quantity lines up on the wrapped line.
        int text1LengthViaMax = textLength > maxLength - ESCUtils.getLength(text2) ? textLength - maxLength : textLength;
        int text2Length = ESCUtils.getLength(text2);
        int spaceLength = maxLength - text1LengthViaMax - text2Length;
        StringBuilder spaces = new StringBuilder();
        // A zero or negative spaceLength skips the loop and returns an empty string, so the
        // quantity then follows the name directly.
        for (int i = 0; i < spaceLength; i++) {
            spaces.append(" ");
        }
        return spaces.toString();
    }

    /**
     * 厨房小票
     */
    public static List<byte[]> getKitchenData(int tableNo, String orderNo, Order order, List<OrderItem> items) {
        // Logs the whole item list as JSON before building. The builder takes table number and
        // order number as separate arguments and reads only createdTime, count and remark from
        // order.
        L.d("printer ros:" + new Gson().toJson(items));
        List<byte[]> data = new ArrayList<>();
        // num copies are built back to back, each with its own init, header, body, footer and cut.
        // A stored value of zero or less yields an empty list.
        int num = MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_COMMON_NUM", 1);
        int size = MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_COMMON_SIZE", KitchenPrintSetting.PRINTER_SIZE_58);
        // The width flag picks both the ruler strings and the padding widths. Any stored size
        // other than the 58 constant uses the wide layout.
        boolean isKitchenPrintSize58 = size == KitchenPrintSetting.PRINTER_SIZE_58;
        for (int i = 0; i < num; i++) {
            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            // The table number prints in the large size and centred; size and alignment are reset
            // to 0 and left before the body, because these settings stay active on the printer
            // until changed.
            data.add(ESCUtils.setTextSize(3));
            data.add(ESCUtils.alignCenter());
            data.addAll(printTextNewLine(tableNo + "号"));
            data.add(ESCUtils.nextLine(1));
            data.add(ESCUtils.setTextSize(0));
            data.add(ESCUtils.alignLeft());
            data.addAll(printTextNewLine("单据号：" + orderNo));
            data.addAll(printTextNewLine(new DateTime(order.createdTime).toString("yyyy-MM-dd HH:mm")));
            data.addAll(printTextNewLine(isKitchenPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The header text is spaced to place the quantity column at the right edge of the 32-
            // or 48-column ruler.
            data.addAll(printTextNewLine(isKitchenPrintSize58 ? "商品                        数量" : "商品                                        数量"));
            data.addAll(printTextNewLine(isKitchenPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            for (OrderItem item : items) {
                // Each row is name, computed padding, then the quantity. item.quantity + "" turns
                // the quantity into text so getCenterSpace can measure it.
                data.addAll(printTextNewLine(item.name + getCenterSpace(item.name, item.quantity + "") + item.quantity));
            }
            data.add(ESCUtils.alignLeft());
            data.addAll(printTextNewLine(isKitchenPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // Label width plus pad width adds up to the ruler width. The two-character label gets
            // 28 or 44 columns, four-character labels get 24 or 40, three-character labels 26 or
            // 42, and five-character labels 22 or 38, so each CJK character is budgeted two
            // columns (2 × 2 + 28 = 32).
            data.addAll(printTextNewLine("件数" + String.format(isKitchenPrintSize58 ? "%28s" : "%44s", order.count)));
            data.addAll(printTextNewLine(isKitchenPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The remark switch defaults to on; even when on, an empty or null remark prints
            // nothing.
            if (MMKV.defaultMMKV().decodeBool("KITCHEN_PRINT_KEY_REMARK", true)) {
                if (!TextUtils.isEmpty(order.remark)) {
                    data.addAll(printTextNewLine("备注：" + order.remark));
                }
            }

            // Footers come from MMKV keys through keyContent, which adds nothing for an unset key,
            // so unconfigured footers leave no blank lines.
            data.addAll(keyContent("KITCHEN_PRINT_KEY_FOOTER_1"));
            data.addAll(keyContent("KITCHEN_PRINT_KEY_FOOTER_2"));
            // The blank-row count (default 5) feeds the paper before the cut.
            int rowNum = MMKV.defaultMMKV().decodeInt("KITCHEN_PRINT_KEY_FOOTER_BLANK", 5);
            data.add(ESCUtils.nextLine(rowNum));
            data.add(ESCUtils.cutter());// 切纸
        }
        return data;
    }

    /**
     * 收银小票
     */
    public static List<byte[]> getCashierData(boolean againPrint, int orderSeq, String orderNo, Order order, List<OrderItem> items, List<PayItem> payItems,
                                              int source, String memberBalance) {
        // Builds the sales receipt. againPrint marks a reprint: it forces printing even when the
        // receipt switch is off, hides the order remark, and stops the cash drawer from opening
        // again.
        L.d("printer ros:" + new Gson().toJson(items));
        List<byte[]> data = new ArrayList<>();
        // The enable check wraps only the receipt body. The drawer step further down is outside
        // it, so a cash sale still gets the drawer command when receipts are switched off.
        if (againPrint || MMKV.defaultMMKV().getBoolean("CASHIER_PRINT_KEY_ENABLE", true)) {
            int num = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_NUM", 1);
            for (int i = 0; i < num; i++) {
                data.add(ESCUtils.initPrinter());
                data.add(ESCUtils.boldOff());
                data.add(ESCUtils.setTextSize(3));
                data.add(ESCUtils.alignCenter());
                // The header text defaults to the shop name only when the key is absent; a stored
                // empty string skips the header line.
                String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
                if (!TextUtils.isEmpty(shopName))
                    data.addAll(printTextNewLine(shopName));
                data.add(ESCUtils.nextLine(1));
                // Here the logo is read as a file path, checked for existence, then decoded. The
                // refund and similar builders instead open it as a content URI.
                String logo = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
                if (!TextUtils.isEmpty(logo) && new File(logo).exists()) {
                    Bitmap logoBmp = BitmapFactory.decodeFile(logo);
                    data.add(ESCUtils.printBitmap(logoBmp));
                }
                data.add(ESCUtils.setTextSize(0));
                data.add(ESCUtils.nextLine(1));
                data.add(ESCUtils.alignLeft());
                data.addAll(printTextNewLine("单据号：" + orderNo));
                // The order-number QR code is off by default and is centred only for itself, then
                // alignment goes back to left.
                if (MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_ORDER_QRCODE", false)) {
                    data.add(ESCUtils.alignCenter());
                    data.add(ESCUtils.getPrintQRCode2(orderNo, 200));
                    data.add(ESCUtils.alignLeft());
                }
                // An orderSeq of 0 means no sequence number, and the line is left out.
                if (orderSeq != 0) {
                    data.addAll(printTextNewLine("编号：" + orderSeq));
                }
                data.addAll(printTextNewLine(new DateTime(order.createdTime).toString("yyyy-MM-dd HH:mm")));
                // Paper width is read inside the copy loop, so every copy uses the current
                // setting.
                int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
                boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "商品    数量     单价     成交价" : "商品          数量          单价          成交价"));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                // The three display flags are read from MMKV for every item; all default to false
                // when unset.
                for (OrderItem item : items) {
                    boolean isWeightUnit = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_UNIT");
                    boolean isBarCode = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_BARCODE");
                    boolean isShortName = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_SHORT_NAME");
                    // With the short-name flag on, the short name is written into item.name on the
                    // caller's OrderItem, so the caller's list keeps the short name after the
                    // call.
                    if (isShortName && !TextUtils.isEmpty(item.shortname)) {
                        item.name = item.shortname;
                    }
                    data.addAll(printTextNewLine(isBarCode ? item.name + "(" + item.barCode + ")" : item.name));
                    // Weighed items store grams; dividing by 1000 with three decimals, half-up,
                    // gives kilograms, e.g. 1250 becomes "1.250".
                    String kilograms = new BigDecimal(item.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString();
                    String quantity, unitPrice;
                    // priceMode 1：称重商品，数量以克计，按千克显示
                    if (isWeightUnit) {
                        // With the unit flag, a weighed item shows "1.250kg" and others show
                        // quantity plus unit name, e.g. "2" followed by the unit. The column is
                        // one narrower than without the flag (9 vs 10, 15 vs 16).
                        quantity = String.format(isCashierPrintSize58 ? "%9s" : "%15s", (item.priceMode == PriceMode.SCALE) ? kilograms + "kg" : item.quantity + item.unitName);
                    } else {
                        // On 58 paper a row is quantity 10 + unit price 9 + total 13 = 32 columns;
                        // on wide paper 16 + 16 + 16 = 48.
                        quantity = String.format(isCashierPrintSize58 ? "%10s" : "%16s", (item.priceMode == PriceMode.SCALE) ? kilograms : item.quantity);
                    }
                    // The unit price is beforePrice rounded to two decimals, while the last column
                    // is the item total from getTotalPrice.
                    unitPrice = String.format(isCashierPrintSize58 ? "%9s" : "%16s", item.beforePrice.setScale(2, RoundingMode.HALF_UP));
                    String totalPrice = getTotalPrice(item, isCashierPrintSize58);
                    data.addAll(printTextNewLine(quantity + unitPrice + totalPrice));
                }
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                data.addAll(printTextNewLine("件数" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", order.count)));
                // Unlike most lines here, the ternary is written negated, but it yields the same
                // 44/28 choice as the line above.
                data.addAll(printTextNewLine("总计" + String.format(!isCashierPrintSize58 ? "%44s" : "%28s", order.totalPrice.setScale(2, RoundingMode.HALF_UP).toString())));
                // Discount and actual-received lines appear only when totalPrice exceeds payPrice.
                // Example: total 100.00 and pay 88.50 print a discount of 11.50 and received
                // 88.50; equal amounts print neither line.
                if (order.totalPrice.subtract(order.payPrice).compareTo(BigDecimal.ZERO) > 0) {
                    data.addAll(printTextNewLine("优惠金额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", order.totalPrice.subtract(order.payPrice).setScale(2, RoundingMode.HALF_UP).toString())));
                    data.addAll(printTextNewLine("实收金额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", order.payPrice.setScale(2, RoundingMode.HALF_UP).toString())));
                }
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));

                // Each payment becomes one line through getPayType, so split payments print one
                // line per method.
                for (PayItem payItem : payItems) {
                    data.addAll(printTextNewLine(getPayType(payItem, isCashierPrintSize58)));
                }

                // Member balance needs both a non-null string from the caller and the balance
                // switch, which defaults to off.
                if (memberBalance != null) {
                    if (MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_MEMBER_BALANCE")) {
                        data.addAll(printTextNewLine("会员余额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", memberBalance)));
                    }
                }
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                data.add(ESCUtils.alignCenter());
                // The shared QR content is centred, then alignment returns to left so the remark
                // and footers print left-aligned.
                String qrCode = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_COMMON_QRCODE");
                if (!TextUtils.isEmpty(qrCode)) {
                    data.add(ESCUtils.getPrintQRCode2(qrCode, 200));
                }
                data.add(ESCUtils.alignLeft());
                if (!againPrint) {
                    if (!TextUtils.isEmpty(order.remark)) {
                        data.addAll(printTextNewLine("备注：" + order.remark));
                    }
                }
                // source 1 adds a fixed note line; any other value adds nothing.
                if (source == 1) {
                    data.addAll(printTextNewLine("备注：商户手动确认在线支付成功"));
                }

                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_1"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_2"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_3"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_4"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_5"));
                int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
                data.add(ESCUtils.nextLine(row));
                data.add(ESCUtils.cutter());// 切纸
            }
        }
        // The drawer command is added once, after all copies, and only for a first print that has
        // a cash payment as judged by CashboxService.hasCashPay.
        if (CashboxService.hasCashPay(payItems) && !againPrint) {
            data.add(ESCUtils.openDrawer());
        }
        return data;
    }

    /**
     * Copies type, productCode and payAmount from a refund payment into a temporary PayItem so
     * refund lines use the same label mapping and padding as sales.
     */
    private static String getPayType(RefundPayItem item, boolean isCashierPrintSize58) {
        PayItem refundItem = new PayItem();
        refundItem.type = item.type;
        refundItem.productCode = item.productCode;
        refundItem.payAmount = item.payAmount;
        return getPayType(refundItem, isCashierPrintSize58);
    }

    /**
     * For the two aggregate pay types, maps the product code to a short label and pads the amount
     * to fill the line. A two-character label gets 28 or 44 columns; a three-character one gets 26
     * or 42. Unknown codes, a null code or any other type use PayType.getPrintDescribe. A null
     * item skips both branches and makes requireNonNull throw NullPointerException.
     */
    private static String getPayType(PayItem item, boolean isCashierPrintSize58) {
        if (item != null && item.type == PayType.ABC_CHASE_AGGREGATE && item.productCode != null) {
            String payType = null;
            switch (item.productCode) {
                case "ABC_ALIPAY":
                    payType = "支付宝";
                    break;
                case "ABC_WECHAT":
                    payType = "微信";
                    break;
                case "ABC_UNIONPAY":
                    payType = "云闪付";
                    break;
                case "ABC_CARD":
                    payType = "银行卡";
                    break;
                case "ABC_SCAN":
                    payType = "扫码";
                    break;
                default:
            }
            // Amounts are rounded half-up to two decimals, so 12.345 prints as "12.35" after a
            // two-character label padded to 28 columns on 58 paper.
            if (payType != null && payType.length() == 2) {
                return payType + String.format(!isCashierPrintSize58 ? "%44s" : "%28s", item.payAmount.setScale(2, RoundingMode.HALF_UP));
            } else if (payType != null) {
                return payType + String.format(!isCashierPrintSize58 ? "%42s" : "%26s", item.payAmount.setScale(2, RoundingMode.HALF_UP));
            } else {
                return PayType.getPrintDescribe(item.type, item.payAmount, isCashierPrintSize58);
            }
        } else if (item != null && item.type == PayType.ICBC_CHASE_AGGREGATE && item.productCode != null) {
            String payType = null;
            switch (item.productCode) {
                case "ICBC_ALIPAY":
                    payType = "支付宝";
                    break;
                case "ICBC_WECHAT":
                    payType = "微信";
                    break;
                case "ICBC_UNIONPAY":
                    payType = "云闪付";
                    break;
                case "ICBC_CARD":
                    payType = "银行卡";
                    break;
                case "ICBC_SCAN":
                    payType = "扫码";
                    break;
                default:
            }
            if (payType != null && payType.length() == 2) {
                return payType + String.format(!isCashierPrintSize58 ? "%44s" : "%28s", item.payAmount.setScale(2, RoundingMode.HALF_UP));
            } else if (payType != null) {
                return payType + String.format(!isCashierPrintSize58 ? "%42s" : "%26s", item.payAmount.setScale(2, RoundingMode.HALF_UP));
            } else {
                return PayType.getPrintDescribe(item.type, item.payAmount, isCashierPrintSize58);
            }
        }
        // The shared fallback for non-aggregate types; the three arguments match those used inside
        // both branches.
        return PayType.getPrintDescribe(Objects.requireNonNull(item).type, item.payAmount, isCashierPrintSize58);
    }

    /**
     * 退款小票
     */
    public static List<byte[]> getRefundData(Context context, String orderNo, Refund refund, List<OrderItem> items, List<RefundPayItem> payItems, boolean hasRemark) {
        // Builds the return receipt. It follows the sales layout but has a title line above the
        // shop name, the refund's own time, count and payPrice, and no order-number QR code.
        List<byte[]> data = new ArrayList<>();
        // The same receipt switch as sales, with no reprint override. The drawer step below runs
        // whether or not the receipt body was built.
        if (MMKV.defaultMMKV().getBoolean("CASHIER_PRINT_KEY_ENABLE", true)) {
            int num = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_NUM", 1);
            for (int i = 0; i < num; i++) {
                // Paper width is read inside the copy loop, like the sales receipt.
                int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
                boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
                data.add(ESCUtils.initPrinter());
                data.add(ESCUtils.boldOff());
                data.add(ESCUtils.setTextSize(3));
                data.add(ESCUtils.alignCenter());
                data.addAll(printTextNewLine("退货单"));
                String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
                if (!TextUtils.isEmpty(shopName))
                    data.addAll(printTextNewLine(shopName));
                data.add(ESCUtils.nextLine(1));
                String logo = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
                // The logo string is parsed as a URI and opened through the ContentResolver. If
                // the source cannot be opened, FileNotFoundException is swallowed and the receipt
                // prints without a logo.
                if (!TextUtils.isEmpty(logo)) {
                    try {
                        InputStream is = context.getContentResolver().openInputStream(Uri.parse(logo));
                        Bitmap logoBmp = BitmapFactory.decodeStream(is);
                        data.add(ESCUtils.printBitmap(logoBmp));
                    } catch (FileNotFoundException ignored) {
                    }
                }
                data.add(ESCUtils.setTextSize(0));
                data.add(ESCUtils.nextLine(1));
                data.add(ESCUtils.alignLeft());
                data.addAll(printTextNewLine("单据号：" + orderNo));
                data.addAll(printTextNewLine(new DateTime(refund.createdTime).toString("yyyy-MM-dd HH:mm")));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "商品    数量     单价     成交价" : "商品          数量          单价          成交价"));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                // Item rows are built exactly as on the sales receipt, including writing the short
                // name into item.name on the caller's objects.
                for (OrderItem item : items) {
                    boolean isWeightUnit = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_UNIT");
                    boolean isBarCode = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_BARCODE");
                    boolean isShortName = MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_SHORT_NAME");
                    if (isShortName && !TextUtils.isEmpty(item.shortname)) {
                        item.name = item.shortname;
                    }
                    data.addAll(printTextNewLine(isBarCode ? item.name + "(" + item.barCode + ")" : item.name));
                    String kilograms = new BigDecimal(item.quantity).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString();
                    String quantity, unitPrice;
                    if (isWeightUnit) {
                        quantity = String.format(isCashierPrintSize58 ? "%9s" : "%15s", (item.priceMode == PriceMode.SCALE) ? kilograms + "kg" : item.quantity + item.unitName);
                    } else {
                        quantity = String.format(isCashierPrintSize58 ? "%10s" : "%16s", (item.priceMode == PriceMode.SCALE) ? kilograms : item.quantity);
                    }
                    unitPrice = String.format(isCashierPrintSize58 ? "%9s" : "%16s", item.beforePrice.setScale(2, RoundingMode.HALF_UP));
                    String totalPrice = getTotalPrice(item, isCashierPrintSize58);
                    data.addAll(printTextNewLine(quantity + unitPrice + totalPrice));
                }
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                data.addAll(printTextNewLine("件数" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", refund.count)));
                // The refund total is refund.payPrice rounded to two decimals; there is no
                // discount line on this receipt.
                data.addAll(printTextNewLine("总计" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", refund.payPrice.setScale(2, RoundingMode.HALF_UP).toString())));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                for (RefundPayItem refundPayItem : payItems) {
                    data.addAll(printTextNewLine(getPayType(refundPayItem, isCashierPrintSize58)));
                }
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                // The remark prints only when the caller passes hasRemark and the refund carries a
                // non-empty remark.
                if (hasRemark && !TextUtils.isEmpty(refund.remark)) {
                    data.addAll(printTextNewLine("备注：" + refund.remark));
                    L.d("aaaaaaaa");
                }
                data.add(ESCUtils.alignCenter());
                String qrCode = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_COMMON_QRCODE");
                if (!TextUtils.isEmpty(qrCode)) {
                    data.add(ESCUtils.getPrintQRCode2(qrCode, 200));
                }
                data.add(ESCUtils.alignLeft());

                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_1"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_2"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_3"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_4"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_5"));
                int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
                data.add(ESCUtils.nextLine(row));
                data.add(ESCUtils.cutter());// 切纸
            }
        }
        // The drawer opens when CashboxService.hasRefundCashPay finds a cash refund, after all
        // copies.
        if (CashboxService.hasRefundCashPay(payItems)) {
            data.add(ESCUtils.openDrawer());
        }

        return data;
    }

    /**
     * 读者押金、滞纳金小票
     */
    public static List<byte[]> getLiberaryData(Context context, int type, ReaderInfo readerInfo, String payPrice) {
        // Builds a library receipt for a deposit, late fee or deposit refund, shown by type, with
        // reader details below. It uses the cashier receipt settings and never adds a drawer
        // command.
        List<byte[]> data = new ArrayList<>();
        if (MMKV.defaultMMKV().getBoolean("CASHIER_PRINT_KEY_ENABLE", true)) {
            int num = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_NUM", 1);
            for (int i = 0; i < num; i++) {
                int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
                boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
                data.add(ESCUtils.initPrinter());
                data.add(ESCUtils.boldOff());
                data.add(ESCUtils.setTextSize(3));
                data.add(ESCUtils.alignCenter());
                String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
                if (!TextUtils.isEmpty(shopName))
                    data.addAll(printTextNewLine(shopName));
                data.add(ESCUtils.nextLine(1));
                String logo = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
                if (!TextUtils.isEmpty(logo)) {
                    try {
                        InputStream is = context.getContentResolver().openInputStream(Uri.parse(logo));
                        Bitmap logoBmp = BitmapFactory.decodeStream(is);
                        data.add(ESCUtils.printBitmap(logoBmp));
                    } catch (FileNotFoundException ignored) {
                    }
                }
                data.add(ESCUtils.setTextSize(0));
                data.add(ESCUtils.nextLine(1));
                data.add(ESCUtils.alignLeft());
                // This receipt has no order number; it shows the logged-in user name and the
                // current time instead of a stored time.
                data.addAll(printTextNewLine("操作员：" + UserInfo.getUserName()));

                data.addAll(printTextNewLine(new DateTime().toString("yyyy-MM-dd HH:mm")));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));

                // type 0 prints a deposit payment, 1 a late-fee payment and 2 a deposit refund.
                // Any other value prints no amount line but still prints reader details.
                if (type == 0) {
                    data.addAll(printTextNewLine("支付押金" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", payPrice)));
                } else if (type == 1) {
                    // The five-character label leaves 22 or 38 columns for the amount, keeping the
                    // 32/48 total.
                    data.addAll(printTextNewLine("支付滞纳金" + String.format(isCashierPrintSize58 ? "%22s" : "%38s", payPrice)));
                }
                if (type == 2) {
                    data.addAll(printTextNewLine("退还押金" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", payPrice)));
                }
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
                data.addAll(printTextNewLine("读者信息"));
                // Reader fields are padded as they are; a null field prints as "null".
                data.addAll(printTextNewLine("姓名" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", readerInfo.readerName)));
                data.addAll(printTextNewLine("卡号" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", readerInfo.cardNo)));
                data.addAll(printTextNewLine("手机号" + String.format(isCashierPrintSize58 ? "%26s" : "%42s", readerInfo.phone)));

                data.add(ESCUtils.alignCenter());
                String qrCode = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_COMMON_QRCODE");
                if (!TextUtils.isEmpty(qrCode)) {
                    data.add(ESCUtils.getPrintQRCode2(qrCode, 200));
                }
                data.add(ESCUtils.alignLeft());
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_1"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_2"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_3"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_4"));
                data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_5"));
                int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
                data.add(ESCUtils.nextLine(row));
                data.add(ESCUtils.cutter());// 切纸
            }
        }
        return data;
    }

    /**
     * 挂账还款小票
     */
    public static List<byte[]> getCreditData(Context context, CreditBill creditBill, Organization organization, PayItem payItem) {
        // Builds the credit repayment receipt. Unlike the sales receipt it ignores the receipt
        // switch and prints num copies whenever it is called.
        List<byte[]> data = new ArrayList<>();
        int num = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_NUM", 1);
        for (int i = 0; i < num; i++) {
            int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
            boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            data.add(ESCUtils.setTextSize(3));
            data.add(ESCUtils.alignCenter());
            data.addAll(printTextNewLine("挂账还款"));
            String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
            if (!TextUtils.isEmpty(shopName))
                data.addAll(printTextNewLine(shopName));
            data.add(ESCUtils.nextLine(1));
            String logo = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
            if (!TextUtils.isEmpty(logo)) {
                try {
                    InputStream is = context.getContentResolver().openInputStream(Uri.parse(logo));
                    Bitmap logoBmp = BitmapFactory.decodeStream(is);
                    data.add(ESCUtils.printBitmap(logoBmp));
                } catch (FileNotFoundException ignored) {
                }
            }
            data.add(ESCUtils.setTextSize(0));
            data.add(ESCUtils.nextLine(1));
            data.add(ESCUtils.alignLeft());
            // The bill id follows the label directly, with no separator character.
            data.addAll(printTextNewLine("单据号" + creditBill.id));
            data.addAll(printTextNewLine(new DateTime(creditBill.createdTime).toString("yyyy-MM-dd HH:mm")));
            // This ruler and the unit and amount rows below are written for the 32-column layout
            // whatever the width setting; only the payment line uses the width flag.
            data.addAll(printTextNewLine("--------------------------------"));

            data.addAll(printTextNewLine(PayType.getPrintDescribe(payItem.type, payItem.payAmount, isCashierPrintSize58)));
            data.addAll(printTextNewLine("--------------------------------"));

            data.addAll(printTextNewLine("挂帐单位" + String.format("%24s", organization.name)));
            // The write-off amount is creditBill.totalPrice rounded half-up to two decimals,
            // right-aligned in 24 columns after the four-character label.
            data.addAll(printTextNewLine("销账金额" + String.format("%24s", creditBill.totalPrice.setScale(2, RoundingMode.HALF_UP))));

            data.addAll(printTextNewLine("--------------------------------"));

            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_1"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_2"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_3"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_4"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_5"));
            String qrCode = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
            if (!TextUtils.isEmpty(qrCode)) {
                // 生成的二维码数据未加入打印内容
                ESCUtils.getPrintQRCode(qrCode, 5, 0);
            }
            int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
            data.add(ESCUtils.nextLine(row));

            data.add(ESCUtils.cutter());// 切纸
        }

        return data;
    }

    /**
     * 交班小票
     */
    public static List<byte[]> getTurnOverData(Context context, int num, Work work, List<PayItemCount> sales, List<PayItemCount> refunds,
                                                List<PayItemCount> credits, List<PayItemCount> memberCharge, TurnOverData turnOverData) {
        // Builds the shift handover receipt. The copy count comes from the caller instead of MMKV,
        // paper width is read once for all copies, and no footer lines or QR code are added.
        List<byte[]> data = new ArrayList<>();
        int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
        boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
        for (int i = 0; i < num; i++) {
            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            data.add(ESCUtils.setTextSize(3));
            data.add(ESCUtils.alignCenter());
            data.addAll(printTextNewLine("交班记录"));
            String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
            if (!TextUtils.isEmpty(shopName))
                data.addAll(printTextNewLine(shopName));
            data.add(ESCUtils.nextLine(1));
            String logo = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
            if (!TextUtils.isEmpty(logo)) {
                try {
                    InputStream is = context.getContentResolver().openInputStream(Uri.parse(logo));
                    Bitmap logoBmp = BitmapFactory.decodeStream(is);
                    data.add(ESCUtils.printBitmap(logoBmp));
                } catch (FileNotFoundException ignored) {
                }
            }
            data.add(ESCUtils.setTextSize(0));
            data.add(ESCUtils.nextLine(1));
            data.add(ESCUtils.alignLeft());
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The user name is passed through StringUtils.getSecretPhone before printing.
            data.addAll(printTextNewLine("收银员" + String.format(isCashierPrintSize58 ? "%26s" : "%42s", StringUtils.getSecretPhone(UserInfo.getUserName()))));
            data.addAll(printTextNewLine("上班时间" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", new DateTime(work.inWorkTime).toString("yyyy-MM-dd HH:mm"))));
            data.addAll(printTextNewLine("交班时间" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", new DateTime(work.turnOverTime).toString("yyyy-MM-dd HH:mm"))));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // Each of the four sections prints only for a non-null, non-empty list. Its total is a
            // BigDecimal sum of the rows' totalPrice starting from zero, e.g. 12.30 + 7.70 prints
            // "20.00".
            if (sales != null && sales.size() > 0) {
                data.addAll(printTextNewLine("营收金额"));
                BigDecimal totalSale = new BigDecimal("0");
                for (PayItemCount p : sales) {
                    // PayType.getTotalPrintDescribe formats each row from its pay type,
                    // transaction count and amount at the chosen width.
                    data.addAll(printTextNewLine(PayType.getTotalPrintDescribe(p.type, p.num, p.totalPrice, isCashierPrintSize58)));
                    totalSale = totalSale.add(p.totalPrice);
                }
                data.addAll(printTextNewLine("总计" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", totalSale.setScale(2, RoundingMode.HALF_UP))));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            }
            if (refunds != null && refunds.size() > 0) {
                data.addAll(printTextNewLine("退单退款"));
                BigDecimal totalRefund = new BigDecimal("0");
                for (PayItemCount p : refunds) {
                    data.addAll(printTextNewLine(PayType.getTotalPrintDescribe(p.type, p.num, p.totalPrice, isCashierPrintSize58)));
                    totalRefund = totalRefund.add(p.totalPrice);
                }
                data.addAll(printTextNewLine("总计" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", totalRefund.setScale(2, RoundingMode.HALF_UP))));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            }
            if (credits != null && credits.size() > 0) {
                data.addAll(printTextNewLine("挂账收款"));
                BigDecimal totalCredit = new BigDecimal("0");
                for (PayItemCount p : credits) {
                    data.addAll(printTextNewLine(PayType.getTotalPrintDescribe(p.type, p.num, p.totalPrice, isCashierPrintSize58)));
                    totalCredit = totalCredit.add(p.totalPrice);
                }
                data.addAll(printTextNewLine("总计" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", totalCredit.setScale(2, RoundingMode.HALF_UP))));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            }
            if (memberCharge != null && memberCharge.size() > 0) {
                data.addAll(printTextNewLine("会员储值"));
                BigDecimal totalCharge = new BigDecimal("0");

                for (PayItemCount p : memberCharge) {
                    data.addAll(printTextNewLine(PayType.getTotalPrintDescribe(p.type, p.num, p.totalPrice, isCashierPrintSize58)));
                    totalCharge = totalCharge.add(p.totalPrice);
                }
                data.addAll(printTextNewLine("总计" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", totalCharge.setScale(2, RoundingMode.HALF_UP))));
                data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            }
            // Cash rows have three columns: label, count, amount. On 58 paper 8 + 10 + 14 = 32; on
            // wide paper 8 + 21 + 19 = 48. Count and amount print as given, without rounding.
            if (turnOverData != null) {
                data.addAll(printTextNewLine("现金金额"));
                data.addAll(printTextNewLine("收款金额" + String.format(isCashierPrintSize58 ? "%10s" : "%21s", turnOverData.cashInCount + "") + String.format(isCashierPrintSize58 ? "%14s" : "%19s", turnOverData.cashInAmount)));
                data.addAll(printTextNewLine("退款金额" + String.format(isCashierPrintSize58 ? "%10s" : "%21s", turnOverData.cashOutCount + "") + String.format(isCashierPrintSize58 ? "%14s" : "%19s", turnOverData.cashOutAmount)));
                data.addAll(printTextNewLine("实收金额" + String.format(isCashierPrintSize58 ? "%10s" : "%21s", turnOverData.cashRealCount + "") + String.format(isCashierPrintSize58 ? "%14s" : "%19s", turnOverData.cashRealAmount)));
            }
            int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
            data.add(ESCUtils.nextLine(row));
            data.add(ESCUtils.cutter());// 切纸
        }

        return data;
    }

    /**
     * 会员充值小票
     */
    public static List<byte[]> getMemberData(String orderNo, MemberModel member, BigDecimal chargeMoney, BigDecimal giftMoney, PayItem payItem, int source) {
        // Builds the member recharge receipt; width and copy count are read once before the loop.
        List<byte[]> data = new ArrayList<>();
        int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
        boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
        int num = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_NUM", 1);
        for (int i = 0; i < num; i++) {
            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            data.add(ESCUtils.setTextSize(3));
            data.add(ESCUtils.alignCenter());
            data.addAll(printTextNewLine("会员卡充值"));
            String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
            if (!TextUtils.isEmpty(shopName))
                data.addAll(printTextNewLine(shopName));
            data.add(ESCUtils.nextLine(1));
            String logo = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_LOGO");
            if (!TextUtils.isEmpty(logo)) {
                // The logo is treated as a file path and decoded without checking that the file
                // exists first.
                Bitmap logoBmp = BitmapFactory.decodeFile(logo);
                data.add(ESCUtils.printBitmap(logoBmp));
            }
            data.add(ESCUtils.setTextSize(0));
            data.add(ESCUtils.nextLine(1));
            data.add(ESCUtils.alignLeft());
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("卡类型：" + member.cardTitle));
            // The card number line is left out when the member has no card number.
            if (!TextUtils.isEmpty(member.cardNo))
                data.addAll(printTextNewLine("卡号：" + member.cardNo));
            data.addAll(printTextNewLine("单据号：" + orderNo));
            // The time is the moment of printing, with seconds, not a stored order time.
            data.addAll(printTextNewLine(new DateTime().toString("yyyy-MM-dd HH:mm:ss")));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("充值金额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", chargeMoney.setScale(2, RoundingMode.HALF_UP).toString())));
            data.addAll(printTextNewLine("赠送金额" + String.format(!isCashierPrintSize58 ? "%40s" : "%24s", giftMoney.setScale(2, RoundingMode.HALF_UP).toString())));
            // The total is gift plus charge, rounded half-up to two decimals: charge 100 and gift
            // 20 print "120.00".
            data.addAll(printTextNewLine("总金额" + String.format(isCashierPrintSize58 ? "%26s" : "%42s", giftMoney.add(chargeMoney).setScale(2, RoundingMode.HALF_UP).toString())));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine(getPayType(payItem, isCashierPrintSize58)));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The balance is printed as stored on the member model, with no rounding.
            data.addAll(printTextNewLine("卡余额" + String.format(!isCashierPrintSize58 ? "%42s" : "%26s", member.balance)));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));

            if (source == 1) {
                data.addAll(printTextNewLine("备注：商户手动确认在线支付成功"));
            }
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_1"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_2"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_3"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_4"));
            data.addAll(keyContent("CASHIER_PRINT_KEY_FOOTER_5"));
            int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
            data.add(ESCUtils.nextLine(row));
            data.add(ESCUtils.cutter());// 切纸
        }

        return data;
    }

    /**
     * 预付卡充值小票
     */
    public static List<byte[]> getCardData(String orderNo, CardInfoResponse cardInfo, BigDecimal chargeMoney, BigDecimal giftMoney, PayItem payItem, int source) {
        List<byte[]> data = new ArrayList<>();
        // Card receipts use their own CARD_ key set for width, copies, header, logo, footers and
        // blank rows, separate from the cashier settings.
        int size = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_SIZE", CardPrintSetting.PRINTER_SIZE_58);
        boolean isCashierPrintSize58 = size == CardPrintSetting.PRINTER_SIZE_58;
        int num = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_NUM", 1);
        for (int i = 0; i < num; i++) {
            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            data.add(ESCUtils.setTextSize(3));
            data.add(ESCUtils.alignCenter());
            data.addAll(printTextNewLine("预付卡充值"));
            String shopName = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
            if (!TextUtils.isEmpty(shopName))
                data.addAll(printTextNewLine(shopName));
            data.add(ESCUtils.nextLine(1));
            String logo = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_LOGO");
            if (!TextUtils.isEmpty(logo)) {
                Bitmap logoBmp = BitmapFactory.decodeFile(logo);
                data.add(ESCUtils.printBitmap(logoBmp));
            }
            data.add(ESCUtils.setTextSize(0));
            data.add(ESCUtils.nextLine(1));
            data.add(ESCUtils.alignLeft());
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The card type text comes from whether PayType returns a card pay way for the
            // magnetic-card type, not from cardInfo.
            data.addAll(printTextNewLine("卡类型：" + (PayType.getCardPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD)) == null ? "IC卡" : "磁条卡")));
            data.addAll(printTextNewLine("卡号：" + cardInfo.cardNo));
            data.addAll(printTextNewLine("单据号：" + orderNo));
            data.addAll(printTextNewLine(new DateTime().toString("yyyy-MM-dd HH:mm:ss")));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("充值金额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", chargeMoney.setScale(2, RoundingMode.HALF_UP).toString())));
            data.addAll(printTextNewLine("赠送金额" + String.format(!isCashierPrintSize58 ? "%40s" : "%24s", giftMoney.setScale(2, RoundingMode.HALF_UP).toString())));
            data.addAll(printTextNewLine("总金额" + String.format(isCashierPrintSize58 ? "%26s" : "%42s", giftMoney.add(chargeMoney).setScale(2, RoundingMode.HALF_UP).toString())));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine(getPayType(payItem, isCashierPrintSize58)));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("卡余额" + String.format(!isCashierPrintSize58 ? "%42s" : "%26s", cardInfo.total)));
            // Balance and deposit are printed as stored, after the same label-width padding used
            // elsewhere.
            data.addAll(printTextNewLine("押金" + String.format(!isCashierPrintSize58 ? "%44s" : "%28s", cardInfo.depositAmount)));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            if (source == 1) {
                data.addAll(printTextNewLine("备注：商户手动确认在线支付成功"));
            }
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_1"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_2"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_3"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_4"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_5"));
            int row = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_FOOTER_BLANK", 5);
            data.add(ESCUtils.nextLine(row));
            data.add(ESCUtils.cutter());// 切纸
        }

        return data;
    }

    /**
     * 预付卡退卡小票
     */
    public static List<byte[]> getCardGivebackData(Context context, CardInfoResponse cardInfo) {
        List<byte[]> data = new ArrayList<>();
        // Builds the card-return receipt from the CARD_ settings. The logo is opened as a content
        // URI, and a logo that cannot be opened is skipped.
        int size = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_SIZE", CardPrintSetting.PRINTER_SIZE_58);
        boolean isCashierPrintSize58 = size == CardPrintSetting.PRINTER_SIZE_58;
        int num = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_COMMON_NUM", 1);
        for (int i = 0; i < num; i++) {
            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            data.add(ESCUtils.setTextSize(3));
            data.add(ESCUtils.alignCenter());
            data.addAll(printTextNewLine("预付卡退卡"));
            String shopName = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
            if (!TextUtils.isEmpty(shopName))
                data.addAll(printTextNewLine(shopName));
            data.add(ESCUtils.nextLine(1));
            String logo = MMKV.defaultMMKV().decodeString("CARD_PRINT_KEY_HEADER_LOGO");
            if (!TextUtils.isEmpty(logo)) {
                try {
                    InputStream is = context.getContentResolver().openInputStream(Uri.parse(logo));
                    Bitmap logoBmp = BitmapFactory.decodeStream(is);
                    data.add(ESCUtils.printBitmap(logoBmp));
                } catch (FileNotFoundException ignored) {
                }
            }
            data.add(ESCUtils.setTextSize(0));
            data.add(ESCUtils.nextLine(1));
            data.add(ESCUtils.alignLeft());
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The card type comes from PayType.hasPayWay for the magnetic-card type, a different
            // check from the recharge receipt's.
            data.addAll(printTextNewLine("卡类型：" + (PayType.hasPayWay(PayType.getTypeStr(PayType.MAGNETIC_CARD)) ? "磁条卡" : "IC卡")));
            data.addAll(printTextNewLine("卡号：" + cardInfo.cardNo));
            data.addAll(printTextNewLine(new DateTime().toString("yyyy-MM-dd HH:mm:ss")));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("卡内金额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", cardInfo.balance)));
            data.addAll(printTextNewLine("赠送金额" + String.format(isCashierPrintSize58 ? "%24s" : "%40s", cardInfo.giftBalance)));
            data.addAll(printTextNewLine("押金" + String.format(isCashierPrintSize58 ? "%28s" : "%44s", cardInfo.depositAmount)));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            // The payout is balance plus deposit, converted to BigDecimal and rounded to two
            // decimals, e.g. 50 and 20 give "70.00". giftBalance is printed above but left out of
            // this sum.
            data.addAll(printTextNewLine("提取金额" + String.format(!isCashierPrintSize58 ? "%40s" : "%24s", new BigDecimal(cardInfo.balance).add(new BigDecimal(cardInfo.depositAmount)).setScale(2, RoundingMode.HALF_UP).toString())));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_1"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_2"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_3"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_4"));
            data.addAll(keyContent("CARD_PRINT_KEY_FOOTER_5"));
            int row = MMKV.defaultMMKV().decodeInt("CARD_PRINT_KEY_FOOTER_BLANK", 5);
            data.add(ESCUtils.nextLine(row));
            data.add(ESCUtils.cutter());// 切纸
        }

        return data;
    }

    /**
     * 收入汇总打印
     */
    public static List<byte[]> getIncomeReportData(Context context, String beginTime, String endTime, ReportIncomeResponse reportIncomeResponse) {
        // Builds one copy of the income summary: shop name, date range, then income and refund
        // lists. There is no copy loop, logo, QR code or footer.
        List<byte[]> data = new ArrayList<>();
        data.add(ESCUtils.initPrinter());
        data.add(ESCUtils.boldOff());
        data.add(ESCUtils.setTextSize(3));
        data.add(ESCUtils.alignCenter());
        String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());

        if (!TextUtils.isEmpty(shopName))
            data.addAll(printTextNewLine(shopName));
        // Two line feeds around the size change put a gap between the large shop name and the
        // small date lines.
        data.add(ESCUtils.nextLine(1));
        data.add(ESCUtils.setTextSize(0));
        data.add(ESCUtils.nextLine(1));
        data.add(ESCUtils.alignLeft());
        data.addAll(printTextNewLine("开始日期：" + beginTime));
        data.addAll(printTextNewLine("结束日期：" + endTime));
        int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
        boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
        // Each section prints only for a non-empty list. Rows are "name：subtotal" with no padding,
        // so amounts do not line up in a column.
        if (reportIncomeResponse.incomeList != null && reportIncomeResponse.incomeList.size() > 0) {
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("收入"));
            for (ReportIncomeModel in : reportIncomeResponse.incomeList) {
                data.addAll(printTextNewLine(in.payWayName + "：" + in.subtotal));
            }
        }
        if (reportIncomeResponse.refundList != null && reportIncomeResponse.refundList.size() > 0) {
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("退款"));
            for (ReportIncomeModel in : reportIncomeResponse.refundList) {
                data.addAll(printTextNewLine(in.payWayName + "：" + in.subtotal));
            }
        }
        int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
        data.add(ESCUtils.nextLine(row));
        data.add(ESCUtils.cutter());// 切纸

        return data;

    }

    /**
     * 商品汇总打印
     */
    public static List<byte[]> getSkuReportData(String des, int groupBy, String beginTime, String endTime, List<ReportSalesModel> incomeSales, List<ReportSalesModel> refundSales) {
        // Builds one copy of the goods summary titled by des, listing income and refund rows
        // grouped either by SKU or by category.
        List<byte[]> data = new ArrayList<>();
        data.add(ESCUtils.initPrinter());
        data.add(ESCUtils.boldOff());
        data.add(ESCUtils.setTextSize(3));
        data.add(ESCUtils.alignCenter());
        // des is printed large and centred above the shop name, unlike the income report, which
        // has no title line.
        data.addAll(printTextNewLine(des));
        int size = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_COMMON_SIZE", CashierPrintSetting.PRINTER_SIZE_58);
        boolean isCashierPrintSize58 = size == CashierPrintSetting.PRINTER_SIZE_58;
        String shopName = MMKV.defaultMMKV().decodeString("CASHIER_PRINT_KEY_HEADER_CONTENT", UserInfo.getShopName());
        if (!TextUtils.isEmpty(shopName))
            data.addAll(printTextNewLine(shopName));
        data.add(ESCUtils.nextLine(1));
        data.add(ESCUtils.setTextSize(0));
        data.add(ESCUtils.nextLine(1));
        data.add(ESCUtils.alignLeft());
        data.addAll(printTextNewLine("开始日期：" + beginTime));
        data.addAll(printTextNewLine("结束日期：" + endTime));
        if (incomeSales != null && incomeSales.size() > 0) {
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("收入"));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "商品    数量              成交价" : "商品          数量                        成交价"));
            for (ReportSalesModel in : incomeSales) {
                // groupBy 1 selects SKU names; any other value selects category names, with the
                // matching field read from each row.
                data.addAll(printTextNewLine(groupBy == 1 ? in.skuName : in.categoryName));
                // Quantity and amount share one row under the name: 10 + 21 = 31 columns on 58
                // paper, 16 + 31 = 47 on wide paper. Both values print as stored.
                data.addAll(printTextNewLine(String.format(isCashierPrintSize58 ? "%10s" : "%16s", in.subtotalQuantity) + String.format(isCashierPrintSize58 ? "%21s" : "%31s", in.subtotalAmount)));
            }
        }
        if (refundSales != null && refundSales.size() > 0) {
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "--------------------------------" : "------------------------------------------------"));
            data.addAll(printTextNewLine("退款"));
            data.addAll(printTextNewLine(isCashierPrintSize58 ? "商品    数量              成交价" : "商品          数量                        成交价"));
            for (ReportSalesModel in : refundSales) {
                data.addAll(printTextNewLine(groupBy == 1 ? in.skuName : in.categoryName));
                data.addAll(printTextNewLine(String.format(isCashierPrintSize58 ? "%10s" : "%16s", in.subtotalQuantity) + String.format(isCashierPrintSize58 ? "%21s" : "%31s", in.subtotalAmount)));
            }
        }
        int row = MMKV.defaultMMKV().decodeInt("CASHIER_PRINT_KEY_FOOTER_BLANK", 5);
        data.add(ESCUtils.nextLine(row));
        data.add(ESCUtils.cutter());// 切纸

        return data;

    }


    /**
     * Ricom 支付打印
     */
    public static List<byte[]> getRicomPrintData() {
        // Wraps the text from RicomPayService.getPrintFile as one GBK line between init and cut,
        // with no size, alignment or feed settings.
        List<byte[]> data = new ArrayList<>();

        data.add(ESCUtils.initPrinter());
        data.add(ESCUtils.boldOff());
        data.addAll(printTextNewLine(RicomPayService.getPrintFile()));
        data.add(ESCUtils.cutter());

        return data;
    }


    /**
     * BMP 支付打印
     */
    public static List<byte[]> getBmpPrintData() {
        // Parses the JSON from BmpPayService.getPrintFile into print models. When Gson yields null
        // the method returns an empty list, with no init or cut.
        List<BmpPrintModel> models = new Gson().fromJson(BmpPayService.getPrintFile(), new TypeToken<List<BmpPrintModel>>() {
        }.getType());
        List<byte[]> data = new ArrayList<>();
        if (models != null) {

            data.add(ESCUtils.initPrinter());
            data.add(ESCUtils.boldOff());
            for (BmpPrintModel model : models) {
                // Type 0 is text. Fonts 0 and 1 use size 0 and font 2 uses size 3; any other font
                // value keeps the size already set on the printer. The same holds for alignment
                // codes 0 to 2.
                if (model.getType() == 0) {
                    if (model.getFont() == 0 || model.getFont() == 1) {
                        data.add(ESCUtils.setTextSize(0));
                    } else if (model.getFont() == 2) {
                        data.add(ESCUtils.setTextSize(3));
                    }
                    if (model.getAlign() == 0) {
                        data.add(ESCUtils.alignLeft());
                    } else if (model.getAlign() == 1) {
                        data.add(ESCUtils.alignCenter());

                    } else if (model.getAlign() == 2) {
                        data.add(ESCUtils.alignRight());

                    }
                    data.addAll(printTextNewLine(model.getValue()));
                } else if (model.getType() == 1) {
                    data.add(ESCUtils.alignCenter());
                    data.add(ESCUtils.getPrintBarCode(model.getValue(), 76, 2, 0));
                } else if (model.getType() == 2) {
                    data.add(ESCUtils.alignCenter());
                    data.add(ESCUtils.getPrintQRCode(model.getValue(), 5, 0));
                }
            }
            data.add(ESCUtils.cutter());

        }


        return data;

    }

    //打印中文内容
    public static byte[] printText(String content) {
        // Encodes text as GBK, the encoding these receipts use for CJK text. If the charset is
        // unavailable, the exception is printed and an empty array is returned, so nothing is
        // printed for this text. A null content throws NullPointerException.
        byte[] bytes = new byte[0];
        try {
            bytes = content.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;

    }

    /**
     * Wraps one GBK chunk in a list without a line feed, so the next output continues on the same
     * line.
     */
    public static List<byte[]> printTxt(String txt) {
        List<byte[]> data = new ArrayList<>();
        data.add(printText(txt));
        return data;
    }

    /**
     * Returns text followed by a single line feed; every receipt line in this class is built
     * through it.
     */
    private static List<byte[]> printTextNewLine(String content) {
        List<byte[]> list = new ArrayList<>();
        list.add(printText(content));
        list.add(ESCUtils.nextLine(1));
        return list;
    }

    /**
     * Returns an empty list for a missing or empty MMKV value, so callers can addAll each footer
     * key unconditionally.
     */
    private static List<byte[]> keyContent(String key) {
        String content = MMKV.defaultMMKV().decodeString(key);
        if (!TextUtils.isEmpty(content)) {
            return printTextNewLine(content);
        }
        return new ArrayList<>();
    }

    /**
     * Formats an item's total for the last receipt column. The value is rounded half-up to two
     * decimals, and when the discount-marker switch is on a tag for promotion, member, manual,
     * coupon, gift or exchange items goes in front. Untagged totals pad to 13 or 16 columns;
     * tagged ones pad to 12 or 15.
     */
    private static String getTotalPrice(OrderItem item, boolean isCashierPrintSize58) {
        // Going through toString and a new BigDecimal accepts any numeric type for item.total,
        // e.g. 9.5 becomes "9.50".
        String totalPrice = new BigDecimal(item.total.toString()).setScale(2, RoundingMode.HALF_UP).toString();
        // Only the first matching type takes effect. The switch is re-read in each branch, so with
        // it off every type falls through to the untagged width.
        if (item.type == OrderType.PROMOTION && MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT")) {
            totalPrice = "(促)" + totalPrice;
        } else if (item.type == OrderType.MEMBER && MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT")) {
            totalPrice = "(会)" + totalPrice;
        } else if (item.type == OrderType.MANUAL && MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT")) {
            totalPrice = "(改)" + totalPrice;
        } else if (item.type == OrderType.COUPON && MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT")) {
            totalPrice = "(券)" + totalPrice;
        } else if (item.type == OrderType.GIFT && MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT")) {
            totalPrice = "(赠)" + totalPrice;
        } else if (item.type == OrderType.EXCHANGE && MMKV.defaultMMKV().decodeBool("CASHIER_PRINT_KEY_SKU_DISCOUNT")) {
            totalPrice = "(换)" + totalPrice;
        } else {
            return String.format(isCashierPrintSize58 ? "%13s" : "%16s", totalPrice);
        }
        // Example: a promotion item with total 9.5 and the switch on becomes the tag plus "9.50",
        // right-aligned in 12 columns on 58 paper.
        return String.format(isCashierPrintSize58 ? "%12s" : "%15s", totalPrice);
    }

    /**
     * TSC标签打印
     */
    public static List<byte[]> getLiberaryTscPrintData(List<BookStatus> list, String title) {
        // Title and shop name are cut to their first 12 characters so each fits under its barcode.
        // UserInfo.getShopName must not return null here.
        if (title.length() > 12) {
            title = title.substring(0, 12);
        }
        String shopName = UserInfo.getShopName();
        if (shopName.length() > 12) {
            shopName = shopName.substring(0, 12);
        }

        LabelCommand labelCommand = new LabelCommand();
        // One 100 by 19.5 label row holds up to three book labels side by side; size, gap and
        // direction are set once for the whole batch.
        labelCommand.addSize("100", "19.5"); // 设置标签尺寸
        labelCommand.addGap("2"); // 设置标签间隙，如果为无间隙纸则此值设为0
        labelCommand.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        labelCommand.addReference(0, 0);// 设置原点坐标
        labelCommand.addTear(LabelUtils.ENABLE.ON); // 撕纸模式开启

        // The books are split into rows of three; each non-empty row clears the buffer, draws up
        // to three labels, then prints.
        List<List<BookStatus>> dataList = fixedGrouping(list, 3);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).size() > 0) {
                labelCommand.addCls();// 清除打印缓冲区
                // Slot x positions are 7, 279 and 551, 272 dots apart; each slot's text starts 5
                // dots right of its barcode, at y 80 and 100.
                labelCommand.addBarcode(7, 10, "128",
                        40, LabelCommand.READABEL.EANBEL, 0,
                        dataList.get(i).get(0).identificationCode, 2, 1);

                labelCommand.addText(12, 80, "FONT002",
                        0, 1, 1, title);
                labelCommand.addText(12, 100, "FONT002",
                        0, 1, 1, shopName);
            }

            // The second and third slots are drawn only when the row has that many books, so a
            // last row of one book prints a single label.
            if (dataList.get(i).size() > 1) {
                labelCommand.addBarcode(279, 10, "128",
                        40, LabelCommand.READABEL.EANBEL, 0,
                        dataList.get(i).get(1).identificationCode, 2, 1);
                labelCommand.addText(284, 80, "FONT002",
                        0, 1, 1, title);
                labelCommand.addText(284, 100, "FONT002",
                        0, 1, 1, shopName);

            }

            if (dataList.get(i).size() > 2) {
                labelCommand.addBarcode(551, 10, "128",
                        40, LabelCommand.READABEL.EANBEL, 0,
                        dataList.get(i).get(2).identificationCode, 2, 1);
                labelCommand.addText(556, 80, "FONT002",
                        0, 1, 1, title);
                labelCommand.addText(556, 100, "FONT002",
                        0, 1, 1, shopName);

            }

            // The empty trailing group that fixedGrouping returns when the count is a multiple of
            // three gets no clear and no print, so no blank row is fed.
            if (dataList.get(i).size() > 0)
                labelCommand.addPrint(1, 1);

        }

        // A single sound command follows all rows. An empty list still returns one array holding
        // the setup commands and the sound.
        labelCommand.addSound(2, 100);
        Vector<Byte> bytes = labelCommand.getCommand();
        List<byte[]> datas = new ArrayList<>();
        datas.add(LabelUtils.ByteTo_byte(bytes));
        return datas;
    }

    /**
     * 对{@code list}按固定的{@code size}进行分组，共分成 list.size() / size + 1 组，最后一组可能为空<br>
     * 例如：{@code list}是size为7的列表，{@code size}是3，结果为3组，每组大小依次为3, 3, 1；<br>
     * {@code list}是size为6的列表时，结果同样为3组，每组大小依次为3, 3, 0
     *
     * @param list 需要分组的列表
     * @param size 每组最多的元素个数
     * @return {@code list}的分组结果，{@code list}为空或{@code size}不大于0时返回空列表
     */
    public static List<List<BookStatus>> fixedGrouping(List<BookStatus> list, int size) {
        // Null or empty input, or a non-positive group size, returns an empty list before any
        // division, so a size of 0 never reaches the division.
        if (list == null || list.size() == 0 || size <= 0) {
            return new ArrayList<>();
        }
        List<List<BookStatus>> result = new ArrayList<>();
        // Integer division plus one gives the group count: 7 books in threes give 2 + 1 = 3 groups
        // (indexes 0-2, 3-5 and 6); 6 books also give 3 groups, the last one empty.
        int number = list.size() / size;
        for (int i = 0; i < number + 1; i++) {
            List<BookStatus> value = new ArrayList<>();
            for (int j = i * size; j < (i + 1) * size; j++) {
                // The bound check stops the last group from reading past the end of the list, so a
                // short or empty final group is built without error.
                if (j < list.size()) {
                    value.add(list.get(j));
                }
            }
            result.add(value);
        }


        return result;
    }
}

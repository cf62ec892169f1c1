/*
 * Builds label printer command data for one product in several fixed layouts. Each method fills a
 * LabelCommand in the same order: label size and gap, direction and origin, tear, clear, the drawn
 * content, then print and sound. It then converts the collected bytes into a one-element list that
 * can be passed straight to Printer.write. Positions are dot coordinates from the reference
 * origin, and each layout shows the price with two decimals, rounded half up.
 */
package com.renlanex.pos.device.printer;

import android.content.Context;

import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.device.printer.tsc.LabelCommand;
import com.renlanex.pos.device.printer.tsc.LabelUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TscPrinterUtils {

    /**
     * 获取打印标签数据
     */
    public static List<byte[]> getAiliTscData(Sku sku) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize("100", "19.5");
        tsc.addGap("2");
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addTear(LabelUtils.ENABLE.ON);
        // Clear comes after setup and before any drawing; content added ahead of it would be wiped
        // from the image buffer.
        tsc.addCls();
        // Three identical columns run across the label at x 12, 284 and 556, a step of 272 dots,
        // each with the barcode at y 10, the name at y 80 and the price at y 100.
        tsc.addBarcode(12, 10, LabelCommand.BARCODETYPE.CODE128, 40, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, sku.barcode, 2, 1);
        tsc.addBarcode(284, 10, LabelCommand.BARCODETYPE.CODE128, 40, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, sku.barcode, 2, 1);
        tsc.addBarcode(556, 10, LabelCommand.BARCODETYPE.CODE128, 40, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, sku.barcode, 2, 1);

        tsc.addText(12, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sku.name);
        tsc.addText(284, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sku.name);
        tsc.addText(556, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sku.name);

        // setScale(2, HALF_UP) turns a price of 3.455 into 3.46 and 5 into 5.00; a null price
        // throws here.
        tsc.addText(12, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价格:" + sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        tsc.addText(284, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价格:" + sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        tsc.addText(556, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价格:" + sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        // Print and sound close the job, so every element must be added above them.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        Vector<Byte> data = tsc.getCommand();
        List<byte[]> rtn = new ArrayList<byte[]>();
        // The command vector is flattened into one byte array, so the whole label is sent as a
        // single chunk.
        rtn.add(LabelUtils.ByteTo_byte(data));
        return rtn;
    }


    /**
     * 获取打印标签数据
     */
    public static List<byte[]> getLongyaoTscData(Sku sku) {
        // Single-column layout: the name at the top, the price below it, unit and size on one row,
        // and the barcode on the right at x 530 with 1 where the first layout passes 2.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize("93", "38");
        tsc.addGap("0");
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addTear(LabelUtils.ENABLE.ON);
        tsc.addCls();
        tsc.addText(264, 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sku.name);


        // Double font multipliers make the price the largest text on this label.
        tsc.addText(160, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        tsc.addText(148, 198, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sku.unitName);
        tsc.addText(280, 198, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, sku.size);
        tsc.addBarcode(530, 40, LabelCommand.BARCODETYPE.CODE128, 40, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, sku.barcode, 1, 1);
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        Vector<Byte> data = tsc.getCommand();
        List<byte[]> rtn = new ArrayList<byte[]>();
        rtn.add(LabelUtils.ByteTo_byte(data));
        return rtn;
    }


    /**
     * 40x30 标签打印数据
     */
    public static List<byte[]> get4m3PrintData(Context context,Sku sku) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize("40", "30");
        tsc.addGap("1");
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addTear(LabelUtils.ENABLE.ON);
        tsc.addCls();


        // This layout passes the barcode type, font name and rotation as raw strings and numbers
        // instead of the enum constants used above.
        tsc.addBarcode(30, 25, "128", 60, LabelCommand.READABEL.EANBEL,
                0, sku.barcode, 2, 1);
        // Text rows sit 40 dots apart at y 115, 155 and 195, below a 60-dot barcode that starts at
        // y 25.
        tsc.addText(30, 115, "TSS24.BF2", 0, 1, 1, UserInfo.getShopName());

        tsc.addText(30, 155, "TSS24.BF2", 0, 1, 1, sku.name);
        tsc.addText(30, 195, "TSS24.BF2", 0, 1, 1, "价格：" + sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        Vector<Byte> data = tsc.getCommand();
        List<byte[]> rtn = new ArrayList<byte[]>();
        rtn.add(LabelUtils.ByteTo_byte(data));
        return rtn;
    }

    /**
     * Same 40 by 30 layout as get4m3PrintData, with a fixed double-size text line in place of the
     * barcode, so the product's barcode is not read.
     */
    public static List<byte[]> get4m3NoCodePrintData(Context context,Sku sku) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize("40", "30");
        tsc.addGap("1");
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addTear(LabelUtils.ENABLE.ON);
        tsc.addCls();

        tsc.addText(30, 25, "TSS24.BF2", 0, 2, 2, "编号：153");
        tsc.addText(30, 115, "TSS24.BF2", 0, 1, 1, UserInfo.getShopName());

        tsc.addText(30, 155, "TSS24.BF2", 0, 1, 1, sku.name);
        tsc.addText(30, 195, "TSS24.BF2", 0, 1, 1, "价格：" + sku.price.setScale(2, RoundingMode.HALF_UP).toString());
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        Vector<Byte> data = tsc.getCommand();
        List<byte[]> rtn = new ArrayList<byte[]>();
        rtn.add(LabelUtils.ByteTo_byte(data));
        return rtn;
    }
}

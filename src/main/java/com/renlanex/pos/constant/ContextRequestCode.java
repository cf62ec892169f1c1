/*
 * Integer request codes and string keys for intent extras, held in one place so the code that
 * starts a request and the code that reads its result use identical values.
 */
package com.renlanex.pos.constant;

public class ContextRequestCode {
    public static final int CROP_IMAGE =10002;
    public static final int PICK_IMAGE =10003;
    public static final int PERMISSION_LOCATION =10001;
    /**
     * Has the same value as ADD_ORGANIZATION (10006), so a handler that switches on the number
     * sees both as one code.
     */
    public static final int PERMISSION_READ_PHONE_STATE =10006;
    /**
     * The hex codes 0x1 to 0x5 are plain ints 1 to 5. RICOM_CARD_PAY (4) has the same value as
     * CARD_PAY.
     */
    public static final int BMP_PAY=0x1;
    public static final int BMP_PAY_QUERY=0x2;
    public static final int RICOM_PAY=0x3;
    public static final int RICOM_CARD_PAY=0x4;
    public static final int RICOM_QUERY=0x5;
    public static final int CARD_PAY=4;
    /**
     * Has the same value as EDIT_BOOK (10010).
     */
    public static final int MEMBER_PAY=10010;
    public static final int SETTLEMENT = 10004;
    public static final int REFUND = 10005;
    /**
     * These keys pair a value with its extra on both sides, so renaming one changes what the
     * receiving side reads.
     */
    public static final String INTENT_ID="id";
    public static final String INTENT_BOOK="book";
    public static final String INTENT_BARCODE="barcode";
    public static final String INTENT_MEMBER="member";
    public static final String INTENT_CARD="card";
    public static final String INTENT_MESSAGE="message";
    public static final String INTENT_PAYS="pays";
    public static final String INTENT_DATE="date";
    public static final String INTENT_CATEGORY="category";
    public static final String INTENT_READER = "reader";
    public static final String INTENT_ITEMS = "items";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_PRICE = "price";

    public static final int ADD_ORGANIZATION =10006;
    public static final int EDIT_MEMBER =10007;
    public static final int EDIT_READER =10008;
    public static final int BOOK_PAY =10009;
    public static final int EDIT_BOOK =10010;
}

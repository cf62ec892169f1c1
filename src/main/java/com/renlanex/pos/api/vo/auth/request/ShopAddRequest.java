package com.renlanex.pos.api.vo.auth.request;

/**
 * 店铺新增request
 */
public class ShopAddRequest {

    /**
     * 店铺名称
     */
    public String shopName;
    /**
     * Both constructors set this business format field, unlike the address fields.
     */
    public String retailFormat;
    /**
     * 店铺所在省
     */
    public String province;
    /**
     * 店铺所在市
     */
    public String city;
    /**
     * 店铺所在区县
     */
    public String district;
    /**
     * 店铺详细地址
     */
    public String address;

    /**
     * token	string	是	登录token
     */
    public String token;

    /**
     * @param shopName 店铺名称
     * @param retailFormat 业态
     * @param token     token
     */
    public ShopAddRequest(String shopName,  String retailFormat, String token) {
        // Short form: province, city, district and address stay null, so only the name, format and
        // token are sent.
        this.shopName = shopName;
        this.retailFormat= retailFormat;
        this.token = token;
    }

    /**
     * @param shopName 店铺名称
     * @param retailFormat 业态
     * @param province 店铺所在省
     * @param city 店铺所在市
     * @param district 店铺所在区县
     * @param address 店铺详细地址
     * @param token     token
     */
    public ShopAddRequest(String shopName, String retailFormat, String province, String city, String district,
                          String address, String token) {
        // Same as the short form plus the address parts. Arguments are stored without any check.
        this.shopName = shopName;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.retailFormat = retailFormat;
        this.token = token;
    }
}

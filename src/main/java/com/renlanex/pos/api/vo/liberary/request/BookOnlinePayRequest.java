/*
 * Builds the payment request for library charges through four static factories. The online
 * factories attach an OnlinePayOrderModel built from the same sum with PayType.SCAN, the given
 * auth code and trade number. The offline factories leave that order null and only tag posPayType.
 * The borrow variants also carry the list of borrowed copies. Every factory stamps the device
 * serial, the logged-in operator from UserInfo, and a version taken from the current clock.
 */
package com.renlanex.pos.api.vo.liberary.request;

import com.renlanex.pos.api.vo.liberary.model.BorrowBook;
import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.device.DeviceInfoUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BookOnlinePayRequest 
{
	public String outTradeNo;
	public String payWayGid;
	public String pluginPayWay;
	public String operateUserGid;
	public String operateUserName;
	public String payAmount;
	public String remark;
	public String deviceId;
	
	public String cardNo;
	public long version;
	public String posPayType;//离线或者在线 "online","offline"
	public OnlinePayOrderModel onlinePayOrder;

	public List<BorrowBook> bookBorrowInfoList;

	/**
	 * This is the online borrow charge; sum must not be null, because calling setScale on it would
	 * throw a NullPointerException.
	 */
	public static BookOnlinePayRequest getBorrowOnlineRequest(String cardNo,List<BorrowBook> bookBorrowInfoList, BigDecimal sum, String authCode, String outTradeNo, String remark )
	{
		BookOnlinePayRequest request = new BookOnlinePayRequest();
		request.cardNo = cardNo;

		request.bookBorrowInfoList = bookBorrowInfoList;

		request.deviceId = DeviceInfoUtils.getSerial();
		// Rounds to two decimals with half-up before converting to text, so 12.345 becomes "12.35"
		// and 5 becomes "5.00".
		request.payAmount = sum.setScale(2, RoundingMode.HALF_UP).toString();
		request.remark = remark;
		// The version is the creation time in milliseconds, so two requests built in the same
		// millisecond share the same value.
		request.version = System.currentTimeMillis();

		request.operateUserGid = UserInfo.getUserId();
		request.operateUserName = UserInfo.getUserName();

		request.posPayType = "online";
		// The nested order is passed the unrounded sum, while payAmount above holds the rounded
		// text.
		request.onlinePayOrder = OnlinePayOrderModel.getPayOrder("图书馆在线支付", PayType.SCAN, authCode, sum, outTradeNo);

		return request;
	}

	public static BookOnlinePayRequest getBorrowOfflineRequest(String cardNo,List<BorrowBook> bookBorrowInfoList, BigDecimal sum, String remark )
	{
		BookOnlinePayRequest request = new BookOnlinePayRequest();
		request.cardNo = cardNo;


		request.bookBorrowInfoList = bookBorrowInfoList;



		request.deviceId = DeviceInfoUtils.getSerial();
		request.payAmount = sum.setScale(2, RoundingMode.HALF_UP).toString();
		request.remark = remark;
		request.version = System.currentTimeMillis();

		request.operateUserGid = UserInfo.getUserId();
		request.operateUserName = UserInfo.getUserName();

		request.posPayType = "offline";
		// No pay order is attached, so posPayType alone marks the charge as offline.
		request.onlinePayOrder = null;
		return request;
	}

	/**
	 * Works like the online borrow factory but without a borrowed-copy list, which stays null.
	 */
	public static BookOnlinePayRequest getOnlineRequest(String cardNo, BigDecimal sum, String authCode, String outTradeNo, String remark )
	{
		BookOnlinePayRequest request = new BookOnlinePayRequest();
		request.cardNo = cardNo;
		request.deviceId = DeviceInfoUtils.getSerial();
		request.payAmount = sum.setScale(2, RoundingMode.HALF_UP).toString();
		request.remark = remark;
		request.version = System.currentTimeMillis();

		request.operateUserGid = UserInfo.getUserId();
		request.operateUserName = UserInfo.getUserName();

		request.posPayType = "online";
		request.onlinePayOrder = OnlinePayOrderModel.getPayOrder("图书馆在线支付", PayType.SCAN, authCode, sum, outTradeNo);
		return request;
	}

	public static BookOnlinePayRequest getOfflineRequest(String cardNo, BigDecimal sum, String remark )
	{
		BookOnlinePayRequest request = new BookOnlinePayRequest();
		request.cardNo = cardNo;
		request.deviceId = DeviceInfoUtils.getSerial();
		request.payAmount = sum.setScale(2, RoundingMode.HALF_UP).toString();
		request.remark = remark;
		request.version = System.currentTimeMillis();

		request.operateUserGid = UserInfo.getUserId();
		request.operateUserName = UserInfo.getUserName();

		request.posPayType = "offline";
		request.onlinePayOrder = null;
		return request;
	}
}

package com.braberia.baal.pos.cart;

import java.math.BigDecimal;

/**
 * 会员信息
 */
public interface IMember {
	
	/**
	 * 获取会员折扣
	 * @return BigDecimal
	 */
	BigDecimal getDiscount();
	
	/**
	 * 获取会员级别
	 * @return int 等级信息
	 */
	int getLevel();
}

package com.braberia.baal.pos.cart;

import com.ql.util.express.DefaultContext;
import com.braberia.baal.rule.promotion.IPromotion;
import com.braberia.baal.rule.promotion.IPromotionShop;
import com.braberia.baal.rule.promotion.MixTable;
import com.braberia.baal.rule.promotion.PromotionNode;
import com.braberia.baal.rule.promotion.RuleEngine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartManager {
	
	private String shopGid;
	
	private IMember member;
	
	private List<CartItem> items = new ArrayList<>();
	
	private List<IPromotion> promotions = new ArrayList<>();

	private List<IPromotion> orderPromotions = new ArrayList<>();
	
	private BigDecimal total = BigDecimal.ZERO;
	
	private BigDecimal payTotal = BigDecimal.ZERO;

	public void setShopGid(String shopGid) {
		this.shopGid = shopGid;
	}

	/**
	 * 获取购物车明细
	 * @return
	 */
	public List<CartItem> getItems() {
		return items;
	}

	/**
	 * 获取会员
	 * @return 会员信息
	 */
	public IMember getMember() {
		return member;
	}

	/**
	 * 设置会员
	 * @param member 会员信息
	 */
	public void setMember(IMember member) {
		this.member = member;
		// The cart is recomputed because the member's discount and level affect both sums and the
		// member-limited promotions.
		this.fresh();
	}

	/**
	 * 获取总金额
	 * @return 总金额
	 */
	public BigDecimal getTotal() {
		// Rounding is applied only on read and total keeps full precision. For example, 12.345 is
		// returned as 12.35.
		return total.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * 获取应付总金额
	 * @return 应付总金额
	 */
	public BigDecimal getPayTotal() {
		return payTotal.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * 获取商品件数, a weighed row counts as one
	 * @return 件数
	 */
	public int getCount() {
		int count = 0;
		for (CartItem cartItem : this.items) {
			count += Integer.valueOf(1).equals(cartItem.getSku().getPriceMode()) ? 1 : cartItem.getQuantity();
		}
		return count;
	}
	
	/**
	 * 扫码记数添加商品
	 * 
	 * @param sku 商品信息
	 */
	public void add(ISku sku) {
		
		CartItem item = null;
		
		//查询是否有相同的商品 有则找出　
		for (CartItem cartItem : this.items) {
			if(sku.getBarcode().equals(cartItem.getSku().getBarcode())) {
				item = cartItem;
				break;
			}
		}
		
		if(item == null) {
			item = new CartItem(sku, sku.getPrice(), 1, 0);
			this.items.add(item);
		}else {
			item.setQuantity(item.getQuantity() + 1);
		}
		
//		通知刷新
		this.fresh(item);
	}
	
	/**
	 * 增加数量
	 * @param index 购物车索引
	 */
	public void increase(int index) {
		CartItem item = this.items.get(index);
		item.setQuantity(item.getQuantity() + 1);
		this.fresh(item);
	}
	
	/**
	 * 减少数量
	 * @param index 购物车索引
	 */
	public void decrease(int index) {
		CartItem item = this.items.get(index);
		item.setQuantity(item.getQuantity() - 1);
		this.fresh(item);
	}
	
	/**
	 * 设置数量
	 * 
	 * @param index 购物车索引
	 * @param quantity 数量
	 */
	public void setSkuQuantity(int index,int quantity) {
		CartItem item = this.items.get(index);
		item.setQuantity(quantity);
		this.fresh(item);
	}
	
	/**
	 * 设置价格
	 * 
	 * @param index 购物车索引
	 * @param price 价格
	 */
	public void setSkuPrice(int index,BigDecimal price) {
		CartItem item = this.items.get(index);
		if(item.getPrice().compareTo(price) != 0) {
			item.setPrice(price);
			// A price that differs from the sku's own price marks the row as hand-priced (type 1)
			// and folds other rows of that sku (not weighings) into it. Setting the price back to the sku price
			// returns the row to type 0.
			if(item.getSku().getPrice().compareTo(price) != 0) {
				item.setItemType(CartItemType.CHANGE_PRICE);
				//合并同商品的其他明细
				this.merge(item);
			}else {
				item.setItemType(CartItemType.NORMAL);
			}
			this.fresh(item);
		}
	}
	
	/**
	 * 修改商品
	 * @param index 购物车索引
	 * @param quantity 数量
	 * @param price 价格
	 */
	public void setItem(int index,int quantity,BigDecimal price) {
		CartItem item = this.items.get(index);
		boolean notify = false;
		if(item.getQuantity() != quantity) {
			item.setQuantity(quantity);
			notify = true;
		}
		if(item.getPrice().compareTo(price) != 0) {
			item.setPrice(price);
			notify = true;
			if(item.getSku().getPrice().compareTo(price) != 0) {
				item.setItemType(CartItemType.CHANGE_PRICE);
				//合并同商品的其他明细
				this.merge(item);
			}else {
				item.setItemType(CartItemType.NORMAL);
			}
		}
		if(notify) {
			this.fresh(item);
		}
	}
	
	/**
	 * 刷新购物车
	 * 
	 * 将再次按照分组参加促销
	 * 
	 * @param item 
	 */
	public void fresh(CartItem item) {
//		无优惠直接计算
		if(promotions.size() == 0) {
			this.sum();
		}else {
			for (CartItem cartItem : this.items) {
				if(cartItem.getPromotion() == null ) {
					continue;
				}
				cartItem.getPromotion().getSkuLimit();
			}
			
//			用当前商品触发商品级
			this.trigger(item);
		}
	}
	
	/**
	 * 刷新购物车
	 *
	 */
	public void fresh() {
		if(promotions.size() == 0) {
			this.sum();
		}else {
			
			//获取clone购物车循环一遍
			List<CartItem> items = this.getCloneCart();
			for (CartItem item : items) {
				if(item.getPromotion() != null ) {
					item.getPromotion().getSkuLimit();
				}
				
				this.triggerSku(item);
			}
			this.triggerOrder();
		}
	}
	
	/**
	 * 添加商品
	 * 
	 * @param sku 商品信息
	 * @param price 出售价格　可以做打折促销用
	 * @param quantity 数量
	 */
	public void add(ISku sku,BigDecimal price,int quantity) {
		
		CartItem item = null;
		
		//查询是否有相同的商品 有则找出　
		for (CartItem cartItem : this.items) {
			if(sku.getBarcode().equals(cartItem.getSku().getBarcode())) {
				item = cartItem;
				break;
			}
		}
		
		//商品重复　合并数量
		if(item == null) {
			item = new CartItem(sku, price, quantity, sku.getPrice().compareTo(price) != 0 ? CartItemType.CHANGE_PRICE : CartItemType.NORMAL);
			this.items.add(item);
		}else {
			item.setQuantity(item.getQuantity() + quantity);
			item.setPrice(price);
			item.setItemType(item.getSku().getPrice().compareTo(price) != 0 ? CartItemType.CHANGE_PRICE : CartItemType.NORMAL);
		}
		
//		通知刷新
		this.trigger(item);
	}
	
	/**
	 * 添加商品 不按条码合并, each call adds a row of its own (临时商品, 退货)
	 * 
	 * @param sku 商品信息
	 * @param price 出售价格
	 * @param quantity 数量
	 */
	public void addNoBarcode(ISku sku,BigDecimal price,int quantity) {
		this.add(new CartItem(sku, price, quantity, sku.getPrice().compareTo(price) != 0 ? CartItemType.CHANGE_PRICE : CartItemType.NORMAL));
	}
	
	/**
	 * 添加计重商品 按商品价格
	 * 
	 * @param sku 商品信息
	 * @param weight 重量(克)
	 */
	public void addWeighing(ISku sku,int weight) {
		this.addWeighing(sku, sku.getPrice(), weight);
	}
	
	/**
	 * 添加计重商品, each weighing a row of its own
	 * 
	 * @param sku 商品信息
	 * @param price 每千克价格
	 * @param weight 重量(克)
	 */
	public void addWeighing(ISku sku,BigDecimal price,int weight) {
		this.addNoBarcode(sku, price, weight);
	}
	
	/**
	 * 添加商品列表
	 * 
	 * @param values 购物车明细列表
	 */
	public void add(List<CartItem> values) {
		
		items.addAll(values);
		for (CartItem cartItem : values) {
			this.trigger(cartItem);
		}
	}
	
	/**
	 * 添加购物车明细
	 * @param item 购物车明细
	 */
	public void add(CartItem item) {
		this.items.add(item);
		this.trigger(item);
	}
	
	/**
	 * 移除商品
	 * 
	 * @param index 购物车索引
	 */
	public void remove(int index) {
		CartItem item = this.items.get(index);
		this.items.remove(index);
		this.removePromotion(item);
	}
	
	/**
	 * 移除商品
	 * 
	 * @param item 购物车明细
	 */
	public void remove(CartItem item) {
		this.items.remove(item);
		this.removePromotion(item);
	}
	
	public void removePromotion(CartItem item ) {
		
		if(promotions.size() == 0) {
			this.sum();
			return;
		}
		
		List<CartItem> list = new ArrayList<>();
		
		//命中商品促销  命中订单促销 未命中的促销
		for (CartItem cartItem : this.items) {
			if(item.getSku().getBarcode().equals(cartItem.getSku().getBarcode()) ) {
				
				list.add(cartItem);
				
			}//同一个优惠活动
			else if( item.getPromotion() != null && cartItem.getPromotion() == item.getPromotion()) {
				
				list.add(cartItem);
				
			}//订单级促销
			else if( cartItem.getPromotion() != null && cartItem.getPromotion().getSkuLimit() == 0) {
				
				list.add(cartItem);
				
			}
		}
		
		this.merge();
		
		for (CartItem cartItem : list) {
			this.triggerSku(cartItem);
		}
		this.triggerOrder();
	}
	
	/**
	 * 清空购物车 (促销保留, 由clearPromotions清空)
	 */
	public void clear() {
		this.items.clear();
		this.orderPromotions.clear();
		this.sum();
	}
	
	/**
	 * 清空促销
	 */
	public void clearPromotions() {
		promotions.clear();
		orderPromotions.clear();
	}
	
	/**
	 * 重新触发全部购物项的商品级和订单级促销, e.g. after setPromotion switched promotions on or off
	 */
	public void trigger() {
		this.fresh();
	}
	
	/**
	 * 触发商品级别和订单级别促销
	 * @param item
	 */
	public void trigger(CartItem item) {
		
		if(promotions.size() == 0) {
			this.sum();
			return;
		}

		if(item != null) {
			this.triggerSku(item);
		}
		this.triggerOrder();
		
	}
	
	/**
	 * 触发商品级别促销参加
	 * @param item 购物车明细
	 */
	public void triggerSku(CartItem item) {
		
		//清除促销状态 (a hand-priced row keeps its price)
		item.clear();
		
		//改价商品不参加促销
		if(CartItemType.CHANGE_PRICE != item.getItemType()) {
		}else {
			return;
		}
		
		for (IPromotion promotion : promotions) {
			
			//过滤无需要的情况
			
			//1.商品和会员资料不符合 跳过
			if(this.blockSkuPromotion(item, promotion)) {
				continue;
			}
			//2.商品范围-是否为特定门店 跳过条件 不存在指定门店列表里
			if(promotion.getShopLimit() == 1) {
				boolean findShop = false;
				for (IPromotionShop shop : promotion.getShops()) {
					if(shop.getShopGid().equals(this.shopGid != null ? this.shopGid : promotion.getShopGid())) {
						findShop = true;
						break;
					}
				}
				if(!findShop) {
					continue;
				}
			}
			//3.会员 是否为特定会员 跳过条件
			if(promotion.getUserLimit() == 1) {
				//跳过条件 会员不存在
				if(member == null) {
					continue;
				}
			}else if(promotion.getUserLimit() == 2) {
				//跳过条件 会员不存在或会员等级不同
				if(member == null || promotion.getMemberLevel() != member.getLevel()) {
					continue;
				}
			}
			
			//引擎表达式
			// A switched-off promotion runs on a copy of the row, so it is still listed as hit
			// (getPromotionList) but changes nothing.
			CartItem target = promotion.isDisabled() ? new CartItem(item.getSku(), item.getPrice(), item.getQuantity(), item.getItemType()) : item;
			DefaultContext<String, Object> context = new DefaultContext<String, Object>();
			context.put("cartItem", target);
			context.put("cartItems", promotion.isDisabled() ? this.getCloneCart() : items);
			context.put("promotion", promotion);
			
			RuleEngine.exec(context, promotion.getRule().getAction());
			
			if(target != item) {
				item.getPromotions().addAll(target.getPromotions());
			}
			
		}
	}
	
	/**
	 * 触发订单级别的促销参加
	 */
	public void triggerOrder() {
		
		//订单级的对比--按照促销类型
		LinkedHashMap<Object,PromotionNode> orderbase = new LinkedHashMap<>();
		List<PromotionNode> orderAppend = new ArrayList<>();
		List<IPromotion> orderDisabled = new ArrayList<>();
		
		//1.商品和会员资料不符合 跳过
		//2.商品范围-是否为特定门店 跳过条件 不存在指定门店列表里
		//3.会员 是否为特定会员 跳过条件
		
		for (IPromotion promotion : promotions) {
			
			//过滤无需要的情况
			
			//订单级别
			if(promotion.getSkuLimit() != 0) {
				continue;
			}
			
			//1.商品和会员资料不符合 跳过
			//2.商品范围-是否为特定门店 跳过条件 不存在指定门店列表里
			if(promotion.getShopLimit() == 1) {
				boolean findShop = false;
				for (IPromotionShop shop : promotion.getShops()) {
					// Without setShopGid the shop is the one the promotions were loaded for, the
					// promotion's own shopGid.
					if(shop.getShopGid().equals(this.shopGid != null ? this.shopGid : promotion.getShopGid())) {
						findShop = true;
						break;
					}
				}
				if(!findShop) {
					continue;
				}
			}
			//3.会员 是否为特定会员 跳过条件
			if(promotion.getUserLimit() == 1) {
				//跳过条件 会员不存在
				if(member == null) {
					continue;
				}
			}else if(promotion.getUserLimit() == 2) {
				//跳过条件 会员不存在或会员等级不同
				if(member == null || promotion.getMemberLevel() != member.getLevel()) {
					continue;
				}
			}
			
			//刷新总金额
			this.sum();
			
			//引擎表达式
			try {
				DefaultContext<String, Object> context = new DefaultContext<String, Object>();
				context.put("total", this.total);
				context.put("promotion", promotion);
				context.put("cartItems", this.items);
				
				PromotionNode promotionNode = RuleEngine.run(context, promotion.getRule().getAction());
				
				if(promotionNode == null) {
					continue;
				}
				
				// A switched-off promotion is kept aside: listed, but it takes nothing off.
				if(promotion.isDisabled()) {
					orderDisabled.add(promotion);
					continue;
				}
				
				// Nodes are kept per promotion type, so promotions of different types never
				// compete with each other here.
				PromotionNode value = orderbase.get(promotion.getPromotionType());
				
				if(value == null) {
					orderbase.put(promotion.getPromotionType(), promotionNode);
				}else {
					//叠加情况
					if(value.getPromotion().isPile() && promotion.isPile()) {
						//优惠允许叠加的情况下两者都保留
						orderbase.put(promotion.getPromotionType(), promotionNode);
						orderAppend.add(value);
					}
					//不叠加的情况下取优惠最大
					else if( ((promotionNode.getOffPrice().compareTo(value.getOffPrice()) == 1))) {
						orderbase.put(promotion.getPromotionType(), promotionNode);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//合并购物项
		this.merge();
		this.sum();//刷新一下基数
		
		for (Map.Entry<Object,PromotionNode> et : orderbase.entrySet()) {
			orderAppend.add(et.getValue());
		}
		
		orderPromotions.clear();
		
		//是否有互斥的情
		for (PromotionNode promotionNode : orderAppend) {
			//是否可以添加
			if(this.addOrderPromotion(promotionNode.getPromotion())) {
				// Each accepted order-level promotion lowers payTotal by its offPrice. payTotal
				// was just reset to total by sum(), so discounts never pile up across repeated
				// calls. For example, a total of 200 with offPrices 20 and 15 that do not conflict
				// gives 165.
				payTotal = payTotal.subtract(promotionNode.getOffPrice());
			}
		}
		orderPromotions.addAll(orderDisabled);
		
	}
	
	/**
	 * 检查是否阻止促销
	 * @param item 购物车明细
	 * @param promotion 促销
	 */
	private boolean blockSkuPromotion(CartItem item,IPromotion promotion) {
		// A skuLimit of 0 marks an order-level promotion, which is handled in triggerOrder and
		// never at item level. Rows whose sku has discountFlag false get no item-level promotion.
		if(!item.getSku().getDiscountFlag() || promotion.getSkuLimit() == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 检查是否允许添加订单优惠
	 * 检查促销之间是否会有冲突
	 * @param promotion 优惠券
	 */
	private boolean addOrderPromotion(IPromotion promotion ) {
		
		for (IPromotion orderPromotion : orderPromotions) {
			//不兼容的情况
			if(MixTable.conflict(promotion.getConflict(), orderPromotion.getConflict())) {
				return false;
			}
		}
		this.orderPromotions.add(promotion);
		return true;
	}
	
	/**
	 * 开关促销, taking effect on the next trigger()
	 * @param promotion 促销
	 * @param disabled true 关闭 / false 开启
	 */
	public void setPromotion(IPromotion promotion,boolean disabled) {
		// Only the flag changes here, so getPromotionList keeps its order while the caller walks
		// it.
		promotion.setDisabled(disabled);
	}
	
	/**
	 * 刷新合计金额
	 */
	private void sum() {
		
		total = BigDecimal.ZERO;
		
		for (CartItem cartItem : this.items) {
			// The member discount applies only to plain rows (type 0, or 6 once discounted) with no
			// promotion. It is worked out from the sku price each time, so it is never applied twice
			// and goes with the member. For example, price 100 with discount 0.9 becomes 90 and stays 90.
			if((cartItem.getItemType() == CartItemType.NORMAL || cartItem.getItemType() == CartItemType.MEMBER) && cartItem.getPromotion() == null) {
				//会员打折
				if(this.member != null) {
					cartItem.setPrice(cartItem.getSku().getPrice().multiply(member.getDiscount()));
					cartItem.setItemType(CartItemType.MEMBER);
				}else if(cartItem.getItemType() == CartItemType.MEMBER) {
					cartItem.setPrice(cartItem.getSku().getPrice());
					cartItem.setItemType(CartItemType.NORMAL);
				}
			}
			total = total.add(cartItem.getSubTotal());
		}
		
		// payTotal starts equal to total. triggerOrder then subtracts order-level discounts from
		// it.
		payTotal = total;
	}
	
	/**
	 * 添加优惠券
	 * @param promotions 促销列表
	 */
	public void addPromotionList(List<IPromotion> promotions) {
		this.promotions.addAll(promotions);
		// The list is re-sorted on every add. Its order decides the order in which rules run and
		// which order-level promotion is seen first.
		Collections.sort(this.promotions);//排序
	}
	
	/**
	 * 添加优惠券
	 * @param promotion 促销
	 */
	public void addPromotion(IPromotion promotion) {
		this.promotions.add(promotion);
		Collections.sort(this.promotions);
	}
	
	/**
	 * 返回全部命中的优惠券
	 * @return List<IPromotion>
	 */
	public List<IPromotion> getPromotionList() {
		
		List<IPromotion> promotionList = new ArrayList<>();
		
		// The map removes duplicates when several rows share one promotion and keeps the order in
		// which rows hit them. Order-level promotions follow, switched-off ones last. Switched-off
		// promotions stay listed so that they can be switched on again.
		Map<IPromotion,Object> hasPromotion = new LinkedHashMap<>();
		
		for (CartItem cartItem : this.items) {
			List<IPromotion> promotions = cartItem.getPromotions();
			for (IPromotion promotion : promotions) {
				if(promotion != null) {
					if(!hasPromotion.containsKey(promotion)) {
						hasPromotion.put(promotion, null);
					}
				}
			}
		}
		
		for (Map.Entry<IPromotion,Object> entry : hasPromotion.entrySet()) {
			promotionList.add(entry.getKey());
		}
		
		promotionList.addAll(this.orderPromotions);
		
		return promotionList;
	}
	
	/**
	 * 返回订单级命中的优惠券
	 * @return List<IPromotion>
	 */
	public List<IPromotion> getOrderPromotions() {
		// This returns the live list, which triggerOrder clears and refills each time it runs;
		// switched-off promotions come last.
		return this.orderPromotions;
	}
	
	/**
	 * 返回有效的优惠信息 用于显示
	 * @return List<IPromotion>
	 */
	public List<IPromotion> getAppliedPromotions() {
		
		List<IPromotion> promotionList = new ArrayList<>();
		
		Map<IPromotion,Object> hasPromotion = new LinkedHashMap<>();
		
		for (CartItem cartItem : this.items) {
			List<IPromotion> promotions = cartItem.getPromotions();
			for (IPromotion promotion : promotions) {
				if(promotion == cartItem.getPromotion() && !promotion.isDisabled()) {
					hasPromotion.put(promotion, null);
				}
			}
		}
		
		for (Map.Entry<IPromotion,Object> entry : hasPromotion.entrySet()) {
			promotionList.add(entry.getKey());
		}
		
		for (IPromotion promotion : this.orderPromotions) {
			if(!promotion.isDisabled()) {
				promotionList.add(promotion);
			}
		}
		
		return promotionList;
	}
	
	/**
	 * 返回clone的购物车 用于遍历操作
	 * @return List<CartItem>
	 */
	private List<CartItem> getCloneCart(){
		List<CartItem> copy = new ArrayList<>();
		copy.addAll(items);
		return copy;
	}
	
	/**
	 * 检查并且合并购物项
	 */
	private void merge() {
		
		List<CartItem> removeItem = new ArrayList<>();
		
		//合并同商品同类型的购物项
		Map<String,CartItem> itemByBarcode = new HashMap<>();
		
		for (CartItem cartItem : this.items) {
			// The first row seen for a barcode is kept. Later rows with the same barcode, itemType,
			// price and sign of quantity are folded into it, except weighed rows; other rows stay.
			CartItem value = itemByBarcode.get(cartItem.getSku().getBarcode());

			if(value == null) {
				itemByBarcode.put(cartItem.getSku().getBarcode(), cartItem);
			}else {
				if(value.getItemType() == cartItem.getItemType() && value.getPrice().compareTo(cartItem.getPrice()) == 0
						&& !Integer.valueOf(1).equals(cartItem.getSku().getPriceMode())
						&& (value.getQuantity() < 0) == (cartItem.getQuantity() < 0)) {
					value.setQuantity(value.getQuantity() + cartItem.getQuantity());
					removeItem.add(cartItem);
				}
			}
		}
		
		for (CartItem cartItem : removeItem) {
			this.items.remove(cartItem);
		}
		
	}
	
	/**
	 * 检查并且合并购物项
	 */
	private void merge(CartItem compareItem) {
		
		List<CartItem> removeItem = new ArrayList<>();

		//合并同商品的其他购物项 (a row of a temporary item at another price is another item; each weighing stays a row)
		for (CartItem cartItem : this.items) {
			if(compareItem.getSku().getBarcode().equals(cartItem.getSku().getBarcode()) && compareItem.getSku().getPrice().compareTo(cartItem.getSku().getPrice()) == 0
					&& !Integer.valueOf(1).equals(compareItem.getSku().getPriceMode())) {
				if(cartItem != compareItem) {
					compareItem.setQuantity(compareItem.getQuantity() + cartItem.getQuantity());
					removeItem.add(cartItem);
				}
			}
		}

		for (CartItem cartItem : removeItem) {
			this.items.remove(cartItem);
		}
	}
	
	public void printCart() {
		System.out.println("--购物车列表--");
		for (CartItem cartItem : this.items) {
			if(cartItem.getPromotion() != null) {
				System.out.println(cartItem.getSku().getBarcode() + "[" + cartItem.getPromotion().getTitle() + "]单价[" + cartItem.getPrice() + "]数量[" + cartItem.getQuantity() + "]小计[" + cartItem.getSubTotal() + "]类型[" + cartItem.getItemType() + "]PGID[" + cartItem.getSku().getPromotionGid() + "]");
			}
			else {
				System.out.println(cartItem.getSku().getBarcode() + "单价[" + cartItem.getPrice() + "]数量[" + cartItem.getQuantity() + "]小计[" + cartItem.getSubTotal() + "]类型[" + cartItem.getItemType() + "]PGID[" + cartItem.getSku().getPromotionGid() + "]");
			}
		}
		System.out.println("合计[" + total + "]");
		System.out.println("--购物车列表--");
	}
	
	public void printPromotion() {
		System.out.println("--促销列表--");
		for (IPromotion promotion : this.getPromotionList()) {
			System.out.println("名称[" + promotion.getTitle() + "]优惠[" + promotion.getOffPrice() + "]");
		}
		System.out.println("应付[" + this.getPayTotal() + "]");
		System.out.println("--促销列表--");
	}
	
	public void printItem(CartItem cartItem) {
		if(cartItem.getPromotion() != null) {
			System.out.println(cartItem.getSku().getBarcode() + "[" + cartItem.getPromotion().getTitle() + "]单价[" + cartItem.getPrice() + "]数量[" + cartItem.getQuantity() + "]小计[" + cartItem.getSubTotal() + "]类型[" + cartItem.getItemType() + "]PGID[" + cartItem.getSku().getPromotionGid() + "]");
		}
		else {
			System.out.println(cartItem.getSku().getBarcode() + "单价[" + cartItem.getPrice() + "]数量[" + cartItem.getQuantity() + "]小计[" + cartItem.getSubTotal() + "]类型[" + cartItem.getItemType() + "]PGID[" + cartItem.getSku().getPromotionGid() + "]");
		}
	}
}

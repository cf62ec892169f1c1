/*
 * Holds one book's publishing, shelf, price and count fields, along with the BookStatus records
 * for its copies.
 */
package com.renlanex.pos.api.vo.liberary.model;

import java.util.List;

public class BookInfo 
{
	public String id;
	public String press;
	public String author;//作者
	public String translator;//译者
	public String categoryName;
	public String bookCategoryid;
	
	public String skuName;
	public String isbn;//isbn
	public String imgUrl;//缩略图
	public String updateTime;
	public String createTime;
	public long version;
	public String bookPack;//书籍包装
	public String bookshelfCode;//书架号
	
	/**
	 * Prices are kept as strings, so any arithmetic must first parse them into numbers.
	 */
	public String price;//标准售价
	public String firstEdition;//首次出版
	public int bookSize;//书籍尺寸
	public int bookPage;//书籍页数
	public int bookNum;//拥有量
	public int existence;

	public int quantity;//库存
	/**
	 * 书籍状态集合
	 */
	public List<BookStatus> bookStatusList;



}

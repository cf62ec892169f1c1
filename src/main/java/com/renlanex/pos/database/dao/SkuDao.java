/*
 * Room DAO for the SKU catalogue: SKUs, their categories and their barcode rows. Barcode and name
 * searches join Sku to SkuBarcode and keep only rows that are undeleted in both tables. The insert
 * overloads replace on key conflict, and the two delete queries clear whole tables.
 */
package com.renlanex.pos.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.database.entity.sku.SkuBarcode;

import java.util.List;

@Dao
public interface SkuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Sku sku);

    /**
     * Matches barcode exactly, binding the plu argument; Room returns the first matching row, or
     * null.
     */
    @Query("select * from Sku  where barcode=?")
    Sku querySkuByPlu(String plu);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Category category);

    /**
     * Returns only the shop's undeleted categories, in sequence order.
     */
    @Query("select * from Category where shopId=? and deleted=0 order by sequence ")
    List<Category> queryCategory(String shopId);

    @Update
    void update(Category category);

    @Query("select * from Sku where shopId=?2  and barcode!='' and deleted=0")
    List<Sku> queryInventoryByBarcode(String barcode,String shopId);

    @Query("select * from Sku  where shopId=?2  and deleted=0")
    List<Sku> querySkuByCategory(String categoryId,String shopId);

    @Query("select * from Sku  limit 100")
    List<Sku> queryAll(String shopId);

    @Query("select * from Category where categoryId=? and shopId=?")
    Category queryCategoryById(String categoryId,String shopId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SkuBarcode skuBarcode);

    @Delete
    void delete(SkuBarcode skuBarcode);

    @Delete
    void delete(Sku sku);

    /**
     * Removes every SKU of every shop; SkuBarcode rows stay until deleteAllSkuBarcode is called as
     * well.
     */
    @Query("delete  from Sku")
    void deleteAllSku();

    @Query("delete from SkuBarcode")
    void deleteAllSkuBarcode();

    /**
     * name is a LIKE pattern, so the caller supplies any wildcards; a SKU is returned once for
     * each barcode row it joins to, whether by barcode or by skuId.
     */
    @Query("select Sku.* from Sku join SkuBarcode s on Sku.`name` like ? and shopId=? and (s.barcode = Sku.barcode or s.skuId=Sku.skuId) and s.deleted=0 and Sku.deleted=0")
    List<Sku> queryByName(String name,String shopId);

    /**
     * ?1 is reused three times so one pattern is tested against the barcode row, the name and
     * Sku.barcode.
     */
    @Query("select Sku.* from Sku join SkuBarcode s on (s.barcode like ?1 or Sku.`name` like ?1 or Sku.barcode like ?1) and shopId=?3 and categoryId=?2 and (s.barcode = Sku.barcode or s.skuId=Sku.skuId) and s.deleted=0 and Sku.deleted=0 order by Sku.name")
    List<Sku> queryListByCategory(String key,String categoryId,String shopId);

    /**
     * A bare ? after ?1 takes number 2 in SQLite, so shopId binds there; Room returns the first
     * matching row, or null.
     */
    @Query("select Sku.* from Sku join SkuBarcode s on s.barcode like ?1 and shopId=? and (s.barcode = Sku.barcode or s.skuId=Sku.skuId) and s.deleted=0 and Sku.deleted=0")
    Sku queryByBarcode(String barcode,String shopId);

    /**
     * Same join and filters as queryByBarcode, but every match is returned, once per joined
     * barcode row.
     */
    @Query("select Sku.* from Sku join SkuBarcode s on s.barcode like ? and shopId=? and (s.barcode = Sku.barcode or s.skuId=Sku.skuId) and s.deleted=0 and Sku.deleted=0")
    List<Sku> queryListByBarcode(String barcode,String shopId);


}

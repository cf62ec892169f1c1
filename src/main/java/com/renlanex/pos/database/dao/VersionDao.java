/*
 * Room DAO for Version rows, which pair a name with a long value for each shop.
 */
package com.renlanex.pos.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlanex.pos.database.entity.version.Version;

import java.util.List;

@Dao
public interface VersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Version version);

    /**
     * Zeroes the value in every row with that name, across all shop_id values, not just one shop.
     */
    @Query("update version set value=0 where name=?")
    void resetValue(String table);

    @Query("select * from version where name=? and shop_id=? limit 1")
    Version selectByName(String name, String shopId);


    /**
     * limit 1 means the list holds at most one element.
     */
    @Query("select * from version where name=? limit 1")
    List<Version> selectByName(String name);

}

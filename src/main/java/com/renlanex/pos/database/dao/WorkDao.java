/*
 * Room DAO that saves Work rows and fetches a user's latest row whose turnOverTime is still 0.
 */
package com.renlanex.pos.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlanex.pos.database.entity.work.Work;

@Dao
public interface WorkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Work work);

    @Query("select * from work where turnOverTime=0 and userId=? order by inWorkTime desc limit 1")
    Work getLastWork(String userId);
}

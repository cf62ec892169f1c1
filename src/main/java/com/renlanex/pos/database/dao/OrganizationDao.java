/*
 * Stores organization rows with replace-on-conflict and reads them by organizationId, by
 * organizationId with a version above v, or by posId.
 */
package com.renlanex.pos.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlanex.pos.database.entity.creditbill.Organization;

import java.util.List;

@Dao
public interface OrganizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Organization organization);

    /**
     * Returns null when no row has this organizationId.
     */
    @Query("select * from organization where organizationId=:organizationId")
    public Organization queryById(String organizationId);

    /**
     * Strictly greater than v, and limited to the one organizationId.
     */
    @Query("select * from organization where v >:v and organizationId = :organizationId")
    public List<Organization> queryByVersion(String organizationId, long v);

    @Query("select * from organization where posId = :posId")
    public List<Organization> queryOrganization(String posId);
}

/*
 * Room access to the Franchise table, where inserts replace rows with conflicting keys so a batch
 * can refresh stored franchises.
 */
package com.fenlerel.core_storage.dao.franchise

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.franchise.FranchiseEntity

@Dao
interface FranchiseDao : BaseDao<FranchiseEntity> {

    /**
     * REPLACE deletes the conflicting row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFranchises(franchises: List<FranchiseEntity>)

    /**
     * Null when no franchise has this id.
     */
    @Query("SELECT * FROM Franchise WHERE id = :id")
    suspend fun franchise(id: String): FranchiseEntity?

    @Query("SELECT * FROM Franchise WHERE id IN (:ids)")
    suspend fun franchisesWithIds(ids: List<String>): List<FranchiseEntity>

    @Query("DELETE FROM Franchise")
    suspend fun clear()
}

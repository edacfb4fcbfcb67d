/*
 * Generic Room DAO base with suspend update, insert and delete taking any number of entities.
 */
package com.fenlerel.core_storage.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Update
    suspend fun update(vararg entity: T)

    /**
     * A conflicting insert replaces the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: T)

    @Delete
    suspend fun delete(vararg entity: T)
}

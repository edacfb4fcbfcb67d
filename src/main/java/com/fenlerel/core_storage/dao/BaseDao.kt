package com.fenlerel.core_storage.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<T> {
    @Update
    suspend fun update(vararg entity: T)

    /**
     * The default conflict strategy aborts, so a duplicate primary key throws.
     */
    @Insert
    suspend fun insert(vararg entity: T)

    @Delete
    suspend fun delete(vararg entity: T)
}

/*
 * Room entity for one company row in the table named by TABLE_NAME, keyed by its string id.
 */
package com.fenlerel.core_storage.entity.company

import androidx.room.Entity

@Entity(tableName = CompanyEntity.TABLE_NAME, primaryKeys = ["id"])
data class CompanyEntity(
    val id: String,
    val igdbId: Int,
    val name: String,
    val countryCode: Int,
    val foundedAt: Long
) {
    companion object {
        const val TABLE_NAME = "company"
    }
}

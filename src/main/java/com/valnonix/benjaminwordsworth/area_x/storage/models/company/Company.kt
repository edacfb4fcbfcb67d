/*
 * Room entity for a company row, keyed by its string id, and holding a separate numeric igdbId, a
 * country code and a founding timestamp.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.company

import androidx.room.Entity
@Entity(tableName = Company.TABLE_NAME, primaryKeys = ["id"])
data class Company(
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

/*
 * Room entity holding one game's link to an external service, keyed by its own string id with an
 * integer service field.
 */
package com.fenlerel.core_storage.entity.game

import androidx.room.Entity

@Entity(tableName = ExternalGameEntity.TABLE_NAME, primaryKeys = ["id"])
data class ExternalGameEntity(
    val id: String,
    val areaxId: String,
    val serviceId: String,
    val service: Int,
    val url: String,
    val alternateId: Long
) {
    companion object {
        const val TABLE_NAME = "externalgame"
    }
}

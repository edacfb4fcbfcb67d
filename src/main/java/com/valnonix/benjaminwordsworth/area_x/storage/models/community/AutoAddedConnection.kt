/*
 * Room entity recording one user and game service pair; the composite key keeps each pair in one
 * row.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.community

import androidx.room.Entity
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType

@Entity(tableName = AutoAddedConnection.TABLE_NAME, primaryKeys = ["userId", "service"])
data class AutoAddedConnection(
    val userId: String,
    val service: GameServiceType
){
    companion object {
        const val TABLE_NAME = "auto_connection"
    }
}

package com.valnonix.benjaminwordsworth.area_x.storage.models.community

import androidx.room.Entity
import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory

/**
 * One like per item per category; the same itemId may appear under several categories.
 */
@Entity(tableName = Like.TABLE_NAME, primaryKeys = ["itemId", "type"])
data class Like(
    val itemId: String,
    val type: LikeCategory
){
    companion object {
        const val TABLE_NAME = "likes"
    }
}

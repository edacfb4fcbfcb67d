package com.valnonix.benjaminwordsworth.area_x.storage.models.community

import androidx.room.Entity
import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory

/**
 * One like per item: itemId is the key, and type tells what kind of item it is.
 */
@Entity(tableName = Like.TABLE_NAME, primaryKeys = ["itemId"])
data class Like(
    val itemId: String,
    val type: LikeCategory
){
    companion object {
        const val TABLE_NAME = "likes"
    }
}

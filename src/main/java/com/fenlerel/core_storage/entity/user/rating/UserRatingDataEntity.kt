/*
 * Room row holding a user's rating and optional review of one game.
 */
package com.fenlerel.core_storage.entity.user.rating

import androidx.room.Entity
import java.util.Date

/**
 * Composite key keeps one row per user, game and rating type; id takes no part in it.
 */
@Entity(tableName = UserRatingDataEntity.TABLE_NAME, primaryKeys = ["userId", "gameId", "ratingType"])
data class UserRatingDataEntity(
    val id: String,
    val userId: String,
    val gameId: String,
    val ratingType: Int,
    var rating: Int,
    var createdAt: Date?,
    var updatedAt: Date?,
    var reviewTitle: String?,
    var reviewBody: String?,
    var reviewSummary: String?,
    var likeCounter: Int
){
    companion object {
        const val TABLE_NAME = "userrating"
    }
}

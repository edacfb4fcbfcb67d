/*
 * Declares refreshing a user's custom games, observing one as LiveData, and two suspend updates
 * keyed by game and user id.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.game.UserCustomGame

interface UserCustomGameRepository {
    fun updateCustomGames(userId: String)
    fun customGameLive(gameId: String, userId: String): LiveData<UserCustomGame?>

    suspend fun updateCustomGame(
        gameId: String,
        userId: String,
        cover: Boolean,
        deletedCover: Boolean,
        artwork: Boolean,
        deletedArtwork: Boolean,
    )

    /**
     * This shorter overload takes only the deletion flags, with no cover or artwork flags.
     */
    suspend fun updateCustomGame(
        gameId: String,
        userId: String,
        deletedCover: Boolean,
        deletedArtwork: Boolean,
    )
}

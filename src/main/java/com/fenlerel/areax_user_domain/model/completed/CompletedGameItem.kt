/*
 * Joins a completion record with its full Game and exposes it as Taggable.
 */
package com.fenlerel.areax_user_domain.model.completed

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.Taggable
import java.util.Date

data class CompletedGameItem(
    val userId: String,
    var platform: Platform,
    val id: String,
    var completedAt: Date?,
    var duration: Long,
    val game: Game
): Taggable {
    /**
     * Delegates to the game, so tags match by game rather than by this record's own id.
     */
    override fun idToMatchTag(parentId: String?): String {
        return game.idToMatchTag(parentId)
    }
}

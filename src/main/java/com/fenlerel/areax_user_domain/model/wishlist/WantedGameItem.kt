/*
 * A wishlist entry that holds the full Game instead of its id, so it can be passed where a
 * Taggable is expected.
 */
package com.fenlerel.areax_user_domain.model.wishlist

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.Taggable

data class WantedGameItem(
    val userId: String,
    var platform: Platform,
    var order: Int,
    val game: Game
): Taggable {
    /**
     * Tag matching is handed to the wrapped game, so for any parentId this entry matches exactly
     * the tags its game matches.
     */
    override fun idToMatchTag(parentId: String?): String = game.idToMatchTag(parentId)
}

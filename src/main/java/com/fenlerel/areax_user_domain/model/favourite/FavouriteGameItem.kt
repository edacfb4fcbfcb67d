/*
 * Combines a favourite's user, platform and mutable order with the full Game it refers to.
 */
package com.fenlerel.areax_user_domain.model.favourite

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.Taggable

data class FavouriteGameItem (
    val userId: String,
    val platform: Platform,
    var order: Int,
    val game: Game,
): Taggable {
    /**
     * Delegates to the wrapped game, so a favourite resolves to the same tag id as its game.
     */
    override fun idToMatchTag(parentId: String?): String = game.idToMatchTag(parentId)
}

/*
 * Backlog entry that holds the resolved Game in place of a gameId, so tags are matched through
 * that game.
 */
package com.fenlerel.areax_user_domain.model.backlog

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.Taggable

data class BacklogGameItem(
    val id: String,
    var platforms: List<Platform>,
    var position: Int,
    var userId: String,
    val game: Game
) : Taggable {

    /**
     * Delegates to the game, so the tag match key comes from the game and not from this entry's
     * id.
     */
    override fun idToMatchTag(parentId: String?): String = game.idToMatchTag(parentId)

}

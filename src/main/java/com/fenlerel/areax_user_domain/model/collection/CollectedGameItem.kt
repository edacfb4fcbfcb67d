/*
 * A collected entry that holds the full Game instead of only its id, and implements Taggable by
 * passing tag matching to that game.
 */
package com.fenlerel.areax_user_domain.model.collection

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.Taggable
import java.util.Date

data class CollectedGameItem(
    val userId: String,
    var platform: Platform,
    val id: String,
    var collectedAt: Date?,
    val game: Game
): Taggable {
    /**
     * The tag key comes from the game with the given parent id, not from this entry's own id
     * field.
     */
    override fun idToMatchTag(parentId: String?): String {
        return game.idToMatchTag(parentId)
    }
}

/*
 * Holds one game's emerald award (start and earn dates and percentage earned), tagged only by its
 * game id with no parent.
 */
package com.fenlerel.xbn_domain.model.award

import com.fenlerel.tags_domain.model.ParentTaggable
import java.util.Date

data class XBNEmerald(val gameId: String,
                      val gameName: String,
                      val dateEarned: Date?,
                      val dateStarted: Date?,
                      val percentageEarned: Double,
                      val gameImageUrl: String): ParentTaggable {
    val uniqueId: String get() = gameId
    /**
     * The parentId argument is ignored, so the tag key is always the game id, taken through
     * uniqueId.
     */
    override fun idToMatchTag(parentId: String?): String = uniqueId
    override fun parentIdToMatchTag(): String? = null
}

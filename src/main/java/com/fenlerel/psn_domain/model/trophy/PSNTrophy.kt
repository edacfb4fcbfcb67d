/*
 * Describes one trophy of a game for tagging. Its tag id joins the game id and the numeric trophy
 * id, its parent tag id is the game id, and the parentId argument is ignored.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.tags_domain.model.ParentTaggable

data class PSNTrophy(
    val id: String,
    val trophyId: Int,
    val gameId: String,
    val hidden: Boolean,
    val trophyType: PSNTrophyType,
    val trophyName: String,
    val trophyDetail: String,
    val trophyIconUrl: String?,
    val trophyGroupId: String?
): ParentTaggable {
    /**
     * E.g. gameId "g1" and trophyId 3 give "g1:3".
     */
    val uniqueTrophyId: String
        get() = "$gameId:$trophyId"

    override fun idToMatchTag(parentId: String?): String = uniqueTrophyId
    override fun parentIdToMatchTag(): String = gameId
}

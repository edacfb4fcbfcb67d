/*
 * Serializable user profile that can be used as a tag target.
 */
package com.fenlerel.xbn_domain.model.user

import com.fenlerel.tags_domain.model.Taggable
import kotlinx.serialization.Serializable

@Serializable
data class XBNUser(
    var xuid: String,
    val gamerTag: String,
    val avatarUrl: String,
    val gamerScore: Long,
    val tenureLevel: Int,
) : Taggable {

    /**
     * Tags match on the xuid alone; parentId is ignored.
     */
    override fun idToMatchTag(parentId: String?): String {
        return xuid
    }

    /**
     * Minimal form: the avatar URL is empty, and score and tenure are zero.
     */
    constructor(
        xuid: String,
        gamerTag: String,
    ) : this(
        xuid = xuid,
        gamerTag = gamerTag,
        avatarUrl = "",
        gamerScore = 0,
        tenureLevel = 0,
    )
}

package model

import com.fenlerel.game_domain.model.game.Platform

/**
 * What a share link is built from; username names another user's list or profile in the subject.
 */
data class ShareListData(
    val userId: String,
    val username: String,
    val listId: String,
    val listType: Int,
    val platform: Platform,
    val isExternalUser: Boolean
)

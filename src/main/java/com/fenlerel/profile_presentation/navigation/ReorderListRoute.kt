/*
 * A serializable route that passes a list's id, type, game ids and platform.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.game_domain.model.game.Platform
import kotlinx.serialization.Serializable

/**
 * UserListType and Platform must also be serializable, or this class won't compile.
 */
@Serializable
data class ReorderListRoute(
    val listId: String,
    val listType: UserListType,
    val gameIds: List<String>,
    val platform: Platform
)

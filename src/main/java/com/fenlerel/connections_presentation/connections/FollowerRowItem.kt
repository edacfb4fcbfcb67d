/*
 * Draws one follower row in a lazy list: it reads the follower at the given index from the shared
 * ConnectionsState and passes its profile fields to ConnectionRow. Clicking the row reports that
 * follower's id to the view model.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.connections_presentation.components.ConnectionRow

class FollowerRowItem(
    private val state: ConnectionsState,
    private val viewModel: ConnectionsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within state.followers, or this throws.
        val user = state.followers[index]

        ConnectionRow(
            avatarUrl = user.avatarUrl,
            avatarId = user.avatarIcon,
            username = user.username,
            isPro = user.premiumTier == PremiumTier.PRO,
            onClick = FollowerUserSelectAction(
                viewModel = viewModel,
                user = user
            ),
            psnUsername = user.psnUsername,
            xbnUsername = user.xbnUsername,
            steamUsername = user.steamUsername
        )
    }
}

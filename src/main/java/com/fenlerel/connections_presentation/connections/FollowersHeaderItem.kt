/*
 * Draws the Followers section header: 20 dp of space, then a ConnectionHeader with the resource
 * title, passed isExpanded as true, whose toggle sends OnExpandCollapseFollowers to the view
 * model. While it stays in composition, it also asks the view model for more followers.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.connections_presentation.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.components.ConnectionHeader

class FollowersHeaderItem(
    private val viewModel: ConnectionsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The effect runs on first composition and again each time isLoadingFollowing changes;
        // each run suspends on loadMoreFollowers.
        LaunchedEffect(viewModel.state.isLoadingFollowing) { LoadMoreFollowersAction(viewModel)() }
        Spacer(modifier = Modifier.height(20.dp))
        ConnectionHeader(
            title = stringResource(R.string.followers),
            isExpanded = true,
            canCollapse = true,
            onExpandCollapse = FollowersToggleAction(viewModel)
        )
    }
}

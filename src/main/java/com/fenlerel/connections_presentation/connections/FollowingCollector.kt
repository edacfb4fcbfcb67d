/*
 * Passes each list of user search results the flow emits straight to the view model's
 * updateFollowing, with no filtering or transformation.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import kotlinx.coroutines.flow.FlowCollector

class FollowingCollector(
    private val viewModel: ConnectionsViewModel
) : FlowCollector<List<UserSearchResult>> {
    override suspend fun emit(value: List<UserSearchResult>) {
        viewModel.updateFollowing(value)
    }
}

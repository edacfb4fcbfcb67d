/*
 * Click handler for a search result row that sends OnUserSelected with the captured user's id to
 * the view model.
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.areax_user_domain.model.user.UserSearchResult

class UserSelected(
    private val viewModel: ConnectionsViewModel,
    private val user: UserSearchResult,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnUserSelected(user.userId))
    }
}

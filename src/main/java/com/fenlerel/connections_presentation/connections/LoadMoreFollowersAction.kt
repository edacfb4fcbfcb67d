package com.fenlerel.connections_presentation.connections

/**
 * Asks the view model for the next page of Followers.
 */
class LoadMoreFollowersAction(
    private val viewModel: ConnectionsViewModel
) {
    /**
     * Suspends until loadMoreFollowers returns, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.loadMoreFollowers()
    }
}

package com.fenlerel.connections_presentation.connections

/**
 * Toggles expand/collapse for the “Followers” section.
 */
class FollowersToggleAction(
    private val viewModel: ConnectionsViewModel
) : () -> Unit {
    /**
     * Only sends the event; this class keeps no expanded state.
     */
    override fun invoke() {
        viewModel.onEvent(ConnectionsEvent.OnExpandCollapseFollowers)
    }
}

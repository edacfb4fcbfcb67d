/*
 * Returns the id of the offline PSN friend at an index, for use as a list key.
 */
package com.fenlerel.connections_presentation.connections

class OfflinePsnFriendKey(
    private val state: ConnectionsState
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return state.offlinePsnFriends[index].id
    }
}

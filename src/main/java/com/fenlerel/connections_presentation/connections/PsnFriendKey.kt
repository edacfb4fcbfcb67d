/*
 * Supplies lazy-list keys by returning the friend id found at each index of onlinePsnFriends.
 */
package com.fenlerel.connections_presentation.connections

class PsnFriendKey(
    private val state: ConnectionsState,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return state.onlinePsnFriends[index].id
    }
}

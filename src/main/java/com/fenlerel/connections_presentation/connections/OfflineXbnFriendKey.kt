/*
 * Maps a lazy-list index to that offline friend's id, for use as the item key.
 */
package com.fenlerel.connections_presentation.connections

/** Keys offline Xbox-network friend rows. */
internal class OfflineXbnFriendKey(
    private val state: ConnectionsState,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = state.offlineXbnFriends[index].id
}

/*
 * Maps a lazy-list index to that Steam friend's steamId, used as the item key.
 */
package com.fenlerel.connections_presentation.connections

/** Keys Steam friend rows. */
internal class SteamFriendKey(
    private val state: ConnectionsState,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = state.steamFriends[index].steamId
}

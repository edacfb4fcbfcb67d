/*
 * Maps a following index to a key such as "following:7" for id 7.
 */
package com.fenlerel.connections_presentation.connections

class FollowingKey(
    private val state: ConnectionsState
) {
    operator fun invoke(index: Int): Any = "following:${state.following[index].id}"
}

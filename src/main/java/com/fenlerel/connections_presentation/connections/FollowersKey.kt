/*
 * Maps a follower index to a key such as "followers:7" for id 7.
 */
package com.fenlerel.connections_presentation.connections

class FollowersKey(
    private val state: ConnectionsState
) {
    operator fun invoke(index: Int): Any = "followers:${state.followers[index].id}"
}

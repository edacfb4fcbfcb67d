/*
 * Orders friends by online ID, ignoring case: both IDs are lowercased before comparing, so "alpha"
 * sorts before "Bravo".
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.psn_domain.model.friend.PSNFriend

class PsnFriendOnlineIdComparator: Comparator<PSNFriend> {
    override fun compare(p0: PSNFriend, p1: PSNFriend): Int {
        val o1 = p0.onlineId.lowercase()
        val o2 = p1.onlineId.lowercase()

        return compareValues(o1, o2)
    }
}

/*
 * Orders XBN users by gamer tag, ignoring case: both tags are lowercased before comparing, so
 * "ace" sorts before "Blaze".
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.xbn_domain.model.user.XBNUser

class XbnUserGamerTagComparator: Comparator<XBNUser> {
    override fun compare(p0: XBNUser, p1: XBNUser): Int {
        val o1 = p0.gamerTag.lowercase()
        val o2 = p1.gamerTag.lowercase()

        return compareValues(o1, o2)
    }
}

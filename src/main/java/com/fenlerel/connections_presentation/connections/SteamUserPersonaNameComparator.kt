/*
 * Orders Steam users by persona name, ignoring case: both names are lowercased before comparing,
 * so "anna" sorts before "Bob".
 */
package com.fenlerel.connections_presentation.connections

import com.fenlerel.steam_domain.model.SteamUser

class SteamUserPersonaNameComparator: Comparator<SteamUser> {
    override fun compare(p0: SteamUser, p1: SteamUser): Int {
        val o1 = p0.personaName.lowercase()
        val o2 = p1.personaName.lowercase()

        return compareValues(o1, o2)
    }
}

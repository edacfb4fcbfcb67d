/*
 * Declares one suspending logout call with no arguments or result.
 */
package com.fenlerel.steam_domain.repository

interface SteamLogoutRepository {
    suspend fun logout()
}

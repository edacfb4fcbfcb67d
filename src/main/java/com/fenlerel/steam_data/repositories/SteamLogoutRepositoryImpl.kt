/*
 * Logging out of Steam clears the stored user and then the stored games from the same database, so
 * neither cached table is kept.
 */
package com.fenlerel.steam_data.repositories

import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.steam_domain.repository.SteamLogoutRepository

class SteamLogoutRepositoryImpl(
    private val db: AreaXDatabase
) : SteamLogoutRepository {

    override suspend fun logout() {
        db.steamUserDao.clear()
        db.steamGameDao.clear()
    }
}

/*
 * Ends an XBN session by clearing the stored auth tokens and emptying each cached XBN table, and
 * reports login state from whether an auth token is present.
 */
package com.fenlerel.xbn_data.repository

import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository

class XBNLogoutRepositoryImpl(
    private val db: AreaXDatabase,
    private val tokenRepository: AuthTokenRepository
): XBNLogoutRepository {
    override suspend fun logout() {
        tokenRepository.clear()
        db.xbnUserDao.deleteAll()
        db.xbnGameDataDao.deleteAll()
        db.xbnGameUserDataDao.deleteAll()
        db.xbnAchievementDataDao.deleteAll()
        db.xbnAchievementProgressDao.deleteAll()
        db.xbnAchievementProgressRequirementDao.deleteAll()
        db.xbnAchievementRarityDao.deleteAll()
        db.xbnEmeraldDao.deleteAll()
    }

    /**
     * A null, empty or whitespace-only token counts as logged out, and only the AUTH token type is
     * checked.
     */
    override suspend fun isLoggedIn(): Boolean = !tokenRepository.token(AuthValueType.AUTH).isNullOrBlank()
}

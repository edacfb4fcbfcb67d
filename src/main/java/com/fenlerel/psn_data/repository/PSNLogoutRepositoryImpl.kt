/*
 * Logout clears the stored auth tokens and then empties every PSN table listed below. Login status
 * depends only on the AUTH token: the user counts as logged in when that token is present and
 * non-blank.
 */
package com.fenlerel.psn_data.repository

import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.psn_domain.repository.PSNLogoutRepository

internal class PSNLogoutRepositoryImpl(
    private val db: AreaXDatabase,
    private val tokenRepository: AuthTokenRepository
) : PSNLogoutRepository {

    override suspend fun logout() {
        // Each of the calls below runs on its own, so an exception partway through stops the rest
        // and leaves the remaining tables filled.
        tokenRepository.clear()

        db.psnUserDao.deleteAll()
        db.psnGameDataDao.deleteAll()
        db.psnGameUserProgressDao.deleteAll()
        db.psnTrophyTotalsDao.deleteAll()
        db.psnUserAvatarDao.deleteAll()
        db.psnUserTrophySummaryDao.deleteAll()

        db.psnGameUserDetailsDao.clear()
        db.psnGameImageDao.clear()
        db.psnGameGroupsDao.deleteAll()
        db.psnGameTrophyDao.deleteAll()
        db.psnGameTrophyGroupsDao.deleteAll()
        db.psnGameUserGroupsDao.deleteAll()
        db.psnGameUserTrophyDao.deleteAll()
        db.psnGameUserTrophyGroupsDao.deleteAll()
        db.psnTrophyGroupDao.deleteAll()
        db.psnTrophyUserGroupDao.deleteAll()
    }

    override suspend fun isLoggedIn(): Boolean {
        // A null, empty or whitespace-only AUTH token all count as logged out.
        return !tokenRepository.token(AuthValueType.AUTH).isNullOrBlank()
    }
}

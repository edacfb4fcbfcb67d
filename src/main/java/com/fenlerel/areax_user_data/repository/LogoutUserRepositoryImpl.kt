/*
 * Ends a user session by clearing, in one suspend call, the auth tokens, user preferences, the
 * listed database tables and then the in-memory logged-in user cache.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache
import com.fenlerel.areax_user_domain.repository.LogoutUserRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_storage.database.AreaXDatabase

class LogoutUserRepositoryImpl(
    private val db: AreaXDatabase,
    private val tokenRepository: AuthTokenRepository,
    private val userPreferences: UserPreferences,
    private val inMemoryCache: LoggedInUserInMemoryCache,
): LogoutUserRepository {
    /**
     * Steps run strictly in sequence; if any call throws, every later step is skipped, so tokens
     * may already be gone while database rows or the cached user remain.
     */
    override suspend fun logout() {
        tokenRepository.clear()
        userPreferences.clear()

        // Each DAO clears its own table separately, so a table without a call here keeps its rows
        // after logout.
        db.userDao.clear()
        db.gameDao.clearGames()
        db.gameVideoDao.clear()
        db.gameReleaseDateDao.clear()
        db.gameRatingDao.clear()
        db.externalGameDao.clear()
        db.wantedGameDao.clear()
        db.favouriteGameDao.clear()
        db.backlogGameDao.clear()
        db.collectedGameDao.clear()
        db.completedGameDao.clear()
        db.gameOfTheYearDao.clear()
        db.listDataDao.clear()
        db.listDisplaySettingsDao.clear()
        db.listDisplayConfigDao.clear()
        db.userRatingDao.clear()
        db.listDisplaySettingsDao.clear()
        db.displaySettingsDao.clear()
        db.notificationSettingsDao.clear()
        db.userProfileLayoutSettingsDao.clear()
        db.newsArticleDao.clear()
        db.userConnectionDao.clear()
        db.likesDao.clear()
        db.autoAddedConnectionDao.clear()
        db.franchiseDao.clear()
        db.newsItemUserStatusDao.clear()
        db.companyDao.clear()
        db.psnPlatinumsListDisplayConfigDao.clear()

        // Reached only after every persistent store above has been cleared without throwing.
        inMemoryCache.clearCache()
    }
}

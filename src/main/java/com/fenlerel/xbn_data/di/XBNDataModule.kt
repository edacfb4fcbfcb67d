/*
 * Registers the XBN data-layer repositories as app-wide singletons for Hilt. Each provider binds a
 * domain interface to its implementation, built from network API clients and DAOs taken from the
 * single injected AreaXDatabase. Several providers take other repositories from this module: the
 * game repository needs the achievement repository, and the user updater needs the user, game and
 * friend repositories. Hilt resolves that graph, so declaration order here does not matter.
 * Scoping means every consumer of an interface shares one instance.
 */
package com.fenlerel.xbn_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.endpoints.xbn.XBNAchievementsApi
import com.fenlerel.core_networking.endpoints.xbn.XBNPeopleHubApi
import com.fenlerel.core_networking.endpoints.xbn.XBNProfileApi
import com.fenlerel.core_networking.endpoints.xbn.XBNTitleHubApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserAuthApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserStatsApi
import com.fenlerel.core_networking.endpoints.xbn.XBNXstsAuthApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.xbn_data.repository.XBNAchievementRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNEmeraldRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNFriendRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNGameRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNLogoutRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNUserRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNUserStatsRepositoryImpl
import com.fenlerel.xbn_data.repository.XBNUserUpdaterImpl
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository
import com.fenlerel.xbn_domain.repository.XBNUserStatsRepository
import com.fenlerel.xbn_domain.repository.XBNUserUpdater
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object XBNDataModule {

    /**
     * Mixes two auth APIs, profile and title APIs with the token repository. It also gets the same
     * game and user-game DAOs that the game repository provider receives.
     */
    @Singleton
    @Provides
    fun providesXbnUserRepository(
        db: AreaXDatabase,
        userAuthApi: XBNUserAuthApi,
        xstsAuthApi: XBNXstsAuthApi,
        profileApi: XBNProfileApi,
        titlesApi: XBNTitleHubApi,
        tokenRepository: XBNAuthTokenRepository,
    ): XBNUserRepository = XBNUserRepositoryImpl(
        userAuthApi = userAuthApi,
        xstsAuthApi = xstsAuthApi,
        profileApi = profileApi,
        titlesApi = titlesApi,
        tokenRepository = tokenRepository,
        userDao = db.xbnUserDao,
        gameDao = db.xbnGameDataDao,
        userGameDao = db.xbnGameUserDataDao,
    )

    /**
     * The achievement repository argument is the singleton from provideXbnAchievementRepository,
     * not a fresh instance.
     */
    @Singleton
    @Provides
    fun providesXbnGameRepository(
        db: AreaXDatabase,
        titlesApi: XBNTitleHubApi,
        achievementRepository: XBNAchievementRepository
    ): XBNGameRepository = XBNGameRepositoryImpl(
        gameDao = db.xbnGameDataDao,
        userGameDao = db.xbnGameUserDataDao,
        titlesApi = titlesApi,
        achievementRepository = achievementRepository
    )

    /**
     * Uses the same xbnUserDao handed to the user repository, so both work against one user table
     * access object.
     */
    @Singleton
    @Provides
    fun provideXbnFriendRepository(
        db: AreaXDatabase,
        api: XBNPeopleHubApi
    ): XBNFriendRepository = XBNFriendRepositoryImpl(
        dao = db.xbnUserDao,
        api = api
    )

    /**
     * Takes the interfaces rather than the Impl classes, so the three singletons built by the
     * providers above are injected.
     */
    @Singleton
    @Provides
    fun provideXbnUserUpdater(
        userRepository: XBNUserRepository,
        gameRepository: XBNGameRepository,
        friendRepository: XBNFriendRepository,
    ): XBNUserUpdater = XBNUserUpdaterImpl(
        userRepository = userRepository,
        gameRepository = gameRepository,
        friendRepository = friendRepository
    )

    /**
     * Four separate DAOs are pulled from the database for achievement data, progress, rarity and
     * progress requirements.
     */
    @Singleton
    @Provides
    fun provideXbnAchievementRepository(
        db: AreaXDatabase,
        achievementsApi: XBNAchievementsApi
    ): XBNAchievementRepository = XBNAchievementRepositoryImpl(
        achievementsApi = achievementsApi,
        achievementDao = db.xbnAchievementDataDao,
        achievementProgressDao = db.xbnAchievementProgressDao,
        achievementRarityDao = db.xbnAchievementRarityDao,
        requirementDao = db.xbnAchievementProgressRequirementDao
    )

    /**
     * Receives the whole database rather than a single DAO, together with the token repository
     * that the user repository also gets.
     */
    @Singleton
    @Provides
    fun provideXbnLogoutRepository(
        db: AreaXDatabase,
        tokenRepository: XBNAuthTokenRepository
    ): XBNLogoutRepository = XBNLogoutRepositoryImpl(
        db = db,
        tokenRepository = tokenRepository
    )

    /**
     * The only provider here with no database dependency; it is built from the stats API alone.
     */
    @Singleton
    @Provides
    fun provideXbnUserStatsRepository(
        statsApi: XBNUserStatsApi
    ): XBNUserStatsRepository = XBNUserStatsRepositoryImpl(
        statsApi = statsApi
    )

    /**
     * Uses the general AreaXApi instead of an XBN endpoint. It also reads the shared game data DAO
     * besides its own emerald DAO.
     */
    @Singleton
    @Provides
    fun provideXbnEmeraldRepository(
        api: AreaXApi,
        db: AreaXDatabase
    ): XBNEmeraldRepository = XBNEmeraldRepositoryImpl(
        api = api,
        dao = db.xbnEmeraldDao,
        gameDao = db.xbnGameDataDao
    )

}

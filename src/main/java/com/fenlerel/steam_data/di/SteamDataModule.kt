/*
 * Registers Hilt bindings that build each Steam repository from the shared SteamApi and
 * AreaXDatabase. Every network-backed repository gets the same SteamConstants key. The user and
 * friend repositories both read the database's steamUserDao, so they work on one stored user
 * table. Each provider is @Singleton in SingletonComponent, so one instance of each repository
 * serves the whole application.
 */
package com.fenlerel.steam_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.fenlerel.core_networking.endpoints.steam.SteamApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.steam_data.constants.SteamConstants
import com.fenlerel.steam_data.repositories.SteamAchievementRepositoryImpl
import com.fenlerel.steam_data.repositories.SteamFriendRepositoryImpl
import com.fenlerel.steam_data.repositories.SteamGameRepositoryImpl
import com.fenlerel.steam_data.repositories.SteamLogoutRepositoryImpl
import com.fenlerel.steam_data.repositories.SteamUserRepositoryImpl
import com.fenlerel.steam_domain.repository.SteamAchievementRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamGameRepository
import com.fenlerel.steam_domain.repository.SteamLogoutRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SteamDataModule {

    @Provides
    @Singleton
    fun provideSteamUserRepository(userApi: SteamApi, db: AreaXDatabase): SteamUserRepository {
        return SteamUserRepositoryImpl(
            userApi = userApi,
            userDao = db.steamUserDao,
            steamKey = SteamConstants.SteamKey
        )
    }

    @Provides
    @Singleton
    fun providesSteamGameRepository(db: AreaXDatabase, steamApi: SteamApi): SteamGameRepository {
        return SteamGameRepositoryImpl(
            steamGameDao = db.steamGameDao,
            gameApi = steamApi,
            steamKey = SteamConstants.SteamKey
        )
    }

    @Provides
    @Singleton
    fun providesSteamAchievementRepository(steamApi: SteamApi): SteamAchievementRepository {
        // Only the API and key are supplied here, and no DAO is passed to the achievement
        // repository.
        return SteamAchievementRepositoryImpl(steamApi, SteamConstants.SteamKey)
    }

    @Provides
    @Singleton
    fun providesSteamFriendRepository(steamApi: SteamApi, db: AreaXDatabase): SteamFriendRepository {
        // The same SteamApi instance fills both friendApi and userApi, so friend and user requests
        // share one client.
        return SteamFriendRepositoryImpl(
            userDao = db.steamUserDao,
            friendApi = steamApi,
            userApi = steamApi,
            steamKey = SteamConstants.SteamKey
        )
    }

    @Provides
    @Singleton
    fun provideSteamLogoutRepository(db: AreaXDatabase): SteamLogoutRepository {
        // Logout receives the whole database rather than a single DAO.
        return SteamLogoutRepositoryImpl(
            db = db
        )
    }
}

/*
 * Builds the app-wide PSN repositories for Hilt from the network services and the DAOs of
 * AreaXDatabase. Every provider is @Singleton, so each repository is built once per
 * SingletonComponent. Dagger finds dependencies by type, not by where a provider sits in the file:
 * the game repository receives the trophy repository from providesTrophyRepository, and the user
 * updater receives the user, game and friend repositories built here. The auth and logout
 * providers each construct their own PSNAuthTokenRepository with a new PSNAuthKeyProvider.
 */
package com.fenlerel.psn_data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application
import com.fenlerel.core_networking.auth.psn.PSNAuthKeyProvider
import com.fenlerel.core_networking.auth.psn.PSNAuthService
import com.fenlerel.core_networking.auth.psn.PSNAuthTokenRepository
import com.fenlerel.core_networking.endpoints.psn.PSNApi
import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.psn_data.repository.PSNAuthRepositoryImpl
import com.fenlerel.psn_data.repository.PSNFriendRepositoryImpl
import com.fenlerel.psn_data.repository.PSNGameRepositoryImpl
import com.fenlerel.psn_data.repository.PSNLogoutRepositoryImpl
import com.fenlerel.psn_data.repository.PSNPlatinumRepositoryImpl
import com.fenlerel.psn_data.repository.PSNTrophyRepositoryImpl
import com.fenlerel.psn_data.repository.PSNUserRepositoryImpl
import com.fenlerel.psn_data.repository.PSNUserUpdaterImpl
import com.fenlerel.psn_data.util.PSNTrophyUpdater
import com.fenlerel.psn_domain.repository.PSNAuthRepository
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNLogoutRepository
import com.fenlerel.psn_domain.repository.PSNPlatinumRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository
import com.fenlerel.psn_domain.repository.PSNUserUpdater
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PSNDataModule {

    @Provides
    @Singleton
    fun providesPsnAuthRepository(
        api: PSNAuthService,
        app: Application
    ): PSNAuthRepository {
        // The token repository is built here rather than injected, so it is a different instance
        // from the one the logout repository gets.
        return PSNAuthRepositoryImpl(
            api,
            PSNAuthTokenRepository(app, PSNAuthKeyProvider())
        )
    }

    @Provides
    @Singleton
    fun providesPsnUserRepository(
        api: PSNApi,
        db: AreaXDatabase
    ): PSNUserRepository {
        return PSNUserRepositoryImpl(
            api,
            db.psnUserDao,
            db.psnUserTrophySummaryDao,
            db.psnUserAvatarDao
        )
    }

    @Provides
    @Singleton
    fun providesPsnGameRepository(
        api: PSNApi,
        db: AreaXDatabase,
        trophyRepository: PSNTrophyRepository
    ): PSNGameRepository {
        // The arguments are positional and must follow the PSNGameRepositoryImpl constructor's
        // parameter order.
        return PSNGameRepositoryImpl(
            db.psnGameDataDao,
            db.psnGameUserProgressDao,
            db.psnGameUserDetailsDao,
            db.psnGameImageDao,
            db.psnTrophyTotalsDao,
            api,
            trophyRepository
        )
    }

    @Provides
    @Singleton
    fun providesPsnFriendRepository(
        api: PSNApi,
        db: AreaXDatabase
    ): PSNFriendRepository {
        // Friends use the same user and avatar DAOs as the user repository, because
        // PSNFriend.toEntity stores a friend as a PSNUserDataEntity row.
        return PSNFriendRepositoryImpl(
            api,
            db.psnUserDao,
            db.psnUserAvatarDao
        )
    }

    @Provides
    @Singleton
    fun providesTrophyUpdater(
        db: AreaXDatabase
    ): PSNTrophyUpdater {
        // Only the game data DAO is needed, the same one the game, trophy and platinum
        // repositories also use.
        return PSNTrophyUpdater(db.psnGameDataDao)
    }

    @Provides
    @Singleton
    fun providesTrophyRepository(
        api: PSNApi,
        db: AreaXDatabase
    ): PSNTrophyRepository {
        // Nine DAOs are passed by position, so their order must match the PSNTrophyRepositoryImpl
        // constructor.
        return PSNTrophyRepositoryImpl(
            api,
            db.psnGameTrophyDao,
            db.psnGameUserTrophyDao,
            db.psnTrophyGroupDao,
            db.psnGameGroupsDao,
            db.psnGameTrophyGroupsDao,
            db.psnGameUserGroupsDao,
            db.psnTrophyUserGroupDao,
            db.psnGameUserTrophyGroupsDao,
            db.psnGameDataDao
        )
    }

    @Provides
    @Singleton
    fun providesPsnUserUpdater(
        userRepository: PSNUserRepository,
        gameRepository: PSNGameRepository,
        friendRepository: PSNFriendRepository
    ): PSNUserUpdater {
        // The updater only combines the three singleton repositories and does not touch the
        // database directly.
        return PSNUserUpdaterImpl(userRepository, gameRepository, friendRepository)
    }

    @Provides
    @Singleton
    fun providesPsnPlatinumRepository(
        db: AreaXDatabase
    ): PSNPlatinumRepository {
        return PSNPlatinumRepositoryImpl(db.psnGameDataDao)
    }

    @Provides
    @Singleton
    fun providePsnLogoutRepository(
        db: AreaXDatabase,
        app: Application
    ): PSNLogoutRepository {
        // The logout repository gets the whole database rather than single DAOs.
        return PSNLogoutRepositoryImpl(
            db,
            PSNAuthTokenRepository(app, PSNAuthKeyProvider())
        )
    }
}

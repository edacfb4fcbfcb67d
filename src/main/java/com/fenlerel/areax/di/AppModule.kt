/*
 * Registers three app-wide singletons with Hilt: the logout handler, the wishlist notification
 * scheduler and the build repository. Each provider declares an interface return type and builds a
 * concrete class from this app, so consumers depend only on the interface. Thanks to
 * SingletonComponent and @Singleton, each object is built once on first request and then reused.
 */
package com.fenlerel.areax.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application

import com.fenlerel.areax.notifications.WishlistNotificationProviderImpl
import com.fenlerel.areax.repository.BuildRepositoryImpl
import com.fenlerel.areax.util.LogoutHandlerImpl
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.LogoutUserRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.repository.BuildRepository
import com.fenlerel.core_domain.domain.utils.AlarmScheduler
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.profile_domain.util.wishlist.WishlistNotificationScheduler
import com.fenlerel.psn_domain.repository.PSNLogoutRepository
import com.fenlerel.steam_domain.repository.SteamLogoutRepository
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Gathers the areaX, PSN, XBN and Steam logout repositories and the Mixpanel client into one
     * handler.
     */
    @Provides
    @Singleton
    fun provideLogoutHandler(
        logoutUserRepository: LogoutUserRepository,
        psnLogoutRepository: PSNLogoutRepository,
        xbnLogoutRepository: XBNLogoutRepository,
        steamLogoutRepository: SteamLogoutRepository,
        mixpanelAPI: MixpanelAPI,
    ): LogoutHandler {
        // Named arguments keep the four logout repositories in their intended slots.
        return LogoutHandlerImpl(
            areaXLogoutRepository = logoutUserRepository,
            psnLogoutRepository = psnLogoutRepository,
            xbnLogoutRepository = xbnLogoutRepository,
            steamLogoutRepository = steamLogoutRepository,
            mixpanelAPI = mixpanelAPI
        )
    }

    /**
     * The Application is passed as the context, so the scheduler holds no activity context that
     * would outlive its screen. This singleton is the WishlistNotificationScheduler that
     * provideMainViewModel receives in ActivityModule.
     */
    @Provides
    @Singleton
    fun providesWishlistNotificationProvider(
        app: Application,
        loggedInUserRepository: LoggedInUserRepository,
        alarmScheduler: AlarmScheduler,
        gameRepository: GameRepository,
        userPreferences: UserPreferences
    ): WishlistNotificationScheduler {
        return WishlistNotificationProviderImpl(
            context = app,
            loggedInUserRepository = loggedInUserRepository,
            gameRepository = gameRepository,
            alarmScheduler = alarmScheduler,
            userPreferences = userPreferences
        )
    }

    /**
     * Takes no dependencies, so Hilt can build it without any other binding.
     */
    @Provides
    @Singleton
    fun providesBuildRepository(): BuildRepository = BuildRepositoryImpl()

}

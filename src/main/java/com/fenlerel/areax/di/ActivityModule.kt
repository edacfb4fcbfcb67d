/*
 * Tells Hilt how to build the review requester and the main activity view model for activity-level
 * injection. provideMainViewModel takes an AppReviewRequester parameter, which Hilt fills from
 * provideAppReviewRequester in this same module. Every other parameter must be bound in this
 * component or an ancestor such as SingletonComponent. For example, the wishlist scheduler comes
 * from AppModule. Neither provider carries a scope annotation, so each injection request runs the
 * method again and yields a new instance.
 */
package com.fenlerel.areax.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.areax.activity.MainActivityViewModel
import com.fenlerel.areax.util.AppReviewRequester
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.company_domain.repository.CompanyRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.profile_domain.util.wishlist.WishlistNotificationScheduler
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNUserUpdater
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRouter
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserUpdater
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache

import dagger.Module
import dagger.Provides

/**
 * Installing in ActivityComponent makes these bindings visible to activity-level injection and its
 * child components, but not to singleton-scoped objects.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    /**
     * Unscoped, so each request creates a new AppReviewRequester around the injected
     * UserPreferences.
     */
    @Provides
    fun provideAppReviewRequester(
        userPreferences: UserPreferences
    ) = AppReviewRequester(userPreferences)

    /**
     * Arguments are passed to the constructor by position, and their order differs from this
     * parameter list. steamUserRepository and steamFriendRepository move ahead of gameImageApi,
     * and userImageRepository moves ahead of psnGameRepository. The compiler catches a mismatch
     * between different types, but two parameters of the same type would be swapped silently. Any
     * change to the constructor's order must be mirrored here.
     */
    @Provides
    fun provideMainViewModel(
        userRepository: LoggedInUserRepository,
        userUpdater: UserUpdater,
        psnUserUpdater: PSNUserUpdater,
        xbnUserUpdater: XBNUserUpdater,
        gameImageApi: GameImageApi,
        psnGameRepository: PSNGameRepository,
        psnInMemoryCache: PSNInMemoryCache,
        xbnGameRepository: XBNGameRepository,
        xbnInMemoryCache: XBNInMemoryCache,
        userImageRepository: UserImageRepository,
        steamUserRepository: SteamUserRepository,
        steamFriendRepository: SteamFriendRepository,
        connectionsRepository: ConnectionsRepository,
        gameMatcher: UserGameMatcher,
        wishlistNotificationScheduler: WishlistNotificationScheduler,
        gameRepository: GameRepository,
        companyRepository: CompanyRepository,
        appReviewRequester: AppReviewRequester,
        userPreferences: UserPreferences,
        walkthroughRouter: NewVersionWalkthroughRouter,
        purchaseRepository: PurchaseRepository,
        xbnAchievementRepository: XBNAchievementRepository,
    ) = MainActivityViewModel(
        userRepository,
        userUpdater,
        psnUserUpdater,
        xbnUserUpdater,
        steamUserRepository,
        steamFriendRepository,
        gameImageApi,
        userImageRepository,
        psnGameRepository,
        psnInMemoryCache,
        xbnGameRepository,
        xbnInMemoryCache,
        connectionsRepository,
        gameMatcher,
        wishlistNotificationScheduler,
        gameRepository,
        companyRepository,
        appReviewRequester,
        userPreferences,
        walkthroughRouter,
        purchaseRepository,
        xbnAchievementRepository,
    )

}

/*
 * Builds the onboarding use-case bundles for Hilt by constructing each use case directly from
 * repositories, preferences, trackers and helpers that Hilt resolves from its graph. The three
 * providers are independent of one another: sign-up, login and password reset each get their own
 * bundle. None of them carries a scope annotation, so Hilt calls the provider again on every
 * injection and each consumer receives fresh use-case instances.
 */
package com.fenlerel.onboarding_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.AuthRepository
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.onboarding_domain.use_cases.CreateConnectionsUseCase
import com.fenlerel.onboarding_domain.use_cases.DownloadAvatarUseCase
import com.fenlerel.onboarding_domain.use_cases.LoginUseCase
import com.fenlerel.onboarding_domain.use_cases.LoginUseCases
import com.fenlerel.onboarding_domain.use_cases.LoginWithGoogleUseCase
import com.fenlerel.onboarding_domain.use_cases.MatchServiceGamesUseCase
import com.fenlerel.onboarding_domain.use_cases.PasswordResetUseCases
import com.fenlerel.onboarding_domain.use_cases.PsnEmailUseCase
import com.fenlerel.onboarding_domain.use_cases.ResetPasswordUseCase
import com.fenlerel.onboarding_domain.use_cases.SaveAvatarUseCase
import com.fenlerel.onboarding_domain.use_cases.SignUpUseCase
import com.fenlerel.onboarding_domain.use_cases.SignUpUseCases
import com.fenlerel.onboarding_domain.use_cases.SignUpWithGoogleUseCase
import com.fenlerel.onboarding_domain.use_cases.TrackSignUpCompletedUseCase
import com.fenlerel.onboarding_domain.use_cases.TrackSignUpPageViewedUseCase
import com.fenlerel.onboarding_domain.use_cases.UpdateDisplaySettingsForInterestsUseCase
import com.fenlerel.onboarding_domain.use_cases.XbnEmailUseCase
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamGameRepository
import com.fenlerel.tags_domain.repository.ListTagsRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository

import dagger.Module
import dagger.Provides

/**
 * Installing in ViewModelComponent makes these bundles injectable where that component's bindings
 * are visible, such as Hilt ViewModels. As a Kotlin object, the module needs no instance for Hilt
 * to call its providers.
 */
@Module
@InstallIn(ViewModelComponent::class)
object OnboardingDomainModule {

    /**
     * Takes fifteen dependencies. A new use case added to SignUpUseCases needs its dependencies
     * declared here as parameters so that Hilt can supply them.
     */
    @Provides
    fun provideSignUpUseCases(
        userRepository: LoggedInUserRepository,
        authRepository: AuthRepository,
        userPreferences: UserPreferences,
        authTokenCache: AuthTokenCache,
        userImageRepository: UserImageRepository,
        psnGameRepository: PSNGameRepository,
        xbnGameRepository: XBNGameRepository,
        steamGameRepository: SteamGameRepository,
        psnFriendRepository: PSNFriendRepository,
        xbnFriendRepository: XBNFriendRepository,
        steamFriendRepository: SteamFriendRepository,
        connectionsRepository: ConnectionsRepository,
        gameMatcher: UserGameMatcher,
        eventTracker: EventTracker,
        purchaseRepository: PurchaseRepository
    ): SignUpUseCases {
        // signUp and signUpWithGoogle receive the same five dependencies in the same order.
        // DownloadAvatarUseCase needs none, and both tracking use cases share the one
        // EventTracker. matchServiceGames and createConnections each take LoggedInUserRepository
        // plus the PSN, Xbox and Steam repositories of their kind.
        return SignUpUseCases(
            downloadAvatar = DownloadAvatarUseCase(),
            signUp = SignUpUseCase(userRepository, authRepository, userPreferences, authTokenCache, purchaseRepository),
            signUpWithGoogle = SignUpWithGoogleUseCase(userRepository, authRepository, userPreferences, authTokenCache, purchaseRepository),
            saveAvatar = SaveAvatarUseCase(userImageRepository, userRepository),
            updateDisplaySettings = UpdateDisplaySettingsForInterestsUseCase(userRepository),
            psnEmail = PsnEmailUseCase(userPreferences),
            xbnEmail = XbnEmailUseCase(userPreferences),
            matchServiceGames = MatchServiceGamesUseCase(userRepository, psnGameRepository, xbnGameRepository, steamGameRepository, gameMatcher),
            createConnections = CreateConnectionsUseCase(userRepository, psnFriendRepository, xbnFriendRepository, steamFriendRepository, connectionsRepository),
            trackPageViewed = TrackSignUpPageViewedUseCase(eventTracker),
            trackSignUpSuccess = TrackSignUpCompletedUseCase(eventTracker)
        )
    }

    /**
     * Login is the only bundle that uses UserUpdater and ListTagsRepository.
     */
    @Provides
    fun provideLoginUseCases(
        userRepository: LoggedInUserRepository,
        authRepository: AuthRepository,
        userPreferences: UserPreferences,
        authTokenCache: AuthTokenCache,
        userUpdater: UserUpdater,
        purchaseRepository: PurchaseRepository,
        tagsRepository: ListTagsRepository
    ): LoginUseCases {
        // The two login constructors take their shared dependencies in different positional
        // orders, and only LoginUseCase receives tagsRepository. Arguments must therefore follow
        // each constructor's own signature rather than be copied from the other line.
        return LoginUseCases(
            login = LoginUseCase(userRepository, authRepository, authTokenCache, userPreferences, userUpdater, purchaseRepository, tagsRepository),
            loginWithGoogle = LoginWithGoogleUseCase(authRepository, userRepository, authTokenCache, userPreferences, userUpdater, purchaseRepository)
        )
    }

    /**
     * Password reset depends on AreaXUserRepository rather than the LoggedInUserRepository that
     * the other two bundles use.
     */
    @Provides
    fun providePasswordResetUseCases(
        userRepository: AreaXUserRepository
    ): PasswordResetUseCases {
        return PasswordResetUseCases(
            resetPassword = ResetPasswordUseCase(userRepository)
        )
    }
}

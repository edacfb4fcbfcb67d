/*
 * Provides the search and discover use-case bundles in Hilt's ViewModelComponent, so view models
 * can inject them. Each unscoped provider builds new use cases from repositories and the event
 * tracker on every request, with no shared state between the two.
 */
package com.fenlerel.games_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserGamesRepository
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.games_domain.use_case.AddGamesToListUseCase
import com.fenlerel.games_domain.use_case.GameDiscoverUseCases
import com.fenlerel.games_domain.use_case.GameSearchUseCase
import com.fenlerel.games_domain.use_case.GameSearchUseCases
import com.fenlerel.games_domain.use_case.TrackGameDiscoverScreenViewedUseCase
import com.fenlerel.games_domain.use_case.TrackGameSearchViewedUseCase

import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object GamesDomainModule {

    /**
     * Arguments are positional in the holder's constructor order: search from the game repository,
     * adding to lists from the user repositories, then screen-view tracking.
     */
    @Provides
    fun provideSearchUseCases(
        gameRepository: GameRepository,
        userGamesRepository: UserGamesRepository,
        loggedInUser: LoggedInUserRepository,
        eventTracker: EventTracker
    ): GameSearchUseCases {
        return GameSearchUseCases(
            GameSearchUseCase(gameRepository),
            AddGamesToListUseCase(loggedInUser, userGamesRepository),
            TrackGameSearchViewedUseCase(eventTracker)
        )
    }

    /**
     * This bundle holds only a screen-viewed tracker, so the event tracker is its only dependency.
     */
    @Provides
    fun provideGameDiscoverUseCases(
        eventTracker: EventTracker
    ) : GameDiscoverUseCases {
        return GameDiscoverUseCases(
            trackScreenViewed = TrackGameDiscoverScreenViewedUseCase(eventTracker)
        )
    }

}

/*
 * Supplies the app-wide NewVersionWalkthroughRouter, built from the UserPreferences and
 * BuildRepository that Hilt injects.
 */
package com.fenlerel.walkthrough_domain.di

import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.repository.BuildRepository
import com.fenlerel.walkthrough_domain.util.NewVersionWalkthroughRouter
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object WalkthroughDomainModule {

    @Singleton
    @Provides
    fun providesNewVersionWalkthroughRouter(
        userPreferences: UserPreferences,
        buildRepository: BuildRepository
    ) : NewVersionWalkthroughRouter = NewVersionWalkthroughRouter(
        userPreferences = userPreferences,
        buildRepository = buildRepository
    )

}

/*
 * Builds the NewVersionUseCases bundle for ViewModels by constructing its three use cases directly
 * from UserPreferences and BuildRepository. Hilt injects only those two dependencies, not the
 * individual use cases.
 */
package com.fenlerel.walkthrough_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.repository.BuildRepository
import com.fenlerel.walkthrough_domain.use_case.NewVersionItemsUseCase
import com.fenlerel.walkthrough_domain.use_case.NewVersionSeenUseCase
import com.fenlerel.walkthrough_domain.use_case.NewVersionUseCases
import com.fenlerel.walkthrough_domain.use_case.ShowPremiumAfterNewVersionUseCase
import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object WalkthroughDomainViewModelModule {
    /**
     * With no scope annotation, each request inside a ViewModelComponent gets a new bundle. The
     * items use case takes only preferences, the premium one only the build repository, and the
     * seen one both.
     */
    @Provides
    fun provideNewVersionUseCases(
        userPreferences: UserPreferences,
        buildRepository: BuildRepository
    ) : NewVersionUseCases = NewVersionUseCases(
        items = NewVersionItemsUseCase(userPreferences),
        newVersionSeen = NewVersionSeenUseCase(userPreferences, buildRepository),
        showPremium = ShowPremiumAfterNewVersionUseCase(buildRepository)
    )
}

/*
 * Builds the paywall's bundle of store use cases for Hilt and installs it in the ViewModel
 * component, so ViewModels can inject it. One provider method takes the purchase repository, the
 * logged-in user repository and the event tracker. It passes each of them only to the use cases
 * that need it, so those use cases share the same repository and tracker objects.
 */
package com.fenlerel.store_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.store_domain.use_case.ProSubscriptionFeaturesUseCase
import com.fenlerel.store_domain.use_case.ProSubscriptionOfferingUseCase
import com.fenlerel.store_domain.use_case.ProSubscriptionPayWallUseCases
import com.fenlerel.store_domain.use_case.RestorePurchasesUseCase
import com.fenlerel.store_domain.use_case.SubscribeToProUseCase
import com.fenlerel.store_domain.use_case.TrackPaywallViewedUseCase
import com.fenlerel.store_domain.use_case.UpdateUserSettingsWithProUseCase

import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object StoreDomainModule {

    /**
     * With no scope annotation on this method, Dagger runs it for every injection, so each
     * ViewModel gets its own bundle and its own use case objects.
     */
    @Provides
    fun provideProSubscriptionPayWallUseCases(
        purchaseRepository: PurchaseRepository,
        loggedInUserRepository: LoggedInUserRepository,
        eventTracker: EventTracker
    ) = ProSubscriptionPayWallUseCases(
        offering = ProSubscriptionOfferingUseCase(purchaseRepository),
        features = ProSubscriptionFeaturesUseCase(loggedInUserRepository),
        subscribe = SubscribeToProUseCase(purchaseRepository, eventTracker),
        trackScreenViewed = TrackPaywallViewedUseCase(eventTracker),
        updateUserSettings = UpdateUserSettingsWithProUseCase(loggedInUserRepository),
        restorePurchases = RestorePurchasesUseCase(purchaseRepository)
    )
}

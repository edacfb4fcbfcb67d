/*
 * Bundles the six paywall use cases so a ViewModel takes one dependency; StoreDomainModule fills
 * every field.
 */
package com.fenlerel.store_domain.use_case

data class ProSubscriptionPayWallUseCases(
    val offering: ProSubscriptionOfferingUseCase,
    val features: ProSubscriptionFeaturesUseCase,
    val subscribe: SubscribeToProUseCase,
    val trackScreenViewed: TrackPaywallViewedUseCase,
    val updateUserSettings: UpdateUserSettingsWithProUseCase,
    val restorePurchases: RestorePurchasesUseCase
)

/*
 * Bundles the five login use cases into one data class, giving each a short property name.
 */
package com.fenlerel.xbox_network_domain.use_case.auth

data class XBNLoginUseCases(
    val authenticate: AuthenticateUseCase,
    val fetchData: FetchXbnDataUseCase,
    val cacheEmail: CacheExtractedEmailUseCase,
    val trackScreenViewed: TrackLoginViewedUseCase,
    val trackResult: TrackLoginResultUseCase
)

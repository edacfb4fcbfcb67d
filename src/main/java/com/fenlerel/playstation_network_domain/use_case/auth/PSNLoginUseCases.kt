/*
 * Bundles the three PSN login use cases into one value.
 */
package com.fenlerel.playstation_network_domain.use_case.auth

data class PSNLoginUseCases(
    val authenticate: Authenticate,
    val fetchUser: FetchUser,
    val cacheEmail: CacheExtractedEmailUseCase,
)

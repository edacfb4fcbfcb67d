/*
 * Bundles the Steam login use case into a single holder object.
 */
package com.fenlerel.steam_network_domain.use_case.login

data class SteamLoginUseCases (
    val login: SteamLoginUseCase
)

/*
 * Bundles the hidden-trophy prompt read and write and the reveal use case into one injectable
 * value.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

data class PSNTrophyDetailsUseCases(
    val hasUserSeenHiddenTrophiesPrompt: HasUserSeenHiddenTrophiesPromptUseCase,
    val useHasSeenHiddenTrophiesPrompt: SetUseHasSeenHiddenTrophiesPromptUseCase,
    val revealAllHiddenTrophies: RevealAllHiddenTrophiesUseCase,
)

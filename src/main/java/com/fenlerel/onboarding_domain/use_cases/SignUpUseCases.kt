/*
 * Groups the sign-up flow's use cases into one data class, so a caller can take them as a single
 * dependency; it holds references only and adds no behaviour.
 */
package com.fenlerel.onboarding_domain.use_cases

data class SignUpUseCases(
    val downloadAvatar: DownloadAvatarUseCase,
    val signUp: SignUpUseCase,
    val signUpWithGoogle: SignUpWithGoogleUseCase,
    val saveAvatar: SaveAvatarUseCase,
    val updateDisplaySettings: UpdateDisplaySettingsForInterestsUseCase,
    val psnEmail: PsnEmailUseCase,
    val xbnEmail: XbnEmailUseCase,
    val matchServiceGames: MatchServiceGamesUseCase,
    val createConnections: CreateConnectionsUseCase,
    val trackPageViewed: TrackSignUpPageViewedUseCase,
    val trackSignUpSuccess: TrackSignUpCompletedUseCase
)

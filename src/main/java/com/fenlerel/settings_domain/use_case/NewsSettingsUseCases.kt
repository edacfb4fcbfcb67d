/*
 * Bundles reading news publisher settings and toggling a publisher into one value.
 */
package com.fenlerel.settings_domain.use_case

data class NewsSettingsUseCases(
    val settings: NewsPublisherSettingsUseCase,
    val togglePublisher: ToggleNewsPublisherSettingUseCase
)

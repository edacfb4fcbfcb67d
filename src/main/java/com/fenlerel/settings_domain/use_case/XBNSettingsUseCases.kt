/*
 * Groups the XBN settings use cases so that callers receive them as one value.
 */
package com.fenlerel.settings_domain.use_case

data class XBNSettingsUseCases(
    val settings: XBNSettingsValuesUseCase,
    val language: XBNLanguageUseCase,
    val layoutSettings : XBNLayoutSettingsUseCase,
    val save: SaveXbnSettingsUseCase,
)

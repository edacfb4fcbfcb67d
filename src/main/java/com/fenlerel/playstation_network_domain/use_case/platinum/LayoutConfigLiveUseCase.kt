/*
 * Exposes the platinum list layout config as LiveData taken straight from the settings repository,
 * so observers can follow changes; the value may be null.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class LayoutConfigLiveUseCase (private val settingsRepository: SettingsRepository) {
    operator fun invoke(): LiveData<PSNPlatinumsListLayoutConfig?> {
        return settingsRepository.psnPlatinumLayoutConfigLive()
    }
}

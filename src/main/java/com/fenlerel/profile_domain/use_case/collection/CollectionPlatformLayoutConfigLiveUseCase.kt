/*
 * Exposes observable list display settings for a platform's collection screen, read from the
 * settings repository.
 */
package com.fenlerel.profile_domain.use_case.collection

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class CollectionPlatformLayoutConfigLiveUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(platform: Platform): LiveData<ListDisplayConfig?> {
        // Each platform supplies its own layout key, so layouts are stored per platform, and the
        // observed value may be null.
        return settingsRepository.displayConfigLive(platform.collectionLayoutKey)
    }
}

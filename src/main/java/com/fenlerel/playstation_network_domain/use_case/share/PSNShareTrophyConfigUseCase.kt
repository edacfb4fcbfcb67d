/*
 * Loads the saved share-trophy config and corrects its layout when that layout's artwork
 * requirement disagrees with whether the game has artwork.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.artwork
import com.fenlerel.psn_domain.model.share.PSNShareTrophyConfig
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout

class PSNShareTrophyConfigUseCase(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(game: PSNGame): PSNShareTrophyConfig {
        val config = settingsRepository.localUserSettings()
            .psnShareTrophyConfig

        val hasArtwork = game.images.artwork() != null
        when {
            // A saved artwork layout for a game without artwork becomes NO_ARTWORK_VERTICAL;
            // layouts that already match are kept as saved.
            config.layout.requiresArtwork && !hasArtwork -> {
                config.layout = PSNShareTrophyLayout.NO_ARTWORK_VERTICAL
            }
            !config.layout.requiresArtwork && hasArtwork -> {
                config.layout = PSNShareTrophyLayout.ARTWORK_VERTICAL
            }
        }

        // The adjusted layout is only returned here, not cached; saving goes through the cache use
        // case.
        return config
    }
}

/*
 * Picks the share image URL: a non-blank logo URL first, else the game's icon URL, else empty.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.logo

class PSNShareTrophyLogoUrlUseCase {
    operator fun invoke(game: PSNGame): String {
        val logo = game.images.logo()

        return logo?.url?.takeIf { it.isNotBlank() }
            ?: game.iconUrl.orEmpty()
    }
}

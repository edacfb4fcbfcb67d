/*
 * Returns the portrait layout setting for the platinum list, read synchronously from whichever
 * user repository is passed in.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.repository.UserRepository

class PlatinumsLayoutUseCase {
    operator fun invoke(
        user: UserRepository
    ): PSNPlatinumsListLayoutConfig {
        // Only the portrait layout is read; the landscape setting is ignored here.
        val config = user.settings().listDisplaySettings.psnPlatinumListLayoutPortrait
        return config
    }
}

/*
 * Turns on showing hidden PSN trophies in the logged-in user's display settings and saves the
 * change without waiting.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RevealAllHiddenTrophiesUseCase(
    private val user: LoggedInUserRepository,
) {
    operator fun invoke() {
        val settings = user.settings().displaySettings

        if (!settings.showHiddenPsnTrophies) {
            settings.showHiddenPsnTrophies = true

            // This is fire-and-forget on the IO dispatcher. invoke returns before the update
            // finishes, and any failure is not reported to the caller.
            GlobalScope.launch(Dispatchers.IO) {
                user.updateDisplaySettings(settings)
            }
        }
    }
}

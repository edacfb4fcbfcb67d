/*
 * Passes on the repository's live map of presences, keyed by string, unchanged, so observers can
 * watch presence changes.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

import androidx.lifecycle.LiveData
import com.fenlerel.psn_domain.model.friend.PSNPresence
import com.fenlerel.psn_domain.repository.PSNFriendRepository

class ObservePsnPresencesUseCase(
    private val repository: PSNFriendRepository
) {
    operator fun invoke(): LiveData<Map<String, PSNPresence>> = repository.presencesLive()
}

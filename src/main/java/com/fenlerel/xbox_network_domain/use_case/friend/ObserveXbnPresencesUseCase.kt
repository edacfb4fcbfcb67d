/*
 * Exposes friend presences from the repository as LiveData keyed by string; unlike the friends
 * observer, this call does not suspend.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.user.XBNPresence
import com.fenlerel.xbn_domain.repository.XBNFriendRepository

class ObserveXbnPresencesUseCase(private val repository: XBNFriendRepository) {
    operator fun invoke(): LiveData<Map<String, XBNPresence>> = repository.presencesLive()
}

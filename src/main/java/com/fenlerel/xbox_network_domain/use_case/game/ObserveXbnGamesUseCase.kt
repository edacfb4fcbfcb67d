/*
 * Gives callers the repository's live games list, so they can observe updates instead of querying
 * again.
 */
package com.fenlerel.xbox_network_domain.use_case.game

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNGameRepository

class ObserveXbnGamesUseCase(
    private val repository: XBNGameRepository
) {

    operator fun invoke(): LiveData<List<XBNGame>> {
        return repository.gamesLive()
    }

}

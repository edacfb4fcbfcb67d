/*
 * Exposes the list of XBN games that have emeralds as LiveData, taken unchanged from the XBN
 * emerald repository for observers.
 */
package com.fenlerel.profile_domain.use_case.user

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

class ObserveXbnAwardsUseCase(
   private val xbnEmeraldsRepository: XBNEmeraldRepository
) {
    operator fun invoke(
    ): LiveData<List<XBNGame>> {
        return xbnEmeraldsRepository.gamesWithEmeraldsLive()
    }
}

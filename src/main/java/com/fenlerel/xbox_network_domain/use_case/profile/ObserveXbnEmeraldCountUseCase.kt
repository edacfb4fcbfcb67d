/*
 * Exposes the repository's emerald count as LiveData, passing it through with no transformation of
 * its own.
 */
package com.fenlerel.xbox_network_domain.use_case.profile

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

class ObserveXbnEmeraldCountUseCase(
    private val xbnEmeraldRepository: XBNEmeraldRepository,
) {
    operator fun invoke(): LiveData<Int> = xbnEmeraldRepository.emeraldCountLive()
}

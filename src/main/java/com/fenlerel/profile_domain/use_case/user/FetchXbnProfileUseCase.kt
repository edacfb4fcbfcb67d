/*
 * Looks up an XBN profile by xuid and gamer tag, returning null instead of the failure whenever
 * the repository call fails.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNUserRepository

class FetchXbnProfileUseCase(
    private val repository: XBNUserRepository
) {
    suspend operator fun invoke(
        xuid: String,
        gamerTag: String,
    ): XBNUser? {
        return repository.fetchProfile(
            xuid, gamerTag
        ).getOrNull()
    }
}

/*
 * Fetches a user's emeralds from the emerald repository and returns its Result unchanged, so
 * callers must handle failure themselves.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository

class FetchEmeraldsUseCase(
    private val repository: XBNEmeraldRepository
) {
    suspend operator fun invoke(userId: String): Result<List<XBNEmerald>> = repository.fetchEmeralds(userId)
}

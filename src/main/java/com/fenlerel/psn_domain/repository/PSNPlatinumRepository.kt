/*
 * Lists platinums and gives the platinum number for one game id.
 */
package com.fenlerel.psn_domain.repository

import com.fenlerel.psn_domain.model.platinum.PSNPlatinum

interface PSNPlatinumRepository {
    suspend fun platinums(): List<PSNPlatinum>
    suspend fun platinumNumber(gameId: String): Int
}

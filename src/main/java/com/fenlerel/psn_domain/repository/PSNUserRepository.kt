/*
 * Fetches or updates a user online and reads the stored user back, either as LiveData or directly,
 * and either read may give null.
 */
package com.fenlerel.psn_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.psn_domain.model.user.PSNUser

interface PSNUserRepository {
    // ONLINE DATA
    suspend fun fetchUser(accountId: String): Result<PSNUser>
    suspend fun updateUser(accountId: String, uuid: String): Result<PSNUser>

    // ROOM DATA
    fun cachedUserLive(accountId: String): LiveData<PSNUser?>
    fun cachedUserSync(accountId: String): PSNUser?
}

/*
 * Declares user account operations: authenticating with a token pair, fetching a profile with or
 * without caching, and reading a cached user either synchronously or as nullable LiveData.
 */
package com.fenlerel.xbn_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.user.XBNUser

interface XBNUserRepository {
    suspend fun authenticate(accessToken: String, refreshToken: String): Result<XBNUser>
    suspend fun fetchProfile(xuid: String, gamerTag: String): Result<XBNUser>
    suspend fun fetchAndCacheProfile(xuid: String, gamerTag: String)
    fun cachedUserSync(xuid: String): XBNUser?
    fun cachedUserLive(xuid: String): LiveData<XBNUser?>
}

/*
 * Keeps AreaX users in a local DAO cache and reaches the remote UserApi for reads, updates,
 * account deletion and password reset. Network users are converted with toUser and stored with
 * toEntity, while getUser reads only the cache. The Result-returning calls treat non-2xx responses
 * and thrown exceptions alike as failures. Successful writes carry an empty string, not a payload.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toUser
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqDeleteUser
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqResetPassword
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqUpdateUser
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_storage.dao.user.UserDataDao

class AreaXUserRepositoryImpl(
    private val userDao: UserDataDao,
    private val api: UserApi
): AreaXUserRepository {
    override suspend fun cacheUser(user: AreaXUser) {
        userDao.insert(user.toEntity())
    }

    override suspend fun getUser(userId: String): AreaXUser? {
        return userDao.get(userId)?.toUser()
    }

    override suspend fun fetchAndCache(userId: String) {
        try {
            // Returns early without touching the cache when the body is null, so success here
            // rests on the body alone, not on isSuccessful.
            val user = api.user(userId).body()?.toUser() ?: return
            // The cached copy is read before it is overwritten so its premium tier can still be
            // compared.
            val cachedUser = getUser(userId)

            // Keep a locally known PRO tier when the server copy doesn't report it
            if (cachedUser?.premiumTier == PremiumTier.PRO) {
                user.premiumTier = PremiumTier.PRO
            }

            // Any exception from the API or the DAO is swallowed, so the caller cannot tell
            // whether the cache was refreshed.
            userDao.insert(user.toEntity())
        } catch (_: Exception) {}
    }

    override suspend fun fetch(userId: String): Result<AreaXUser> {
        return try {
            val response = api.user(userId)

            val user = response.body()?.toUser()
            // Success needs both a 2xx status and a non-null mapped body. Otherwise a bare
            // Exception with no message is returned.
            if (response.isSuccessful && user != null) Result.success(user)
            else Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun saveUser(user: AreaXUser): Result<Any> {
        return try {
            // If the user came from the cache, a PRO tier kept by fetchAndCache is sent back to
            // the server here.
            val request = ReqUpdateUser(
                id = user.id,
                username = user.username,
                psnAccountId = user.psnUserId,
                xbnXuid = user.xbnXuid,
                xbnGamertag = user.xbnGamertag,
                steamId = user.steamId,
                avatarId = user.avatarId,
                premiumTier = user.premiumTier.value
            )
            val response = api.updateUser(request)
            if (response.isSuccessful) Result.success("")
            else Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteUser(
        userId: String,
        password: String,
        googleToken: String,
        appleToken: String
    ): Result<Any> {
        return try {
            val request = ReqDeleteUser(
                userId,
                password,
                googleToken,
                appleToken,
            )
            // The response body is ignored, and only the HTTP status decides the result.
            val response = api.deleteUser(request)
            if (response.isSuccessful) Result.success("")
            else Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun resetPassword(email: String, password: String): Result<Any> {
        return try {
            val request = ReqResetPassword(
                email,
                password,
            )
            // As with saveUser and deleteUser, success yields an empty string, so callers must not
            // expect data from it.
            val response = api.resetPassword(request)
            if (response.isSuccessful) Result.success("")
            else Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

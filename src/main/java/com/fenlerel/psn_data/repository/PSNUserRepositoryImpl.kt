/*
 * Fetches a PSN user profile and its trophy summary from the API, either storing them through the
 * user, trophy-summary and avatar DAOs or returning them without caching, and reads stored users
 * back as a plain value or as LiveData. Both write and read paths map the rows back into the
 * domain user model. updateUser only writes once both network responses have produced entities.
 */
package com.fenlerel.psn_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_networking.endpoints.psn.PSNUserApi
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao
import com.fenlerel.psn_data.mapper.user.toAvatarEntities
import com.fenlerel.psn_data.mapper.user.toEntity
import com.fenlerel.psn_data.mapper.user.toUser
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.repository.PSNUserRepository

class PSNUserRepositoryImpl(
    private val api: PSNUserApi,
    private val userDao: PSNUserDao,
    private val trophySummaryDao: PSNUserTrophySummaryDao,
    private val avatarDao: PSNUserAvatarDao
) : PSNUserRepository {
    /**
     * Returns on the first unsuccessful or unmappable response, so nothing is stored unless both
     * the user and the trophy summary mapped. The user row is then inserted before the summary and
     * avatars.
     */
    override suspend fun updateUser(accountId: String, uuid: String): Result<PSNUser> {
        return try {
            val userResponse = api.user(accountId)
            val user = userResponse.body()
            val userEntity = user?.toEntity(accountId, uuid)
            if (!userResponse.isSuccessful || userEntity == null) {
                return Result.failure(Exception(""))
            }

            val summaryResponse = api.trophySummary(accountId)
            val summary = summaryResponse.body()
            val summaryEntity = summary?.toEntity(accountId)
            if (!summaryResponse.isSuccessful || summaryEntity == null) {
                return Result.failure(Exception(""))
            }

            // Avatar rows are keyed by the profile's online ID from the mapped entity, not by the
            // account ID used for the other rows.
            val avatarEntities = user?.toAvatarEntities(userEntity.onlineId) ?: emptyList()
            userDao.insert(userEntity)
            trophySummaryDao.insert(summaryEntity)
            if (avatarEntities.isNotEmpty()) {
                avatarDao.insertAvatars(avatarEntities)
            }

            Result.success(
                userEntity.toUser(summaryEntity, avatarEntities)
            )
        } catch (e: Exception) {
            // Any thrown exception, from the network or from an insert, becomes a failure result
            // instead of propagating to the caller.
            Result.failure(e)
        }
    }

    override fun cachedUserSync(accountId: String): PSNUser? {
        val relationship = userDao.userSync(accountId)
        return relationship?.toUser()
    }

    /**
     * Maps each emission of the DAO's LiveData, so observers receive null while no row exists for
     * the account.
     */
    override fun cachedUserLive(accountId: String): LiveData<PSNUser?> {
        return userDao.userLive(accountId).map { relationship ->
            relationship?.toUser()
        }
    }

    /**
     * Writes nothing to storage. Only a null user body fails immediately; a missing trophy summary
     * is passed on to the mapper, whose null result is turned into a failure.
     */
    override suspend fun fetchUser(accountId: String): Result<PSNUser> {
        return try {
            val user = api.user(accountId).body() ?: return Result.failure(Exception(""))
            val trophySummary = api.trophySummary(accountId).body()

            val psnUser = user.toUser(accountId, trophySummary)
            if (psnUser != null) {
                Result.success(psnUser)
            } else {
                Result.failure(Exception(""))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

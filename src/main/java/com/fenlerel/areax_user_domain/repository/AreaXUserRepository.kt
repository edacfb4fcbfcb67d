package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.user.AreaXUser

/**
 * Retrieval of AreaX user data.
 */
interface AreaXUserRepository {

    /**
     * Saves user data.
     */
    suspend fun saveUser(user: AreaXUser): Result<Any>

    /**
     * Fetches an AreaX user by [userId] and returns the result.
     */
    suspend fun fetch(userId: String): Result<AreaXUser>

    /**
     * Fetches an AreaX user by [userId] and stores it in cache.
     */
    suspend fun fetchAndCache(userId: String)

    /**
     * Returns the user with the provided [userId].
     */
    suspend fun getUser(userId: String): AreaXUser?

    /**
     * Caches an AreaX user.
     */
    suspend fun cacheUser(user: AreaXUser)

    /**
     * Deletes a user with the provided values.
     */
    suspend fun deleteUser(
        userId: String,
        password: String,
        googleToken: String,
        appleToken: String
    ): Result<Any>

    /**
     * Initiates a password reset for the user with the provided [email].
     */
    suspend fun resetPassword(email: String, password: String): Result<Any>
}

package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User

/**
 * A contract for storing and managing the logged in user and settings in memory cache.
 */
interface LoggedInUserInMemoryCache {

    /**
     * Returns the stored user.
     */
    fun user(): User?

    /**
     * Stores the user.
     */
    fun setUser(user: User?)

    /**
     * Return the stored settings.
     */
    fun settings(): UserSettings?

    /**
     * Set the stored settings.
     */
    fun setSettings(settings: UserSettings)

    /**
     * Clears the stored values.
     */
    fun clearCache()
}

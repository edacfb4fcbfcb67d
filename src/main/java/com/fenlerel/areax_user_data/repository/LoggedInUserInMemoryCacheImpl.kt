/*
 * Keeps the logged-in user and their settings in memory in two nullable fields with plain getters
 * and setters. clearCache resets both to null, and nothing synchronizes access.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache

class LoggedInUserInMemoryCacheImpl : LoggedInUserInMemoryCache {
    private var cachedSettings: UserSettings? = null
    private var cachedUser: User? = null
    override fun user(): User? = cachedUser
    override fun setUser(user: User?) {
        cachedUser = user
    }
    override fun settings(): UserSettings? = cachedSettings
    /**
     * Settings cannot be nulled through this setter, unlike setUser; only clearCache resets them.
     */
    override fun setSettings(settings: UserSettings) {
        cachedSettings = settings
    }
    override fun clearCache() {
        cachedUser = null
        cachedSettings = null
    }
}

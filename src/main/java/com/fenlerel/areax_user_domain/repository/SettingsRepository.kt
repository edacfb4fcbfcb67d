/*
 * Declares access to a user's settings, including fetching, reading and caching UserSettings and
 * LocalUserSettings. Suspend updates for each settings area all report through Result<Any>. UI
 * reads come as LiveData, either keyed by list id or for the platinum layout.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfigType
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.game_domain.model.game.Platform

interface SettingsRepository {

    /**
     * fetch wraps the outcome in Result, while getSettings returns UserSettings directly and gives
     * callers no failure value.
     */
    suspend fun fetch(userId: String): Result<UserSettings>

    suspend fun getSettings(userId: String): UserSettings

    /**
     * LocalUserSettings is cached and read without suspend, unlike UserSettings, whose
     * cacheSettings is suspend.
     */
    fun cacheLocalUserSettings(settings: LocalUserSettings)
    fun localUserSettings(): LocalUserSettings

    suspend fun fetchAndCache(userId: String)
    suspend fun cacheSettings(settings: UserSettings)

    /**
     * Every display update takes settingsId and userId. This one picks its target by
     * ListDisplayConfigType, while the collection and completed variants below pick theirs by
     * Platform.
     */
    suspend fun updateListDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        type: ListDisplayConfigType
    ): Result<Any>

    suspend fun updateCollectionDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        platform: Platform
    ): Result<Any>

    suspend fun updateCompletedDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        platform: Platform
    ): Result<Any>

    suspend fun updateNotificationSettings(settings: NotificationSettings, userId: String): Result<Any>

    suspend fun updateDisplaySettings(settings: DisplaySettings, userId: String): Result<Any>

    /**
     * The platinum update takes one ListDisplayConfig together with separate portrait and
     * landscape layout configs.
     */
    suspend fun updatePsnPlatinumsListDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        portraitConfig: PSNPlatinumsListLayoutConfig,
        landscapeConfig: PSNPlatinumsListLayoutConfig
    ): Result<Any>

    fun displayConfigLive(listId: String): LiveData<ListDisplayConfig?>
    fun psnPlatinumLayoutConfigLive(): LiveData<PSNPlatinumsListLayoutConfig?>
}

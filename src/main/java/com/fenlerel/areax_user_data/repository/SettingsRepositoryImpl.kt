/*
 * Keeps a user's settings in sync across the server (SettingsApi), several DAOs for server-backed
 * settings, and a JSON string in UserPreferences for device-local settings. Reads build
 * UserSettings from the DAOs, falling back to defaults for each section. Writes send the change to
 * the API and then cache a copy locally. List-display updates all end in
 * saveUpdatedListDisplaySettings, which sends one key/value pair and stores whatever full settings
 * the server returns. The LiveData methods map DAO streams to domain models for observers.
 */
package com.fenlerel.areax_user_data.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.fenlerel.areax_user_data.mapper.settings.toConfig
import com.fenlerel.areax_user_data.mapper.settings.toDisplaySettings
import com.fenlerel.areax_user_data.mapper.settings.toEntity
import com.fenlerel.areax_user_data.mapper.settings.toListDisplayConfig
import com.fenlerel.areax_user_data.mapper.settings.toListDisplaySettings
import com.fenlerel.areax_user_data.mapper.settings.toNotificationSettings
import com.fenlerel.areax_user_data.mapper.settings.toRaw
import com.fenlerel.areax_user_data.mapper.settings.toRequest
import com.fenlerel.areax_user_data.mapper.settings.toRsp
import com.fenlerel.areax_user_data.mapper.settings.toRspListDisplayConfig
import com.fenlerel.areax_user_data.mapper.settings.toSettings
import com.fenlerel.areax_user_data.model.settings.LocalUserSettingsRaw
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfigType
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.LocalUserSettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.dto.request.areax.settings.ReqSaveListDisplaySettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspPlatinumsListDisplayConfigs
import com.fenlerel.core_networking.endpoints.areax.SettingsApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao
import com.fenlerel.game_domain.model.game.Platform

/**
 * profileLayoutDao, listDisplayConfigDao and psnPlatinumLayoutConfigDao are only written together
 * with their parent settings entity; here they are read only through their live queries.
 */
class SettingsRepositoryImpl(
    private val api: SettingsApi,
    private val userPreferences: UserPreferences,
    private val displayDao: DisplaySettingsDao,
    private val listDisplayDao: ListDisplaySettingsDao,
    private val notificationsDao: NotificationSettingsDao,
    private val profileLayoutDao: UserProfileLayoutSettingsDao,
    private val listDisplayConfigDao: ListDisplayConfigDao,
    private val psnPlatinumLayoutConfigDao: PSNPlatinumsListDisplayConfigDao
) : SettingsRepository {

    /**
     * Each section falls back on its own, so a user with a stored display row but no notification
     * row gets real display settings next to NotificationSettings.default(userId). Nothing is
     * fetched from the network.
     */
    override suspend fun getSettings(userId: String): UserSettings {
        val displaySettings = displayDao.settings(userId)?.toDisplaySettings() ?: DisplaySettings.default(userId)
        val notificationSettings = notificationsDao.settings(userId)?.toNotificationSettings() ?: NotificationSettings.default(userId)
        val listDisplaySettings = listDisplayDao.settings(userId)?.toListDisplaySettings() ?: ListDisplaySettings.default(userId)
        return UserSettings(
            displaySettings = displaySettings,
            notificationSettings = notificationSettings,
            listDisplaySettings = listDisplaySettings
        )
    }

    /**
     * One UserSettings becomes six inserts: the display entity also carries profile layout
     * settings, and the list display entity also carries layouts and platinum layout configs, each
     * going to its own DAO. If an insert throws, the exception reaches the caller and the earlier
     * inserts stay written.
     */
    override suspend fun cacheSettings(settings: UserSettings) {
        val displayEntity = settings.displaySettings.toEntity()
        val notificationEntity = settings.notificationSettings.toEntity()
        val listDisplayEntity = settings.listDisplaySettings.toEntity()

        displayDao.insert(displayEntity.data)
        profileLayoutDao.insertSettings(displayEntity.profileSettings)
        notificationsDao.insert(notificationEntity)
        listDisplayDao.insert(listDisplayEntity.data)
        listDisplayConfigDao.insert(listDisplayEntity.layouts)
        psnPlatinumLayoutConfigDao.insert(listDisplayEntity.platinumsListLayoutConfigs)
    }

    /**
     * Errors are swallowed here: a non-successful response or null body leaves the cache unchanged
     * without a trace, and thrown exceptions are only logged, so callers cannot tell whether the
     * cache was refreshed.
     */
    override suspend fun fetchAndCache(userId: String) {
        try {
            val response = api.settings(userId)
            // Retrofit's body() is null for error responses, so settings is also null then and the
            // isSuccessful check below fails as well.
            val settings = response.body()?.toSettings(userId)

            if (response.isSuccessful && settings != null) {
                cacheSettings(settings)
            }
        } catch (e: Exception) {
            Log.d("API FAILED", "Failed to fetch user settings")
        }
    }

    /**
     * Makes the same request as fetchAndCache but leaves the cache alone. An unsuccessful response
     * and a null body both become a failure with a message-less Exception, which callers can tell
     * apart only from a thrown exception passed through below.
     */
    override suspend fun fetch(userId: String): Result<UserSettings> {
        return try {
            val response = api.settings(userId)
            val settings = response.body()?.toSettings(userId)

            if (response.isSuccessful && settings != null) {
                Result.success(settings)
            } else {
                Result.failure(
                    Exception()
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A missing string, a Moshi parse error, a null parse result or an exception while mapping all
     * yield LocalUserSettings.default. The inner catch covers parsing and the outer catch covers
     * toSettings.
     */
    override fun localUserSettings(): LocalUserSettings {
        val localSettingsJson = userPreferences.localSettingsJson() ?: return LocalUserSettings.default

        return try {
            val raw = try {
                JsonParser.moshi.adapter(LocalUserSettingsRaw::class.java)
                    .fromJson(localSettingsJson)
            } catch (e: Exception) {
                null
            }

            raw?.toSettings() ?: LocalUserSettings.default
        } catch (e: Exception) {
            LocalUserSettings.default
        }
    }


    override fun cacheLocalUserSettings(settings: LocalUserSettings) {
        try {
            val json = JsonParser.toJson(settings.toRaw())
            // A null result from toJson is stored as an empty string rather than keeping the old
            // value; if serialisation throws, the preferences are left unchanged.
            userPreferences.setLocalSettingsJson(json ?: "")
        } catch (e: Exception) {
            return
        }
    }

    /**
     * The caller's settings are stored locally before the request is sent, so the local copy
     * changes even if the request then fails; no rollback happens. On success, the server's
     * version overwrites that copy, so the server's values win.
     */
    override suspend fun updateDisplaySettings(settings: DisplaySettings, userId: String): Result<Any> {
        return try {
            // Cache
            val localEntity = settings.toEntity()
            displayDao.insert(localEntity.data)
            profileLayoutDao.insertSettings(localEntity.profileSettings)

            val response = api.saveDisplaySettings(settings.toRequest(userId))
            val dbEntity = response.body()?.toDisplaySettings()?.toEntity()

            if (!response.isSuccessful || dbEntity == null) {
                Result.failure(Exception())
            } else {
                // Store the settings returned by the server
                displayDao.insert(dbEntity.data)
                profileLayoutDao.insertSettings(dbEntity.profileSettings)
                Result.success("")
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateNotificationSettings(settings: NotificationSettings, userId: String): Result<Any> {
        return try {
            // Unlike display settings, the cache is written only after a successful response, and
            // it stores the caller's settings, since the response body is never read.
            val response = api.saveNotificationSettings(settings.toRequest(userId))

            if (!response.isSuccessful) {
                Result.failure(Exception())
            } else {
                notificationsDao.insert(settings.toEntity())
                Result.success("")
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateListDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        type: ListDisplayConfigType
    ): Result<Any> {
        // A serialisation failure returns before any network call. type.key picks which
        // list-display setting the JSON replaces.
        val json = listDisplaySettingsJson(listDisplayConfig) ?: return Result.failure(Exception())
        return saveUpdatedListDisplaySettings(
            settingsId = settingsId,
            userId = userId,
            key = type.key,
            value = json
        )
    }

    override suspend fun updateCollectionDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        platform: Platform
    ): Result<Any> {
        // The collections setting holds one map for all platforms, so the whole map is rebuilt
        // from the cached or default settings with one entry replaced. For example, with cached
        // configs for platforms P1 and P2, updating P2 sends P1's cached config together with the
        // new P2 config.
        val entity = listDisplayDao.settings(userId)?.toListDisplaySettings()
            ?: ListDisplaySettings.default(userId)

        val updatedCollectionConfigs = entity.collectionLayouts.toMutableMap()
        updatedCollectionConfigs[platform] = listDisplayConfig

        val json = collectionDisplayConfigsJson(updatedCollectionConfigs) ?: return Result.failure(Exception())
        val key = ListDisplayConfigType.COLLECTIONS.key
        return saveUpdatedListDisplaySettings(
            settingsId = settingsId,
            userId = userId,
            key = key,
            value = json
        )
    }

    override suspend fun updateCompletedDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        platform: Platform
    ): Result<Any> {
        // This is the same read-modify-write as for collections, but on completedLayouts under the
        // COMPLETED key. Stale cached entries for other platforms are sent back as they are.
        val entity = listDisplayDao.settings(userId)?.toListDisplaySettings()
            ?: ListDisplaySettings.default(userId)

        val completedConfigs = entity.completedLayouts.toMutableMap()
        completedConfigs[platform] = listDisplayConfig

        val json = collectionDisplayConfigsJson(completedConfigs) ?: return Result.failure(Exception())
        val key = ListDisplayConfigType.COMPLETED.key
        return saveUpdatedListDisplaySettings(
            settingsId = settingsId,
            userId = userId,
            key = key,
            value = json
        )
    }

    override suspend fun updatePsnPlatinumsListDisplaySettings(
        settingsId: String,
        userId: String,
        listDisplayConfig: ListDisplayConfig,
        portraitConfig: PSNPlatinumsListLayoutConfig,
        landscapeConfig: PSNPlatinumsListLayoutConfig
    ): Result<Any> {
        // Portrait and landscape layouts are serialised into one JSON string first, which is then
        // passed as layoutJson when the list config is converted. If this serialisation throws,
        // that exception itself is returned as the failure.
        val value = try {
            JsonParser.toJson(
                RspPlatinumsListDisplayConfigs(
                    portrait = portraitConfig.toRsp(),
                    landscape = landscapeConfig.toRsp()
                )
            )
        } catch (exception: Exception) {
            return Result.failure(exception)
        }
        val json = listDisplaySettingsJson(
            config = listDisplayConfig,
            layoutJson = value
        ) ?: return Result.failure(Exception())
        val key = ListDisplayConfigType.PSN_PLATINUMS.key
        return saveUpdatedListDisplaySettings(
            settingsId = settingsId,
            userId = userId,
            key = key,
            value = json
        )
    }

    override fun psnPlatinumLayoutConfigLive(): LiveData<PSNPlatinumsListLayoutConfig?> {
        // Only portrait rows count: null entries and landscape rows are dropped, and the first
        // remaining row wins. With none left, a default config is emitted, so each mapped value is
        // non-null.
        return psnPlatinumLayoutConfigDao.configsLive().map { configs ->
            configs.filterNotNull().filterNot { it.isLandscape }.map { it.toConfig() }.firstOrNull() ?: PSNPlatinumsListLayoutConfig()
        }
    }

    override fun displayConfigLive(listId: String): LiveData<ListDisplayConfig?> {
        // Emits null while no config row exists for listId.
        return listDisplayConfigDao.liveListConfig(listId).map { it?.toListDisplayConfig() }
    }

    /**
     * Every list-display update ends here. The server's response holds the full list display
     * settings, which replace the local settings, layouts and platinum layout rows. Unlike
     * updateDisplaySettings, nothing is cached before the request.
     */
    private suspend fun saveUpdatedListDisplaySettings(
        settingsId: String,
        userId: String,
        key: String,
        value: String
    ): Result<Any> {
        return try {
            val request = ReqSaveListDisplaySettings(
                userId = userId,
                // A blank settings id is sent as null
                settingsId = settingsId.ifBlank { null },
                settingKey = key,
                settingValue = value
            )

            val response = api.saveListDisplaySettings(request)
            // The body is mapped before the success check, so a null body also ends in failure.
            val dbEntity = response.body()?.toListDisplaySettings(userId)?.toEntity()

            if (dbEntity == null || !response.isSuccessful) {
                Result.failure(Exception())
            } else {
                // Store the settings returned by the server
                listDisplayDao.insert(dbEntity.data)
                listDisplayConfigDao.insert(dbEntity.layouts)
                psnPlatinumLayoutConfigDao.insert(dbEntity.platinumsListLayoutConfigs)
                Result.success("")
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns null instead of throwing, so callers turn serialisation errors into Result.failure
     * with an elvis return. Only the platinum path passes layoutJson.
     */
    private fun listDisplaySettingsJson(config: ListDisplayConfig, layoutJson: String? = null): String? {
        return try {
            val json = JsonParser.toJson(config.toRspListDisplayConfig(layoutJson))
            json
        } catch (ex: Exception) {
            null
        }
    }

    private fun collectionDisplayConfigsJson(collection: Map<Platform, ListDisplayConfig>): String? {
        val configMap = mutableMapOf<Any?, Any?>()
        // Each config is serialised once only as a check, and configs that fail are left out, so
        // the sent map can have fewer platforms than were given. The map stores the response
        // object keyed by platform.value, not the test string, and the whole map is serialised
        // once at the end.
        collection.forEach { (platform, config) ->
            val json = listDisplaySettingsJson(config)

            if (json != null) {
                configMap[platform.value] = config.toRspListDisplayConfig(listLayout = null)
            }
        }

        return try {
            return JsonParser.toJson(configMap)
        } catch (ex: Exception) {
            null
        }
    }
}

/*
 * Stores, reads and removes a user's settings by splitting a UserSettings into display,
 * notification, list display, list layout and profile layout parts, each written through its own
 * DAO. Most methods launch a coroutine on Dispatchers.IO, run their DAO calls one after another,
 * then call the handler on that IO thread. insertSync and getSettingsSync do the same work on the
 * caller's thread. Profile layouts are handled through the display settings' data id rather than
 * as objects. Reads rebuild a UserSettings from three fetches and fill in defaults for any part
 * that is missing.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos

import com.valnonix.benjaminwordsworth.area_x.interfaces.UserSettingsCache
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsRepo (
    private val displaySettingsDao: DisplaySettingsDao,
    private val notificationSettingsDao: NotificationSettingsDao,
    private val listDisplaySettingsDao: ListDisplaySettingsDao,
    private val listConfigsDao: ListDisplayConfigDao,
    private val profileLayoutSettingsDao: UserProfileLayoutSettingsDao
) : UserSettingsCache {
    /**
     * Takes all five DAOs from Database, while the primary constructor lets other DAO instances be
     * passed in.
     */
    constructor() : this(
        Database.getDisplaySettingsDao(),
        Database.getNotificationSettingsDao(),
        Database.getListDisplaySettingsDao(),
        Database.getListDisplayConfigDao(),
        Database.getProfileLayoutSettingsDao()
    )

    /*
     INSERTS
     */

    override fun insert(settings: UserSettings, handler: () -> Unit) {
        // The handler runs only after all five DAO calls have returned, and it runs on the IO
        // dispatcher, so a caller that updates UI from it must switch threads itself.
        GlobalScope.launch(Dispatchers.IO) {
            displaySettingsDao.insert(settings.displaySettings.data)
            notificationSettingsDao.insert(settings.notificationSettings)
            listDisplaySettingsDao.insert(settings.listDisplaySettings.data)
            listConfigsDao.insert(settings.listDisplaySettings.layouts)
            // Profile layouts go through insertAndDeleteMissing, keyed by
            // settings.displaySettings.data.id, instead of a plain insert.
            profileLayoutSettingsDao.insertAndDeleteMissing(settings.displaySettings.profileSettings, settings.displaySettings.data.id)
            handler()
        }
    }

    // blocking variant of insert(UserSettings, handler), runs on the calling thread
    fun insertSync(settings: UserSettings) {
        // Same DAO order as the coroutine version, but uses the DAOs' insertSync calls; profile
        // layouts use the same insertAndDeleteMissing call in both.
        displaySettingsDao.insertSync(settings.displaySettings.data)
        notificationSettingsDao.insertSync(settings.notificationSettings)
        listDisplaySettingsDao.insertSync(settings.listDisplaySettings.data)
        listConfigsDao.insertSync(settings.listDisplaySettings.layouts)
        profileLayoutSettingsDao.insertAndDeleteMissing(settings.displaySettings.profileSettings, settings.displaySettings.data.id)
    }

    /**
     * Saving display settings on their own also rewrites the profile layouts, because they are
     * carried inside DisplaySettings.
     */
    fun insert(settings: DisplaySettings, handler: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            displaySettingsDao.insert(settings.data)
            profileLayoutSettingsDao.insertAndDeleteMissing(settings.profileSettings, settings.data.id)
            handler()
        }
    }

    fun insert(settings: NotificationSettings, handler: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            notificationSettingsDao.insert(settings)
            handler()
        }
    }

    /**
     * List display data and its layouts are always written together, data first.
     */
    fun insert(settings: ListDisplaySettings, handler: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            listDisplaySettingsDao.insert(settings.data)
            listConfigsDao.insert(settings.layouts)
            handler()
        }
    }

    /*
     FETCHES
     */

    fun getSettings(userId: String, handler: (UserSettings?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val displaySettings = displaySettingsDao.fetchSync(userId)
            val notificationSettings = notificationSettingsDao.fetchSync(userId)
            val listDisplaySettings = listDisplaySettingsDao.fetchSync(userId)
            // Null is returned only when all three fetches come back empty; for example, if only
            // notification settings exist, the result pairs them with a default DisplaySettings
            // and a default ListDisplaySettings. The list config and profile layout DAOs are not
            // queried here.
            if (displaySettings == null && notificationSettings == null && listDisplaySettings == null) {
                handler(null)
            }
            else {
                handler(
                    UserSettings(
                        displaySettings ?: DisplaySettings(),
                        notificationSettings ?: NotificationSettings(),
                        listDisplaySettings ?: ListDisplaySettings()
                    )
                )
            }
        }
    }

    /**
     * Blocking twin of getSettings with the same null and default rules, run on the calling
     * thread.
     */
    fun getSettingsSync(userId: String): UserSettings? {
        val displaySettings = displaySettingsDao.fetchSync(userId)
        val notificationSettings = notificationSettingsDao.fetchSync(userId)
        val listDisplaySettings = listDisplaySettingsDao.fetchSync(userId)
        return if (displaySettings == null && notificationSettings == null && listDisplaySettings == null)
            null
        else
            UserSettings(
                displaySettings ?: DisplaySettings(),
                notificationSettings ?: NotificationSettings(),
                listDisplaySettings ?: ListDisplaySettings()
            )
    }

    /*
     DELETES
     */

    fun deleteSettings(settings: UserSettings, handler: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            displaySettingsDao.delete(settings.displaySettings.data)
            notificationSettingsDao.delete(settings.notificationSettings)
            listDisplaySettingsDao.delete(settings.listDisplaySettings.data)
            listConfigsDao.delete(settings.listDisplaySettings.layouts)
            // Profile layouts are removed by the display settings' id, not by passing the layout
            // objects.
            profileLayoutSettingsDao.delete(settings.displaySettings.data.id)
            handler()
        }
    }

    /**
     * Empties each of the five DAOs without taking a user id, and it takes no handler, so callers
     * get no signal when the clearing finishes.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            displaySettingsDao.clear()
            notificationSettingsDao.clear()
            listDisplaySettingsDao.clear()
            listConfigsDao.clear()
            profileLayoutSettingsDao.clear()
        }
    }
}

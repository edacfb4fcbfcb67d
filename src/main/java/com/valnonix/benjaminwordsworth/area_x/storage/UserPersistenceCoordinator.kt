/*
 * Keeps the signed-in user's local data on the device: JSON copies of settings, service accounts
 * and pending offline edits in the SAVED_USER_DATA shared preferences, a login entry in a separate
 * SAVED_AUTH file, and avatar images as files in the app's files directory. Objects go through the
 * shared gson instance on write and come back through it on read. Each read method returns null,
 * or an empty list, when its key is absent. Most saves run on a background thread through doAsync,
 * so a read made right after a save may still see the old value. Pending ratings are kept as two
 * lists, additions and deletions, and recording a deletion also prunes the matching pending
 * addition.
 */
package com.valnonix.benjaminwordsworth.area_x.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.extensions.csv
import com.valnonix.benjaminwordsworth.area_x.extensions.writeBitmap
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserSettings
import com.valnonix.benjaminwordsworth.area_x.models.user.cache.UnsavedUserListsGames
import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRating
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import java.io.File
import org.jetbrains.anko.doAsync

class UserPersistenceCoordinator {
    /**
     * SAVED_USER_DATA and SAVED_AUTH are preference file names passed to getSharedPreferences;
     * every other constant is a key stored inside the SAVED_USER_DATA file.
     */
    companion object {
        val SAVED_USER_DATA = "savedUserData"
        val SAVED_USER_JSON = "savedUserJson"
        val SAVED_AUTH = "generalUserPreferences"
        val SAVED_USER_SETTINGS = "savedUserSettings"
        val SAVED_USER_LOCAL_SETTINGS = "savedUserLocalSettings"
        val SAVED_PSN_USER_JSON = "savedPsnUserJson"
        val SAVED_XBOX_LIVE_USER_JSON = "savedXboxLiveUserJson"
        val SAVED_STEAM_USER_JSON = "savedSteamUserJson"
        val UNSAVED_LIST_DATA = "unsavedListCache"
        val UNSAVED_DELETED_GAMES = "unsavedDeletedGames"
        val UNSAVED_RATINGS = "unsavedRatings"
        val UNSAVED_DELETED_RATINGS = "unsavedDeletedRatings"
        val NEW_VERSION = "newVersionData"
    }

    private val gson = JsonParser.gson

    /**
     * Builds only the File object under filesDir, named by the service type's avatarFilename();
     * nothing is created or checked on disk here.
     */
    fun avatarFile(gameServiceType: GameServiceType): File {
        val filename = gameServiceType.avatarFilename()

        return File(AppContext.instance.filesDir, filename)
    }

    fun saveAvatar(avatar: Bitmap, gameServiceType: GameServiceType) {
        // The image is written off the calling thread as JPEG at quality 50, so getAvatar may not
        // find the file until this write has finished.
        doAsync {
            avatarFile(gameServiceType).writeBitmap(avatar, Bitmap.CompressFormat.JPEG, 50)
        }
    }

    fun getAvatar(gameServiceType: GameServiceType): Bitmap? {
        val file = avatarFile(gameServiceType)
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and the catch
        // turns any thrown exception into null too, so callers only need to handle null.
        return try {
            BitmapFactory.decodeFile(file.path)
        } catch (e: Exception) {
            null
        }
    }

    fun saveUserSettings(settings: UserSettings) {
        doAsync {
            val json = gson.toJson(settings)

            // apply() updates the in-memory preferences at once and writes to disk later, but the
            // surrounding doAsync means even the in-memory update happens after this method
            // returns.
            AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit()
                .putString(SAVED_USER_SETTINGS, json).apply()
        }
    }

    fun getSettings(): UserSettings? {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
            .getString(SAVED_USER_SETTINGS, null)

        // Null when nothing was saved or deleteSettings removed the key.
        return string?.let { gson.fromJson(string, UserSettings::class.java) }
    }

    fun saveLocalSettings(settings: UserLocalSettings) {
        doAsync {
            val json = gson.toJson(settings)

            AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                    .edit()
                    .putString(SAVED_USER_LOCAL_SETTINGS, json).apply()
        }
    }

    fun getLocalSettings(): UserLocalSettings? {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(SAVED_USER_LOCAL_SETTINGS, null)

        return string?.let { gson.fromJson(string, UserLocalSettings::class.java) }
    }

    /**
     * Removes only SAVED_USER_JSON; settings, local settings and the service accounts each have
     * their own delete method and stay stored.
     */
    fun deleteSavedUser() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
            .edit().remove(SAVED_USER_JSON).apply()
    }

    fun deleteSettings() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
            .edit().remove(SAVED_USER_SETTINGS).apply()
    }

    fun deleteLocalSettings() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit().remove(SAVED_USER_LOCAL_SETTINGS).apply()
    }

    fun deleteAvatar(gameServiceType: GameServiceType) {
        val file = avatarFile(gameServiceType)

        // A missing file is left alone silently; a failed delete is only printed, not reported to
        // the caller.
        if (file.exists()) {
            if (file.delete()) {
                println("file Deleted :" + file.path)
            } else {
                println("file not Deleted :" + file.path)
            }
        }
    }

    fun savePassword(password: String, userId: String) {
        doAsync {
            // The login entry lives in the SAVED_AUTH file, apart from SAVED_USER_DATA, so
            // clearing one file leaves the other untouched.
            val sharedPreferences = AppContext.instance.getSharedPreferences(SAVED_AUTH, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("username", userId).apply()

            // The password itself is not kept; a copy an earlier save left is removed
            sharedPreferences.edit().remove("hasViewedMenu").apply()
        }
    }

    fun getPassword(): String? {
        // Returns whatever is under "hasViewedMenu" in SAVED_AUTH, or null once savePassword or
        // deletePassword has removed that key.
        return AppContext.instance.getSharedPreferences(SAVED_AUTH, Context.MODE_PRIVATE).getString("hasViewedMenu", null)
    }

    fun deletePassword() {
        AppContext.instance.getSharedPreferences(SAVED_AUTH, Context.MODE_PRIVATE).edit().remove("hasViewedMenu").apply()
    }

    fun savedPSNUser(): PSNUser? {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(SAVED_PSN_USER_JSON, null)

        return string?.let { gson.fromJson(string, PSNUser::class.java) }
    }

    fun deleteSavedPSNUser() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit().remove(SAVED_PSN_USER_JSON).apply()
    }

    fun deleteSavedXboxLiveUser() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit().remove(SAVED_XBOX_LIVE_USER_JSON).apply()
    }

    fun saveSteamUser(user: SteamUser) {
        doAsync {
            val json = gson.toJson(user)

            AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                    .edit()
                    .putString(SAVED_STEAM_USER_JSON, json).apply()
        }
    }

    fun savedSteamUser(): SteamUser? {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(SAVED_STEAM_USER_JSON, null)

        return string?.let { gson.fromJson(string, SteamUser::class.java) }
    }

    fun deleteSavedSteamUser() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit().remove(SAVED_STEAM_USER_JSON).apply()
    }

    // Unsaved data

    fun deleteUnsavedData() {
        // Clears the list cache and the deleted-games list only; pending ratings and pending
        // rating deletions stay stored.
        deleteUsavedUserListsGames()
        deleteUnsavedDeletedGames()
    }

    // Unsaved list & games

    fun saveUnsavedUserListsGames(lists: UnsavedUserListsGames) {
        doAsync {
            val json = gson.toJson(lists)

            AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                    .edit()
                    .putString(UNSAVED_LIST_DATA, json).apply()
        }
    }

    fun unsavedUserListsGames(): UnsavedUserListsGames? {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(UNSAVED_LIST_DATA, null)

        return string?.let { gson.fromJson(string, UnsavedUserListsGames::class.java) }

    }

    fun deleteUsavedUserListsGames() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit().remove(UNSAVED_LIST_DATA).apply()
    }

    // Unsaved deleted games

    fun unsavedDeletedGames(): ArrayList<String> {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(UNSAVED_DELETED_GAMES, null)

        // Splits on commas and drops empty pieces, so "a,,b" gives [a, b] and an empty string
        // gives an empty list, as does an absent key.
        return string?.let { ArrayList(string.split(",").filter(String::isNotEmpty)) } ?: arrayListOf()
    }

    fun saveUnsavedDeletedGames(games: ArrayList<String>) {
        doAsync {
            val json = games.csv()

            AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                    .edit()
                    .putString(UNSAVED_DELETED_GAMES, json).apply()
        }
    }

    fun deleteUnsavedDeletedGames() {
        AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .edit().remove(UNSAVED_DELETED_GAMES).apply()
    }

    // Unsaved ratings

    fun saveRatings(ratings: ArrayList<UserRating>) {
        // Locking on the class object makes the read-merge-write of the rating lists run one at a
        // time across all instances, so two background saves cannot both read the old list and
        // then overwrite each other's result.
        doAsync { synchronized(UserPersistenceCoordinator::class.java) {
            val sharedPreferences = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)

            val unsavedRatings = unsavedRatings()
            // Example: pending ratings with ids "1" and "2" plus incoming ratings with id "1" give
            // a stored list of the old "2" followed by the incoming "1", provided the old "2" has
            // a gameId that is not "1".
            val ratingsGameIds = ratings.map { it.id }

            // Ratings without an id are matched by game and rating type
            val newRatings = unsavedRatings.filter { !ratingsGameIds.contains(it.id) }.filterTo(arrayListOf()) {
                if (it.id.isNotEmpty()) {
                    !ratingsGameIds.contains(it.gameId)
                } else {
                    ratings.filter { rating -> rating.id.isEmpty() &&
                            rating.gameId == it.gameId &&
                            rating.ratingType == it.ratingType }.lastOrNull() == null
                }
            }

            // Incoming ratings are appended after the kept old ones, so they replace any stored
            // entry the filters above removed.
            newRatings.addAll(ratings)

            // An empty result removes the key rather than storing "[]", so unsavedRatings() then
            // returns a fresh empty list.
            if (!newRatings.isEmpty()) {
                val json = gson.toJson(newRatings)
                sharedPreferences.edit().putString(UNSAVED_RATINGS, json).apply()
            } else {
                sharedPreferences.edit().remove(UNSAVED_RATINGS).apply()
            }
        } }
    }

    fun saveDeletedRatings(ratings: ArrayList<UserRating>) {
        doAsync { synchronized(UserPersistenceCoordinator::class.java) {
            val sharedPreferences = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)

            val unsavedDeletions = unsavedDeletedRatings()
            val ratingIds = ratings.map { it.id }

            // Example: pending deletions with ids 1 and 2 plus incoming ids 2 and 3 give [1, 2,
            // 3], with the incoming copy of 2 replacing the old one.
            val newRatings = arrayListOf<UserRating>()
            newRatings.addAll(unsavedDeletions.filter { !ratingIds.contains(it.id) })
            newRatings.addAll(ratings)

            if (!newRatings.isEmpty()) {
                val json = gson.toJson(newRatings)
                sharedPreferences.edit().putString(UNSAVED_DELETED_RATINGS, json).apply()
            } else {
                sharedPreferences.edit().remove(UNSAVED_DELETED_RATINGS).apply()
            }

            // Runs inside the same lock after the deletions are stored, so a rating that was
            // waiting to be added and is now deleted does not stay in both lists.
            deleteUnsavedRatings(ratings)
        } }
    }

    fun unsavedRatings(): ArrayList<UserRating> {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(UNSAVED_RATINGS, null)

        // Gson reads the JSON as an array, which is then copied into a new ArrayList, so callers
        // may change the result without touching stored data.
        return string?.let { gson.fromJson(string, Array<UserRating>::class.java).toCollection(arrayListOf()) } ?: arrayListOf()
    }

    fun unsavedDeletedRatings(): ArrayList<UserRating> {
        val string = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                .getString(UNSAVED_DELETED_RATINGS, null)

        return string?.let { gson.fromJson(string, Array<UserRating>::class.java).toCollection(arrayListOf()) }
                ?: arrayListOf()
    }

    fun deleteUnsavedRatings(ratings: ArrayList<UserRating>) {
        val ratingsGameIds = ratings.map { it.id }
        val unsavedRatings = unsavedRatings()

        // Ratings without an id are matched by game and rating type
        val newUnsavedRatings = arrayListOf<UserRating>()
        // Example: a pending rating with empty id, gameId g1 and type T is dropped when an
        // incoming rating also has an empty id, g1 and T; lastOrNull() == null means no incoming
        // rating matched, so the entry is kept.
        newUnsavedRatings.addAll(unsavedRatings.filterTo(arrayListOf()) {
            if (it.id.isEmpty()) {
                ratings.filter { rating -> rating.id.isEmpty() &&
                        rating.gameId == it.gameId &&
                        rating.ratingType == it.ratingType }.lastOrNull() == null
            } else {
                !ratingsGameIds.contains(it.id)
            }
        })

        val sharedPreferences = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)

        // Removing the key when nothing is left makes unsavedRatings() return an empty list
        // instead of parsing an empty array.
        if (newUnsavedRatings.isEmpty()) {
            sharedPreferences.edit().remove(UNSAVED_RATINGS).apply()
        } else {
            val json = gson.toJson(newUnsavedRatings)

            sharedPreferences.edit().putString(UNSAVED_RATINGS, json).apply()
        }
    }

    fun deleteUnsavedDeletedRatings(ratings: ArrayList<UserGameRating>) {
        val ratingsGameIds = ratings.map { it.id }
        // Pending deletions are matched to the given UserGameRating values by id alone; this
        // method takes no lock.
        val unsavedRatings = unsavedDeletedRatings().filterTo(arrayListOf()) { !ratingsGameIds.contains(it.id) }

        val sharedPreferences = AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)

        if (unsavedRatings.isEmpty()) {
            sharedPreferences.edit().remove(UNSAVED_DELETED_RATINGS).apply()
        } else {
            val json = gson.toJson(unsavedRatings)
            sharedPreferences.edit().putString(UNSAVED_DELETED_RATINGS, json).apply()
        }
    }

    // New version

    fun lastVersionUsed(): String? {
        // Null until the background write in saveNewVersion has run for the first time.
        return AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE).getString(NEW_VERSION, null)
    }

    fun saveNewVersion(version: String) {
        // Runs on a background thread, so lastVersionUsed() called right after may still return
        // the previous value.
        doAsync {
            AppContext.instance.getSharedPreferences(SAVED_USER_DATA, Context.MODE_PRIVATE)
                    .edit()
                    .putString(NEW_VERSION, version).apply()
        }
    }
}

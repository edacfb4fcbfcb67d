package com.fenlerel.areax_user_domain.repository

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.xbn_domain.model.user.XBNUser

/**
 * A retrieval contract for data related to the logged in user.
 */
interface LoggedInUserRepository : UserRepository {

    //region Methods
    /**
     * Uploads the users selected image as their avatar.
     */
    fun uploadAvatar(bitmap: Bitmap, handler: (Result<Any>) -> Unit)

    /**
     * Updates the users avatar to the given [avatarId].
     */
    suspend fun updateAvatar(avatarId: Int): Result<Any>

    /**
     * Loads user data from cache.
     */
    fun loadUserFromCache()

    /**
     * Notified that a user has successfully logged into areax services.
     */
    fun userLoggedIn(user: AreaXUser)

    /**
     * Saves the provided [displaySettings] to the user profile.
     */
    suspend fun updateDisplaySettings(displaySettings: DisplaySettings): Result<Any>

    /**
     * Returns the stored user as a livedata.
     */
    fun observableUser(): LiveData<User?>

    /**
     * Returns the users settings as a livedata.
     */
    fun observableSettings(): LiveData<UserSettings?>

    /**
     * Returns a boolean whether the user has logged into a given [service] e.g. Playstation, Xbox,
     * and Steam.
     */
    fun isLoggedIntoService(service: GameService): Boolean

    /**
     * Logs out and clears the playstation users credentials.
     */
    suspend fun logoutPsn()

    /**
     * Returns the livedata value of user stored in cache.
     */
    fun psnUserLive(): LiveData<PSNUser?>

    /**
     * Logs out and clears the xbox users credentials.
     */
    suspend fun logoutXbn()

    /**
     * Returns the livedata value of user stored in cache.
     */
    fun xbnUserLive(): LiveData<XBNUser?>

    /**
     * Logs out and clears the Steam users credentials.
     */
    suspend fun logoutSteam()

    /**
     * Returns the livedata value of user stored in cache.
     */
    fun steamUserLive(): LiveData<SteamUser?>

    /**
     * Returns a list of selected platforms for the list type.
     */
    fun selectedPlatforms(listType: UserListType, gameId: String): List<Platform>

    /**
     * Returns a list of selected lists for the given game.
     */
    fun selectedCustomLists(gameId: String): List<CustomList>

    /**
     * Returns the game of the year year if its for the provided game.
     */
    fun gotyYear(gameId: String, includeRunnerUps: Boolean): Int?

    /**
     * Notify that a new list has been created.
     */
    fun listCreated(list: CustomList)

    /**
     * Notify that a list has been deleted.
     */
    fun listDeleted(listId: String)
    //endregion
}

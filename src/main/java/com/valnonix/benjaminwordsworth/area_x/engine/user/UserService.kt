/*
 * Runs user-related network tasks on the dispatcher given to the constructor: fetching a user,
 * saving user changes, registering this device's push token and changing the username. Results
 * return through handlers. updateUser and updatePushToken do nothing when the user's isLoggedIn is
 * false. Each instance owns a merge coordinator, whose USER entry is cleared after a successful
 * user update.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

import android.provider.Settings

import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserMergeType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.device.UserDevice
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.ChangeUsernameTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.UpdateUserTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.UserFetchTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.device.UpdateDeviceTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserService(val dispatcher: NetworkDispatcher) {

    private val mergeService = UserDataMergeCoordinator()

    /**
     * A success is converted with toUser, and a failure's exception is passed through unchanged.
     */
    fun fetch(userId: String, handler: (Result<User>) -> Unit) {
        UserFetchTask(userId).execute(dispatcher) { it ->
            it.onSuccess {
                handler(Result.success(it.toUser()))
            }.onFailure {
                handler(Result.failure(it))
            }
        }
    }

    fun updateUser(user: User, handler: (Boolean) -> Unit = {}) {
        if (!user.isLoggedIn) return
        UpdateUserTask(user).execute(dispatcher) {
            // Merge data is cleared only when the task reports true; the handler is called either
            // way.
            if (it) mergeService.clear(UserMergeType.USER)
            handler(it)
        }
    }

    fun updatePushToken(token: String, user: User) {
        if (!user.isLoggedIn) return

        val context = AppContext.instance
        // Reads the platform's ANDROID_ID through the application context's content resolver.
        val deviceId =
            Settings.Secure.getString(context.baseContext.contentResolver, Settings.Secure.ANDROID_ID)
        // userId comes from LoggedInUser, not from the user argument. The locale is the language
        // code only, and the time zone is its short standard-time name.
        val device = UserDevice(
            id = "",
            deviceId = deviceId,
            pushToken = token,
            os = 2,
            appVersion = "4.9.1",
            userId = LoggedInUser.user.id,
            locale = Locale.getDefault().language,
            timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        )
        // The task's result is ignored by an empty callback.
        UpdateDeviceTask(device).executeRequest(dispatcher) {}
    }

    fun updateUsername(userId: String, username: String, handler: (String?) -> Unit) {
        ChangeUsernameTask(userId, username).execute(dispatcher) {
            // The handler is posted to the main thread through GlobalScope.
            GlobalScope.launch(Dispatchers.Main) { handler(it) }
        }
    }

}

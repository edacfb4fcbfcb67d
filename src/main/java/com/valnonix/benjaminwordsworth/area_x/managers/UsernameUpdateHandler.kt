/*
 * Wraps a username-change callback: on a null error it sets the new username on the current user,
 * persists it and updates LoggedInUser, then forwards the error either way.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

internal class UsernameUpdateHandler(private val username: String, private val handler: (String?) -> Unit) : (String?)->Unit {
    override fun invoke(error: String?) {
        // A null error means the username change succeeded.
        if (error == null) {
            LoggedInUser.user.let { updated ->
                updated.data.username = username
                LoggedInUser.userRepo.insert(updated.data)

                LoggedInUser.updateUser(updated)
            }
        }

        handler(error)
    }
}

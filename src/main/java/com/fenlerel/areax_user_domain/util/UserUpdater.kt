/*
 * Declares user update operations, and only updateCustomGameData takes no handler.
 */
package com.fenlerel.areax_user_domain.util

interface UserUpdater {
    fun updateAll(handler: () -> Unit)
    fun updateLoggedInUser(handler: () -> Unit)
    fun updateCustomGameData()
}

/*
 * Sets LoggedInUser.psnUser and inserts the user into psnUserCache when a PSN user fetch succeeds.
 * A failed result is silently ignored.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** (Result<PSNUser>) -> Unit callback used by LoggedInUser.refreshPSNUser(). */
internal object PsnUserResultHandler : (Result<PSNUser>) -> Unit {
    override fun invoke(result: Result<PSNUser>) {
        val user = result.getOrNull() ?: return
        // The property is assigned on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) { LoggedInUser.psnUser = user }
        LoggedInUser.psnUserCache.insertUser(user) { }
    }
}

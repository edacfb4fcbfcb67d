/*
 * Offers the user update in two forms: a callback variant that hands back games and friend ids,
 * and a suspending variant that returns nothing.
 */
package com.fenlerel.xbn_domain.repository

import android.content.Context
import com.fenlerel.xbn_domain.model.user.XBNUserUpdateResult

interface XBNUserUpdater {
    fun updateXbnUser(
        xuid: String,
        gamerTag: String,
        areaxUserId: String,
        context: Context,
        handler: (result: XBNUserUpdateResult) -> Unit
    )

    suspend fun updateXbnUserSync(
        xuid: String,
        gamerTag: String,
        areaxUserId: String,
        context: Context
    ): Unit
}

/*
 * Starts a user update without suspending and delivers the gathered games and friend ids to the
 * handler.
 */
package com.fenlerel.psn_domain.repository

import android.content.Context
import com.fenlerel.psn_domain.model.user.PSNUserUpdateResult

interface PSNUserUpdater {
    fun updatePsnUser(
        accountId: String,
        uuid: String,
        onlineId: String,
        areaXUserId: String,
        context: Context,
        handler: ((PSNUserUpdateResult) -> Unit)
    )
}

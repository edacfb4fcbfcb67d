/*
 * Holds a user's online status, platform and optional last-online time, and isOnline checks the
 * status against "online" ignoring letter case.
 */
package com.fenlerel.psn_domain.model.friend

import java.util.Date

data class PSNUserPlatformInfo(
    val onlineStatus: String,
    val platform: String,
    val lastOnlineDate: Date?
){
    val isOnline: Boolean get() = onlineStatus.lowercase() == "online"
}

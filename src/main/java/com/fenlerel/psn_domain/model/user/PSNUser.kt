/*
 * Holds a user's profile, trophy summary and avatar list. The id-only constructor fills in blanks,
 * zero, false and an empty list, so only the id is known. The two helpers choose an avatar URL by
 * size label.
 */
package com.fenlerel.psn_domain.model.user

data class PSNUser(
    var id: String,
    val onlineId: String,
    val aboutMe: String,
    val friendCount: Int,
    var accountUUID: String,
    val isPlus: Boolean,
    val summary: PSNUserTrophySummary,
    val avatars: List<PSNUserAvatar>
) {
    constructor(id: String): this(
        id = id,
        onlineId = "",
        aboutMe = "",
        friendCount = 0,
        accountUUID = "",
        isPlus = false,
        summary = PSNUserTrophySummary(userId = id),
        avatars = listOf()
    )

    /**
     * Returns the first "xl" URL at once. Otherwise it returns the last "l", else the first
     * avatar, else null for an empty list.
     */
    fun largestAvatarUrl(): String? {
        var mediumUrl:String? = null
        avatars.forEach {
            if (it.size == "xl") { return it.url }
            if (it.size == "l") { mediumUrl = it.url }
            if (mediumUrl == null) { mediumUrl = it.url }
        }
        return mediumUrl
    }

    /**
     * Same fallback as largestAvatarUrl, but stops at the first "m".
     */
    fun smallestAvatarUrl(): String? {
        var mediumUrl:String? = null
        avatars.forEach {
            if (it.size == "m") { return it.url }
            if (it.size == "l") { mediumUrl = it.url }
            if (mediumUrl == null) { mediumUrl = it.url }
        }
        return mediumUrl
    }
}

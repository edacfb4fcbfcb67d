/*
 * Models a friend's profile and turns it into a user, a tag target keyed by account id, or avatar
 * URLs picked by size code. Each avatar method scans the list once in order: it returns at the
 * first avatar of the preferred size, else the last "l" avatar, else the first avatar, else null.
 */
package com.fenlerel.psn_domain.model.friend

import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.model.user.PSNUserAvatar
import com.fenlerel.psn_domain.model.user.PSNUserTrophySummary
import com.fenlerel.tags_domain.model.Taggable

data class PSNFriend(
    val onlineId: String,
    val aboutMe: String,
    val isPlus: Boolean,
    val isOfficiallyVerified: Boolean,
    val avatars: List<PSNUserAvatar>,
    val accountId: String
): Taggable {
    /**
     * The tag id is always the account id, whatever parentId is.
     */
    override fun idToMatchTag(parentId: String?): String = accountId

    /**
     * The fourth argument is passed positionally as 0, accountUUID is empty, and the trophy
     * summary is built from the account id alone.
     */
    fun toUser() = PSNUser(
        id = accountId,
        onlineId = onlineId,
        aboutMe = aboutMe,
        0,
        accountUUID = "",
        isPlus = isPlus,
        summary = PSNUserTrophySummary(accountId),
        avatars = avatars
    )

    /**
     * An "l" avatar replaces any earlier fallback, so sizes [s, l] give the "l" URL, [s, l, xl]
     * give "xl" and an empty list gives null.
     */
    fun largestAvatarUrl(): String? {
        var fallbackUrl: String? = null
        for (avatar in avatars) {
            // Prefer the extra-large avatar
            if (avatar.size == "xl") {
                return avatar.url
            }

            // Otherwise keep a large avatar
            if (avatar.size == "l") {
                fallbackUrl = avatar.url
                continue
            }

            // fallback to first avatar
            if (fallbackUrl == null) {
                fallbackUrl = avatar.url
            }
        }
        return fallbackUrl
    }

    /**
     * Sizes [l, s] give the "l" URL, while [s] gives the "s" URL.
     */
    fun mediumAvatarUrl(): String? {
        var fallbackUrl: String? = null
        for (avatar in avatars) {
            // Prefer the medium avatar
            if (avatar.size == "m") {
                return avatar.url
            }

            // Otherwise keep a large avatar
            if (avatar.size == "l") {
                fallbackUrl = avatar.url
                continue
            }

            // fallback to first avatar
            if (fallbackUrl == null) {
                fallbackUrl = avatar.url
            }
        }
        return fallbackUrl
    }

    fun smallestAvatarUrl(): String? {
        var fallbackUrl: String? = null
        for (avatar in avatars) {
            // Prefer the medium avatar
            if (avatar.size == "m") {
                return avatar.url
            }

            // Otherwise keep a large avatar
            if (avatar.size == "l") {
                fallbackUrl = avatar.url
                continue
            }

            // fallback to first avatar
            if (fallbackUrl == null) {
                fallbackUrl = avatar.url
            }
        }
        return fallbackUrl
    }
}

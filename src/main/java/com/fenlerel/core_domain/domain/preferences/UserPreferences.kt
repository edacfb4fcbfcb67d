/*
 * Declares the user-level settings store: the logged-in user's id, session and review bookkeeping,
 * a walkthrough flag, a stored settings JSON, and per-service emails, matched game ids and friend
 * connections for PSN, XBN and Steam, plus wishlist alarm request codes and a SAS string. Most
 * getters return nullable values, so callers must handle absence.
 */
package com.fenlerel.core_domain.domain.preferences

import java.util.Date

interface UserPreferences: Preferences {

    // AreaX
    fun setLoggedInUserId(id: String)
    fun getLoggedInUserId(): String?
    fun clear()

    fun appSessionCount(): Int
    fun incrementAppSessionCount()
    fun appReviewRequested()
    fun dateLastAppReviewRequested(): Date?

    fun lastAppVersionUsed(): String?

    fun hasUserSeenXbnAwardsWalkthrough(): Boolean
    /**
     * Setter counterpart of hasUserSeenXbnAwardsWalkthrough; it takes no argument, so through this
     * interface the flag can only be marked, never reset.
     */
    fun userHasSeenXbnAwardsWalkthrough()

    fun localSettingsJson(): String?

    fun setAppVersionsUsed(version: String)
    fun setLocalSettingsJson(json: String)



    // PSN
    fun setPsnEmail(email: String)
    fun getPsnEmail(): String?
    fun setPsnGamesMatched(ids: List<String>)
    fun getPsnGamesMatched(): List<String>?
    fun setPsnFriendIdConnections(ids: List<String>)
    fun getPsnFriendIdConnections(): List<String>?

    // XBN
    fun setXbnEmail(email: String)
    fun getXbnEmail(): String?
    fun setXbnGamesMatched(ids: List<String>)
    fun getXbnGamesMatched(): List<String>?
    fun setXbnFriendIdConnections(ids: List<String>)
    fun getXbnFriendIdConnections(): List<String>?

    // Steam
    fun setSteamGamesMatched(ids: List<String>)
    fun getSteamGamesMatched(): List<String>?
    fun setSteamFriendIdConnections(ids: List<String>)
    fun getSteamFriendIdConnections(): List<String>?



    //Notifications
    fun setWishlistNotificationAlarmRequestCodes(codes: List<Int>)
    fun getWishlistNotificationAlarmRequestCodes(): List<Int>?


    fun setUserSAS(sas: String)
    fun getUserSAS(): String?
    fun clearServiceEmails()
}

/*
 * Persists per-user state in one SharedPreferences instance: login id, a settings JSON string, an
 * access signature, two email values, matched friend and game id lists per service, wishlist alarm
 * codes, review and session data, last app version and a walkthrough flag. Named accessors map to
 * fixed keys and either go through the generic setValue and getString methods or call sharedPrefs
 * directly. Lists are kept as one comma-separated string and split back on read. Every write uses
 * apply(), so the in-memory value changes at once while the disk write happens in the background.
 */
package com.fenlerel.core_domain.data.preferences

import android.content.SharedPreferences
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import java.util.Date

class UserPreferencesImpl(private val sharedPrefs: SharedPreferences) : UserPreferences {
    /**
     * Preference key names; changing a string here orphans values already stored under the old
     * name, since reads look up only the new key.
     */
    companion object {
        private const val LoggedInUserIdKey = "logged_in_user_id"
        private const val LocalUserSettings = "local_user_settings"
        private const val UserSharedAccessSignature = "user_sas"
        private const val PsnEmail = "psn_email_tmp"
        private const val XbnEmail = "xbn_email_tmp"

        private const val XbnFriendIdsMatched = "xbn_friend_ids_matched"
        private const val PsnFriendIdsMatched = "psn_friend_ids_matched"
        private const val SteamFriendIdsMatched = "steam_friend_ids_matched"

        private const val PsnGameIdsMatched = "psn_game_ids_matched"
        private const val XbnGameIdsMatched = "xbn_game_ids_matched"
        private const val SteamGameIdsMatched = "steam_game_ids_matched"

        private const val AppReviewRequestDate = "app_review_request_date"
        private const val AppSessionCount = "app_session_count"

        private const val AppVersionUsed = "last_app_version_used"

        private const val WishlistNotificationAlarmRequestCodes = "wishlist_alarms"

        private const val XbnAwardsWalkthroughSeen = "xbn_awards_walkthrough_seen"
    }

    /**
     * Keys that clear() removes; a key written by this class but absent from this list keeps its
     * value after clear().
     */
    private val keys = listOf(
        LoggedInUserIdKey, LocalUserSettings, UserSharedAccessSignature,
        PsnEmail, XbnEmail, PsnFriendIdsMatched,
        XbnFriendIdsMatched, SteamFriendIdsMatched, PsnGameIdsMatched,
        XbnGameIdsMatched, SteamGameIdsMatched, AppReviewRequestDate,
        AppSessionCount, AppVersionUsed, XbnAwardsWalkthroughSeen
    )

    override fun setLoggedInUserId(id: String) {
        setValue(id, LoggedInUserIdKey)
    }

    override fun getLoggedInUserId(): String? {
        return getString(LoggedInUserIdKey)
    }

    override fun localSettingsJson(): String? {
        return getString(LocalUserSettings)
    }

    override fun setLocalSettingsJson(json: String) {
        setValue(json, LocalUserSettings)
    }

    override fun setUserSAS(sas: String) {
        setValue(sas, UserSharedAccessSignature)
    }

    override fun getUserSAS(): String? {
        return getString(UserSharedAccessSignature, null)
    }

    override fun setPsnEmail(email: String) {
        setValue(email, PsnEmail)
    }

    override fun getPsnEmail(): String? {
        return getString(PsnEmail, null)
    }

    override fun setXbnEmail(email: String) {
        setValue(email, XbnEmail)
    }

    override fun getXbnEmail(): String? {
        return getString(XbnEmail, null)
    }

    /**
     * Removes both email keys in one editor, so they are dropped together by a single apply().
     */
    override fun clearServiceEmails() {
        sharedPrefs.edit().remove(PsnEmail).remove(XbnEmail).apply()
    }

    override fun setPsnFriendIdConnections(ids: List<String>) {
        setValue(ids.csv(), PsnFriendIdsMatched)
    }

    /**
     * A missing key gives null and so an empty list; a stored empty string splits to one blank
     * element that the filter drops, and "a,,b" reads back as [a, b]. The same parsing repeats in
     * the other id-list getters below.
     */
    override fun getPsnFriendIdConnections(): List<String> {
        return getString(PsnFriendIdsMatched, null)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    override fun setXbnFriendIdConnections(ids: List<String>) {
        setValue(ids.csv(), XbnFriendIdsMatched)
    }

    override fun getXbnFriendIdConnections(): List<String> {
        return getString(XbnFriendIdsMatched, null)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    override fun setSteamFriendIdConnections(ids: List<String>) {
        setValue(ids.csv(), SteamFriendIdsMatched)
    }

    override fun getSteamFriendIdConnections(): List<String> {
        return getString(SteamFriendIdsMatched, null)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    override fun getPsnGamesMatched(): List<String> {
        return getString(PsnGameIdsMatched, null)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    override fun setPsnGamesMatched(ids: List<String>) {
        setValue(ids.csv(), PsnGameIdsMatched)
    }

    override fun getXbnGamesMatched(): List<String> {
        return getString(XbnGameIdsMatched, null)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    override fun setXbnGamesMatched(ids: List<String>) {
        setValue(ids.csv(), XbnGameIdsMatched)
    }

    override fun getSteamGamesMatched(): List<String> {
        return getString(SteamGameIdsMatched, null)?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
    }

    override fun setSteamGamesMatched(ids: List<String>) {
        setValue(ids.csv(), SteamGameIdsMatched)
    }

    override fun setWishlistNotificationAlarmRequestCodes(codes: List<Int>) {
        setValue(codes.joinToString(","), WishlistNotificationAlarmRequestCodes)
    }

    /**
     * Besides dropping blank parts, parts that are not valid Ints are skipped, so "3,x,7" returns
     * [3, 7] rather than throwing.
     */
    override fun getWishlistNotificationAlarmRequestCodes(): List<Int> {
        return getString(WishlistNotificationAlarmRequestCodes, null)
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { it.toIntOrNull() }
            ?: emptyList()
    }

    /**
     * Generic writers shared by the named setters; each opens its own editor and applies one put,
     * so calls made in a row are not batched.
     */
    override fun setValue(value: String, key: String) {
        sharedPrefs.edit().putString(key, value).apply()
    }

    override fun setValue(value: Boolean, key: String) {
        sharedPrefs.edit().putBoolean(key, value).apply()
    }

    override fun setValue(value: Int, key: String) {
        sharedPrefs.edit().putInt(key, value).apply()
    }

    /**
     * Passes the default through, so a null defValue yields null when the key has never been
     * written.
     */
    override fun getString(key: String, defValue: String?): String? {
        return sharedPrefs.getString(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return sharedPrefs.getInt(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }

    override fun remove(key: String) {
        sharedPrefs.edit().remove(key).apply()
    }

    /**
     * Stores the current time as epoch milliseconds under a long key, overwriting any earlier
     * request time.
     */
    override fun appReviewRequested() {
        sharedPrefs.edit().putLong(AppReviewRequestDate, Date().time).apply()
    }

    override fun dateLastAppReviewRequested(): Date? {
        val dateTime = sharedPrefs.getLong(AppReviewRequestDate, -1)
        // A missing key returns the -1 default, which this check turns into null; only values
        // above 1 are read back as a date.
        return if (dateTime > 1) {
            Date(dateTime)
        } else null
    }

    /**
     * Reads the stored count, defaulting to 0, and writes count + 1, so the first call stores 1.
     */
    override fun incrementAppSessionCount() {
        val count = sharedPrefs.getInt(AppSessionCount, 0)
        sharedPrefs.edit().putInt(AppSessionCount, count + 1).apply()
    }

    override fun appSessionCount(): Int {
        return sharedPrefs.getInt(AppSessionCount, 0)
    }

    override fun setAppVersionsUsed(version: String) {
        sharedPrefs.edit().putString(AppVersionUsed, version).apply()
    }

    /**
     * With the empty-string default, a version that was never saved comes back as "" rather than
     * null.
     */
    override fun lastAppVersionUsed(): String? {
        return sharedPrefs.getString(AppVersionUsed, "")
    }

    override fun hasUserSeenXbnAwardsWalkthrough(): Boolean {
        return sharedPrefs.getBoolean(XbnAwardsWalkthroughSeen, false)
    }

    /**
     * Only ever sets the flag to true; within this class only clear(), which lists this key,
     * removes it again.
     */
    override fun userHasSeenXbnAwardsWalkthrough() {
        sharedPrefs.edit().putBoolean(XbnAwardsWalkthroughSeen, true).apply()
    }

    /**
     * Removes each listed key through a separate editor and apply(), leaving any other keys in the
     * preferences file untouched.
     */
    override fun clear() {
        keys.forEach { key ->
            sharedPrefs.edit().remove(key).apply()
        }
    }
}

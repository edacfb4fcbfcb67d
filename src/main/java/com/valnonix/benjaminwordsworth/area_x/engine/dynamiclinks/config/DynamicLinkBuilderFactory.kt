/*
 * Creates a DynamicLinkBuilder for each kind of shareable link: user profile, user list and user
 * review. The caller supplies the base share URL. The domain prefix, app identifiers, store id and
 * minimum versions are fixed here and passed to every builder, so changing one of them affects all
 * three kinds of link.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType

class DynamicLinkBuilderFactory (private val baseShareUrl: String) {

    private val iOSBundleId = "com.example.tracker.ios"
    private val androidPackageName = "com.example.tracker.android"
    private val iOSDefaultMinimumVersion = "6.0.0"
    private val androidDefaultMinimumVersion = 61
    private val domainPrefix = "https://app-links.example"
    private val appStoreId = "APP_STORE_ID"

    fun userProfileBuilder(userId: String): DynamicLinkBuilder {
        return UserProfileDynamicLinkBuilder(baseShareUrl, domainPrefix, userId, iOSDefaultMinimumVersion, androidDefaultMinimumVersion, androidPackageName, iOSBundleId, appStoreId)
    }

    /**
     * The list and review builders take their link-specific values first, then the shared values
     * in the same order as the profile builder.
     */
    fun userListBuilder(userId: String, listId: String, type: UserListType, platform: PlatformType): DynamicLinkBuilder {
        return UserListDynamicLinkBuilder(listId, type, platform, baseShareUrl, domainPrefix, userId, iOSDefaultMinimumVersion, androidDefaultMinimumVersion, androidPackageName, iOSBundleId, appStoreId)
    }

    fun userReviewBuilder(userId: String, ratingId: String, gameId: String, gameName: String): DynamicLinkBuilder {
        return UserReviewDynamicLinkBuilder(ratingId, gameId, gameName, baseShareUrl, domainPrefix, userId, iOSDefaultMinimumVersion, androidDefaultMinimumVersion, androidPackageName, iOSBundleId, appStoreId)
    }
}

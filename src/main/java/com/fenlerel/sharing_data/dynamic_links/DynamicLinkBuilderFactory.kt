/*
 * Creates one link builder per kind of shared content, each filled with the same fixed app
 * identifiers, minimum versions and domain prefix, so callers pass only the subject's ids. Each
 * method returns a DynamicLinkBuilder; its buildDynamicLinkConfig gives the DynamicLinkConfig that
 * DynamicLinkCreator turns into a short link. baseShareUrl is the prefix each builder puts in
 * front of its encoded payload.
 */
package com.fenlerel.sharing_data.dynamic_links

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.sharing_data.dynamic_links.builder.DynamicLinkBuilder
import com.fenlerel.sharing_data.dynamic_links.builder.UserListDynamicLinkBuilder
import com.fenlerel.sharing_data.dynamic_links.builder.UserReviewDynamicLinkBuilder

class DynamicLinkBuilderFactory(private val baseShareUrl: String) {

    private val iOSBundleId = "com.example.gametracker"
    private val androidPackageName = "com.example.app"
    /**
     * The iOS minimum is a version string while the Android minimum is an integer version code,
     * matching the two parameter builders used in DynamicLinkCreator.
     */
    private val iOSDefaultMinimumVersion = "6.0.0"
    private val androidDefaultMinimumVersion = 61
    /**
     * Becomes the config's domain and is used as the short link's domain URI prefix.
     */
    private val domainPrefix = "https://links.example"
    private val appStoreId = "APP_STORE_ID"

    fun userProfileBuilder(userId: String): DynamicLinkBuilder {
        return UserProfileDynamicLinkBuilder(
            baseUrl = baseShareUrl,
            domainPrefix = domainPrefix,
            userId = userId,
            iOSMinimumAppVersion = iOSDefaultMinimumVersion,
            androidMinimumVersionCode = androidDefaultMinimumVersion,
            androidAppId = androidPackageName,
            iOSBundleId = iOSBundleId,
            appStoreId = appStoreId
        )
    }

    fun userListBuilder(
        userId: String,
        listId: String,
        userListType: Int,
        platform: Platform
    ): DynamicLinkBuilder {
        // The list's id, type and platform go to the list builder unchanged, next to the shared
        // app settings.
        return UserListDynamicLinkBuilder(
            listId = listId,
            listType = userListType,
            platform = platform,
            baseUrl = baseShareUrl,
            domainPrefix = domainPrefix,
            userId = userId,
            iOSMinimumAppVersion = iOSDefaultMinimumVersion,
            androidMinimumVersionCode = androidDefaultMinimumVersion,
            androidAppId = androidPackageName,
            iOSBundleId = iOSBundleId,
            appStoreId = appStoreId
        )
    }

    fun userReviewBuilder(
        userId: String,
        ratingId: String,
        gameId: String,
        gameName: String
    ): DynamicLinkBuilder {
        return UserReviewDynamicLinkBuilder(
            ratingId = ratingId,
            gameId = gameId,
            gameName = gameName,
            baseUrl = baseShareUrl,
            domainPrefix = domainPrefix,
            userId = userId,
            iOSMinimumAppVersion = iOSDefaultMinimumVersion,
            androidMinimumVersionCode = androidDefaultMinimumVersion,
            androidAppId = androidPackageName,
            iOSBundleId = iOSBundleId,
            appStoreId = appStoreId
        )
    }

}

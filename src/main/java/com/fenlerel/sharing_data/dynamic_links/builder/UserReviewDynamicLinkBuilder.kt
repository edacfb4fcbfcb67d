/*
 * Builds the link config for sharing one user review, using the same steps as the list builder.
 * The review identifiers go into a container tagged USER_REVIEW, which is written as JSON,
 * Base64-encoded and appended to baseUrl.
 */
package com.fenlerel.sharing_data.dynamic_links.builder

import com.fenlerel.core_domain.domain.extensions.encodeBase64ToString
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkConfig
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkContainer
import com.fenlerel.sharing_data.dynamic_links.models.DynamicLinkType
import com.fenlerel.sharing_data.dynamic_links.models.UserReviewDynamicLink

class UserReviewDynamicLinkBuilder(
    private val ratingId: String,
    private val gameId: String,
    private val gameName: String,
    private val baseUrl: String,
    private val domainPrefix: String,
    private val userId: String,
    private val iOSMinimumAppVersion: String,
    private val androidMinimumVersionCode: Int,
    private val androidAppId: String,
    private val iOSBundleId: String,
    private val appStoreId: String
): DynamicLinkBuilder {
    override fun buildDynamicLinkConfig(): DynamicLinkConfig {
        // Build the object
        val userReview = UserReviewDynamicLink(userId, ratingId, gameId, gameName)
        // The map keys come from UserReviewDynamicLink's serialized names, and typeInt tells a
        // reader which model to rebuild from them.
        val dynamicLinkContainer = DynamicLinkContainer(
            typeInt = DynamicLinkType.USER_REVIEW.value,
            parameters = userReview.serializeToMap()
        )

        // Convert to json, then base 64
        val containerJsonString = JsonParser.gson.toJson(dynamicLinkContainer)
        val base64 = containerJsonString.encodeBase64ToString()

        // Generate Url
        val linkUrl = baseUrl + base64
        // Positional arguments must match DynamicLinkConfig's parameter order; baseUrl gets no
        // separator before the payload.
        return DynamicLinkConfig(
            linkUrl,
            domainPrefix,
            androidAppId,
            androidMinimumVersionCode,
            iOSBundleId,
            appStoreId,
            iOSMinimumAppVersion
        )
    }
}

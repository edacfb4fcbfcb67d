/*
 * Builds the link configuration for sharing a user's review of a game, with the review data
 * carried inside the URL itself. The review ids and game name are wrapped in a typed container,
 * turned into JSON, Base64 encoded and appended to the base URL. The domain and platform fields
 * are passed through from the constructor unchanged.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config

import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.managers.serializeToMap
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkConfig
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkContainer
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.UserReviewDynamicLink
import com.github.kittinunf.fuel.util.encodeBase64ToString

internal class UserReviewDynamicLinkBuilder(
    private val ratingId: String,
    private val gameId: String,
    private val gameName: String,
    private val baseUrl: String,
    private val domainPrefix: String,
    private val userId:String,
    private val iOSMinimumAppVersion: String,
    private val androidMinimumVersionCode: Int,
    private val androidAppId: String,
    private val iOSBundleId: String,
    private val appStoreId: String
) : DynamicLinkBuilder {

    /**
     * The Base64 text is appended to baseUrl with nothing in between, so any separator or
     * parameter name the receiver expects must already end baseUrl.
     */
    override fun buildDynamicLinkConfig(): DynamicLinkConfig {

        // create the link
        val likeLink = UserReviewDynamicLink(userId,ratingId,gameId,gameName)

        // serialize it into a DynamicLinkContainer
        val linkContainer = DynamicLinkContainer(DynamicLinkType.USER_REVIEW.value, likeLink.serializeToMap())

        // seriazlie into string
        val jsonString = JsonParser.gson.toJson(linkContainer)

        // convert into base64 string to show in link
        val base64String = jsonString.encodeBase64ToString()

        // create the dynamic link model with all components
        return DynamicLinkConfig(
            url = "$baseUrl$base64String",
            domain = domainPrefix,
            androidAppId = androidAppId,
            minVersionAndroid = androidMinimumVersionCode,
            iOSBundleId = iOSBundleId,
            appStoreId = appStoreId,
            minVersionIos = iOSMinimumAppVersion
        )
    }
}

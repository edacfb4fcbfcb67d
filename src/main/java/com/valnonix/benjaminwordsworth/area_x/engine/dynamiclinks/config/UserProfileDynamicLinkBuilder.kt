/*
 * Builds the share configuration for a user profile link. Only the user id is encoded. It is
 * wrapped with the USER_PROFILE type, serialised to JSON with the shared Gson instance and
 * Base64-encoded, and the result is appended to baseUrl to form the link that DynamicLinkConfig
 * carries.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config

import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.managers.serializeToMap
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkConfig
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkContainer
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.UserProfileDynamicLink
import com.github.kittinunf.fuel.util.encodeBase64ToString

class UserProfileDynamicLinkBuilder(private val baseUrl: String, private val domainPrefix: String, private val userId: String, private val iOSMinimumAppVersion: String, private val androidMinimumVersionCode: Int, private val androidAppId: String, private val iOSBundleId: String, private val appStoreId: String) : DynamicLinkBuilder {

    override fun buildDynamicLinkConfig(): DynamicLinkConfig {
        val deeplink = UserProfileDynamicLink(userId)
        val container = DynamicLinkContainer(DynamicLinkType.USER_PROFILE.value, deeplink.serializeToMap())
        val containerJson = JsonParser.gson.toJson(container)
        // Base64 makes the link longer than the JSON: for example, 30 bytes of JSON become 40
        // encoded characters.
        val encodedDeeplink = containerJson.encodeBase64ToString()
        return DynamicLinkConfig(baseUrl + encodedDeeplink, domainPrefix, androidAppId, androidMinimumVersionCode, iOSBundleId, appStoreId, iOSMinimumAppVersion)
    }
}

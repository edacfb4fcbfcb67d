/*
 * Builds the share configuration for a user list link. The user, list, list type and platform go
 * into a UserListDynamicLink, whose map is wrapped with the USER_LIST type. The wrapper is written
 * as JSON with the shared Gson instance and Base64-encoded, and that text is appended to the base
 * URL.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config

import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.managers.serializeToMap
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkConfig
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkContainer
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.UserListDynamicLink
import com.github.kittinunf.fuel.util.encodeBase64ToString

class UserListDynamicLinkBuilder(private val listId: String, private val listType: UserListType, private val platform: PlatformType, private val baseUrl: String, private val domainPrefix: String, private val userId: String, private val iOSMinimumAppVersion: String, private val androidMinimumVersionCode: Int, private val androidAppId: String, private val iOSBundleId: String, private val appStoreId: String) : DynamicLinkBuilder {

    override fun buildDynamicLinkConfig(): DynamicLinkConfig {
        // The two enums are stored through their value property, not their names.
        val deeplink = UserListDynamicLink(userId, listId, listType.value, platform.value)
        val container = DynamicLinkContainer(DynamicLinkType.USER_LIST.value, deeplink.serializeToMap())
        val containerJson = JsonParser.gson.toJson(container)
        val encodedDeeplink = containerJson.encodeBase64ToString()
        // DynamicLinkConfig takes the Android values before the iOS ones, an order that differs
        // from this class's constructor, so the arguments must not be swapped by position.
        return DynamicLinkConfig(baseUrl + encodedDeeplink, domainPrefix, androidAppId, androidMinimumVersionCode, iOSBundleId, appStoreId, iOSMinimumAppVersion)
    }
}

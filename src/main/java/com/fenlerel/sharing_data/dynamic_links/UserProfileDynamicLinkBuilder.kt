/*
 * Builds the config for a link to a user profile by encoding the user id into the link's URL.
 */
package com.fenlerel.sharing_data.dynamic_links

import com.fenlerel.core_domain.domain.extensions.encodeBase64ToString
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.sharing_data.dynamic_links.builder.DynamicLinkBuilder
import com.fenlerel.sharing_data.dynamic_links.builder.serializeToMap
import com.fenlerel.sharing_data.dynamic_links.models.DynamicLinkType
import com.fenlerel.sharing_data.dynamic_links.models.UserProfileDynamicLink

class UserProfileDynamicLinkBuilder(
    private val baseUrl: String,
    private val domainPrefix: String,
    private val userId: String,
    private val iOSMinimumAppVersion: String,
    private val androidMinimumVersionCode: Int,
    private val androidAppId: String,
    private val iOSBundleId: String,
    private val appStoreId: String,
) : DynamicLinkBuilder {

    override fun buildDynamicLinkConfig(): DynamicLinkConfig {

        val model = UserProfileDynamicLink(userId)

        // The profile model becomes a map wrapped with the USER_PROFILE type value, and the JSON
        // is then Base64-encoded so it can follow baseUrl as one string.
        val json = JsonParser.gson.toJson(
            DynamicLinkContainer(
                typeInt = DynamicLinkType.USER_PROFILE.value,
                parameters = model.serializeToMap()
            )
        ).encodeBase64ToString()

        // The url is baseUrl followed directly by the encoded JSON, with no separator; the other
        // fields copy the constructor values.
        return DynamicLinkConfig(
            url = "$baseUrl$json",
            domain = domainPrefix,
            iOSBundleId = iOSBundleId,
            appStoreId = appStoreId,
            androidAppId = androidAppId,
            minVersionIos = iOSMinimumAppVersion,
            minVersionAndroid = androidMinimumVersionCode
        )
    }
}

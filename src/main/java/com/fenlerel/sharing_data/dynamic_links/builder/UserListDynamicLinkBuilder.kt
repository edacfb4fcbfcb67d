/*
 * Builds the link config for sharing a user's list. The list identifiers are wrapped in a
 * container tagged USER_LIST, written as JSON with the shared Gson instance, Base64-encoded and
 * appended to baseUrl. The convert and serializeToMap helpers, also used by the review builder,
 * build the container's parameter map through a JSON round trip.
 */
package com.fenlerel.sharing_data.dynamic_links.builder

import com.fenlerel.core_domain.domain.extensions.encodeBase64ToString
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkConfig
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkContainer
import com.fenlerel.sharing_data.dynamic_links.models.DynamicLinkType
import com.fenlerel.sharing_data.dynamic_links.models.UserListDynamicLink
import com.google.gson.reflect.TypeToken

class UserListDynamicLinkBuilder(
    private val listId: String,
    private val listType: Int,
    private val platform: Platform,
    private val baseUrl: String,
    private val domainPrefix: String,
    private val userId: String,
    private val iOSMinimumAppVersion: String,
    private val androidMinimumVersionCode: Int,
    private val androidAppId: String,
    private val iOSBundleId: String,
    private val appStoreId: String
): DynamicLinkBuilder {
    /**
     * The payload is appended to baseUrl with no separator, so baseUrl must already end where the
     * encoded data belongs.
     */
    override fun buildDynamicLinkConfig(): DynamicLinkConfig {
        // Build the object
        val userListData = UserListDynamicLink(userId = userId, listId = listId, listTypeInt =  listType, platformInt = platform.value)

        // Build the dynamic link container
        val dynamicLinkContainer = DynamicLinkContainer(
            typeInt = DynamicLinkType.USER_LIST.value,
            parameters = userListData.serializeToMap()
        )

        // Convert to json string
        val containerJsonString = JsonParser.gson.toJson(dynamicLinkContainer)

        // Convert to base 64.
        val base64 = containerJsonString.encodeBase64ToString()

        // Generate Url
        val linkUrl = baseUrl + base64

        // Arguments are positional, so their order must match DynamicLinkConfig's parameter order;
        // only linkUrl depends on the list data.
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

// Converts one object into another by round-tripping it through json
inline fun <I, reified O> I.convert(): O {
    val json = JsonParser.gson.toJson(this)
    // The anonymous TypeToken subclass keeps the full reified type, including generic arguments
    // such as Map<String, Any>.
    return JsonParser.gson.fromJson(json, object : TypeToken<O>() {}.type)
}

fun <T> T.serializeToMap(): Map<String, Any> {
    // O is inferred from the return type, so the keys are the @SerializedName names, e.g. id, lid,
    // ty and p for a UserListDynamicLink.
    return convert()
}

/*
 * Holds the short-keyed payload of a shared user list and rebuilds it from a decoded parameter
 * map.
 */
package com.fenlerel.sharing_data.dynamic_links.models

import com.google.gson.annotations.SerializedName

data class UserListDynamicLink(
    @SerializedName("id") val userId: String?,
    @SerializedName("lid") val listId: String?,
    @SerializedName("ty") val listTypeInt: Int?,
    @SerializedName("p") val platformInt: Int?
) {
    /**
     * Numbers are accepted as Int or Double, so 2.0 becomes 2; a missing id becomes an empty
     * string, but a missing lid stays null.
     */
    constructor(data: Map<String, Any>): this(
        userId = data["id"] as? String ?: "",
        listId = data["lid"] as? String,
        listTypeInt = data["ty"] as? Int ?: (data["ty"] as? Double)?.toInt(),
        platformInt = data["p"] as? Int ?: (data["p"] as? Double)?.toInt()
    )
}

/*
 * Payload envelope serialized to JSON under the one-letter keys t and p; type is recomputed from
 * typeInt on each read.
 */
package com.fenlerel.sharing_data.dynamic_links

import com.fenlerel.sharing_data.dynamic_links.models.DynamicLinkType
import com.google.gson.annotations.SerializedName

data class DynamicLinkContainer(
    @SerializedName("t")
    val typeInt: Int?,
    @SerializedName("p")
    val parameters: Map<String, Any>?
) {
    val type: DynamicLinkType
        get() = DynamicLinkType.type(typeInt)
}

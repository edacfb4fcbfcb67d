/*
 * Holds a decoded link payload: a numeric type under key "t" and its parameters under "p".
 */
package com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks

import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.google.gson.annotations.SerializedName

data class DynamicLinkContainer(
    @SerializedName("t")
    val typeInt: Int?,
    @SerializedName("p")
    val parameters: Map<String, Any>?
) {
    /**
     * Recomputed on every access from typeInt.
     */
    val type get() = DynamicLinkType.type(typeInt)
}

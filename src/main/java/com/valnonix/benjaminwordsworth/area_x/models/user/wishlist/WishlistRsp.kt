/*
 * Gson fills this wishlist record from JSON by serialized name; only id is non-nullable, so
 * missing keys arrive as null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistRsp(@SerializedName("id") val id: String, @SerializedName("gameId") val gameId: String?,
		               @SerializedName("userId") val userId: String?, @SerializedName("platform") val platform: Int?,
		               @SerializedName("position") val position: Int?)

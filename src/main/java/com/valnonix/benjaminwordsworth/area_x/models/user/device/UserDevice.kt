/*
 * Describes one user device, mapped by Gson from the JSON keys in the annotations.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so instances can be written with Java object serialization; only id is
 * non-null.
 */
data class UserDevice(
        @SerializedName("id") val id: String,
        @SerializedName("deviceId") val deviceId: String?,
        @SerializedName("pushToken") val pushToken: String?,
        @SerializedName("os") val os: Int?,
        @SerializedName("appVersion") val appVersion: String?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("locale") val locale: String?,
        @SerializedName("timeZone") val timeZone: String?
): Serializable

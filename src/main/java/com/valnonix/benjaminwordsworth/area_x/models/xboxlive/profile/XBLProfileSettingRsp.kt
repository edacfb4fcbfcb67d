package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile

import com.google.gson.annotations.SerializedName

/**
 * Defines an xbox live user profile setting.
 *
 * @property key The name of the setting.
 * @property value The value stored for the setting.
 */
data class XBLProfileSettingRsp(
        @SerializedName("id") val key: String,
        @SerializedName("value") val value: Any?)

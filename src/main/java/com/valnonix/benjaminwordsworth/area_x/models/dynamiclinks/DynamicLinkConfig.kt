/*
 * Holds a link's URL and domain, with per-platform app identifiers and minimum app versions.
 */
package com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks

data class DynamicLinkConfig(
    val url: String,
    val domain: String,
    val androidAppId: String,
    val minVersionAndroid: Int,
    val iOSBundleId: String,
    val appStoreId: String,
    val minVersionIos: String
)

/*
 * Holds every input DynamicLinkCreator needs to request one short link covering both platforms.
 */
package com.fenlerel.sharing_data.dynamic_links

data class DynamicLinkConfig(
    val url: String,
    val domain: String,
    val androidAppId: String,
    val minVersionAndroid: Int,
    val iOSBundleId: String,
    val appStoreId: String,
    val minVersionIos: String,
)

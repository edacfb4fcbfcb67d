/*
 * Builds a short Firebase Dynamic Link for config.url under config.domain, carrying Android and
 * iOS app parameters from the config. The result arrives asynchronously: create returns at once.
 * The handler later gets Result.success with the short link as a string, or Result.failure with
 * the task's exception.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks

import android.net.Uri
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkConfig
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

object DynamicLinkCreator {
    fun create(config: DynamicLinkConfig, handler: ((data: Result<String>) -> Unit)) {
        // Suffix.SHORT asks Firebase for the shortest unique suffix rather than an unguessable
        // one.
        FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse(config.url))
            .setDomainUriPrefix(config.domain)
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(config.androidAppId)
                    .setMinimumVersion(config.minVersionAndroid)
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder(config.iOSBundleId)
                    .setAppStoreId(config.appStoreId)
                    .setMinimumVersion(config.minVersionIos)
                    .build()
            )
            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
            .addOnSuccessListener {
                handler(Result.success(it.shortLink.toString()))
            }
            .addOnFailureListener {
                handler(Result.failure(it))
            }
    }
}

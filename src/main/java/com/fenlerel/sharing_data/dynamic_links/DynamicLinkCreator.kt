/*
 * Requests a short Firebase dynamic link for a config and reports the outcome asynchronously
 * through a Result callback.
 */
package com.fenlerel.sharing_data.dynamic_links

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

object DynamicLinkCreator {

    fun create(
        config: DynamicLinkConfig,
        handler: (Result<String>) -> Unit,
    ) {
        // The config's url becomes the deep link and its domain the link prefix, and the Android
        // and iOS builders carry the app ids and minimum versions.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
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
            .addOnSuccessListener { result ->
                handler(Result.success(result.shortLink.toString()))
            }
            .addOnFailureListener {
                // The handler is called once either way: with the short link as text on success,
                // or with the task's exception on failure.
                handler(Result.failure(it))
            }
    }
}

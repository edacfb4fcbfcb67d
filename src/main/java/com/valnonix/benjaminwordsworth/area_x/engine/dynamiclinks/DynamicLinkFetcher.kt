/*
 * Reads a pending Firebase Dynamic Link from an intent and passes the handler the text after the
 * share prefix. A missing link, or one with another prefix, fails with "No pending links". Task
 * failures and exceptions thrown while starting the lookup are also passed to the handler as
 * failures.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

object DynamicLinkFetcher {
    fun fetch(intent: Intent, activity: Activity, handler: ((data: Result<String>) -> Unit)) {
        try {
            // Binding the success listener to the activity means it is dropped once that activity
            // stops.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity) { data ->

                    val deepLink = data?.link

                    if (deepLink !== null && deepLink.toString().startsWith("https://share-host.example/share?i=")) {
                        // For a link made of the prefix followed by abc123, the handler receives
                        // abc123.
                        handler(Result.success(deepLink.toString().removePrefix("https://share-host.example/share?i=")))
                    } else {
                        handler(Result.failure(Error("No pending links")))
                    }
                }.addOnFailureListener { e ->
                    handler(Result.failure(e))
                }
        } catch (e: Exception) {
            handler(Result.failure(e))
        }
    }
}

/*
 * Reads the dynamic link that opened an activity and passes back the text that follows a fixed
 * share prefix, or a failure.
 */
package com.fenlerel.sharing_data.dynamic_links

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

object DynamicLinkFetcher {

    internal val baseShareUrl = "https://share.example/share?i="

    fun fetch(
        intent: Intent,
        activity: Activity,
        handler: (Result<String>) -> Unit,
    ) {
        try {
            // The success listener is tied to the activity, so it is removed when the activity
            // stops; the try turns exceptions thrown while starting the lookup into failures.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                    pendingDynamicLinkData
                        ?.link
                        ?.let {
                            val string = it.toString()
                            if(string.startsWith(baseShareUrl)){
                                val id = string.removePrefix(baseShareUrl)
                                handler(Result.success(id))
                            }
                            else{
                                handler(Result.failure(Error("No pending links")))
                            }
                        } ?: run {
                        handler(Result.failure(Error("No pending links")))
                    }
                }
                .addOnFailureListener {
                    handler(Result.failure(it))
                }
        }
        catch(ex: Exception){
            handler(Result.failure(ex))
        }

    }
}

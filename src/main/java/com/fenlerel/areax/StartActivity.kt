/*
 * Starts MainActivity and forwards push notification data to it. The numeric dataType extra on the
 * incoming intent is mapped to a PushNotificationType, and that type decides which payload, if
 * any, is copied onto the outgoing intent and under which key.
 */
package com.fenlerel.areax

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.areax.mapper.featureAction
import com.fenlerel.areax.mapper.newsItem
import com.fenlerel.areax.notifications.PushNotificationType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class StartActivity: Hilt_StartActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_start)

        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The push payload arrives on the launching intent, not on the one being built
        val dataType = getIntent().extras?.getString("dataType")?.toIntOrNull()
        // A missing or non-numeric dataType is passed as null, e.g. "abc" becomes null while "3"
        // becomes 3.
        val type = PushNotificationType.type(dataType)

        when (type) {
            PushNotificationType.FEATURE_ACTION -> {
                getIntent().featureAction()?.also {
                    intent.putExtra("FEATURE_ACTION", it)
                }
            }
            PushNotificationType.WISHLIST -> {
                // Wishlist has no payload, so only the key is set, with an empty string.
                intent.putExtra("EXTRA_WISHLIST", "")
            }
            PushNotificationType.NEWS_ARTICLE -> {
                getIntent().newsItem()?.also {
                    intent.putExtra("EXTRA_NEWS_ITEM", it)
                }

            }
            else -> Unit
        }

        startActivity(intent)
    }
}

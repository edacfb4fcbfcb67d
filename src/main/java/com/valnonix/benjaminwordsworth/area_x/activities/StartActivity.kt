/*
 * Launch screen that sets up shared app state, waits for any pending dynamic link to be handled,
 * then routes to the first screen and closes itself. onCreate clears the stored avatar,
 * initialises AppContext and Analytics, and shows a spinner while DynamicLinkRouter runs. Its
 * callback picks onboarding, the onboarding dashboard or the main drawer. For the main drawer,
 * getPushNotificationIntentExtra turns the launch intent's push payload into one extra, using the
 * two private readers.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.OnboardingDashboardActivity
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.DynamicLinkRouter
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeatureActionNotificationType
import com.valnonix.benjaminwordsworth.area_x.enums.notifications.PushNotificationType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsItemRsp
import com.valnonix.benjaminwordsworth.area_x.models.notifications.FeatureActionNotification
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

class StartActivity : AppCompatActivity() {

    private val dynamicLinkRouter = DynamicLinkRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)


        // Delete the stored avatar
        LoggedInUser.imageCoordinator.deleteAvatar(GameServiceType.AREAX)
        // Initialised here, before the callback below reads shared preferences through
        // AppContext.instance.
        AppContext.instance.initialise()
        Analytics.initialise(applicationContext)

        val user = LoggedInUser.user

        val spinner: ProgressBar? = findViewById(R.id.progress_spinner)
        spinner?.visibility = View.VISIBLE

        // The callback hides the spinner and always calls finish. When success is false, this
        // activity therefore closes without starting another screen.
        dynamicLinkRouter.executePendingDynamicLinks(intent, this) { success ->
            spinner?.visibility = View.INVISIBLE
            if (success) {
                // find out if already logged in
                if (user.isLoggedIn) {
                    val preferences = AppContext.instance.getSharedPreferences("savedUserData", MODE_PRIVATE)
                    // Defaults to false, so a logged-in user with no saved flag goes to the main
                    // drawer.
                    val displayOnboardingDashboard = preferences.getBoolean("display_onboarding", false)
                    if (displayOnboardingDashboard) {
                        val signIn = Intent(this, OnboardingDashboardActivity::class.java)
                        startActivity(signIn)
                    } else {
                        val mainDrawer = Intent(this, MainDrawerActivity::class.java)

                        // Only this route forwards the push payload. The onboarding routes drop
                        // it.
                        getPushNotificationIntentExtra()?.let {
                            mainDrawer.putExtra(it.first, it.second)
                        }

                        startActivity(mainDrawer)
                    }
                } else {
                    val signIn = Intent(this, OnboardingActivity::class.java)
                    startActivity(signIn)
                }
            }
            finish()
        }
    }

    /**
     * The extras hold dataType as a string, so it is parsed to an Int first. A non-numeric value
     * passes null to PushNotificationType.type. Each branch returns the extra name paired with a
     * Parcelable payload. It returns null when the type has nothing to forward or its payload
     * can't be built.
     */
    fun getPushNotificationIntentExtra(): Pair<String, Parcelable>? {
        val extras = intent?.extras
        val notificationType = PushNotificationType.type(extras?.getString("dataType")?.toIntOrNull())
        return when (notificationType) {
            PushNotificationType.UNKNOWN -> null
            PushNotificationType.NEWS_ARTICLE -> {
                val item = getNewsItemFromIntent()
                if (item != null) {
                    Pair("EXTRA_NEWS_ITEM", item)
                } else {
                    null
                }
            }
            PushNotificationType.FEATURE_ACTION -> {
                val item = getFeatureActionFromIntent()
                if (item != null) {
                    Pair("FEATURE_ACTION", item)
                } else {
                    null
                }
            }
            PushNotificationType.NEW_FOLLOWER -> null
        }
    }

    private fun getNewsItemFromIntent(): NewsFeedItem? {
        val newsId = intent.extras?.getString("newsId")
        // newsId is the only required field. The others are optional, and any that fail to parse
        // become null instead of failing: a publisher of "x" gives null, while "7" gives 7.
        if (newsId.isNullOrEmpty()) { return null }

        val imageUrl = intent?.extras?.getString("imageUrl")
        val publisher = intent?.extras?.getString("publisher")?.toIntOrNull()
        val publishedAt = intent?.extras?.getString("publishedAt")?.toDoubleOrNull()
        val title = intent?.extras?.getString("title")

        // Fields this intent doesn't carry are passed as an empty string or null. toNewsFeedItem
        // then converts the response model into the stored feed item.
        val i = NewsItemRsp(newsId, "", publishedAt, publisher, imageUrl, title, null, null, null, null, null, null)
        return i.toNewsFeedItem()
    }

    private fun getFeatureActionFromIntent(): FeatureActionNotification? {
        val extras = intent?.extras
        val actionType = FeatureActionNotificationType.value(extras?.getString("actionType")?.toIntOrNull())
        // An actionType that maps to UNKNOWN gives no notification, so no extra is added.
        return if (actionType != FeatureActionNotificationType.UNKNOWN) {
            FeatureActionNotification(actionType)
        }
        else{
            null
        }
    }
}

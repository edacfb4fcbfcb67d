/*
 * Decides when to show the Play in-app review prompt and launches it. requestRatingIfApplicable
 * first checks shouldAskUserToRate, which requires at least three days since the last recorded
 * request and then a condition that depends on the context. requestRating stores the current time
 * under date_rating_last_asked in the savedUserData preferences before starting the review flow,
 * so the three-day gate counts from every launch attempt.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services

import android.app.Activity
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.AppRatingContext
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Date
import kotlin.math.roundToInt

object AppRatingRequester {
    fun requestRatingIfApplicable(activity: Activity, context: AppRatingContext) {
        if (shouldAskUserToRate(context)) {
            requestRating(activity)
        }
    }

    /**
     * handler runs when launchReviewFlow completes, or straight away if requestReviewFlow is
     * unsuccessful.
     */
    fun requestRating(activity: Activity, handler: () -> Unit = {}) {
        val context = AppContext.instance

        // The time is saved before the flow starts, so a failed or dismissed flow still counts as
        // asked.
        context.getSharedPreferences("savedUserData", 0)
            .edit()
            .putLong("date_rating_last_asked", Date().time)
            .apply()

        val reviewManager = ReviewManagerFactory.create(activity)
        val flow = reviewManager.requestReviewFlow()
        flow.addOnCompleteListener {
            if (flow.isSuccessful) {
                val reviewInfo = flow.result

                reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                    handler()
                }
            }
            else {
                handler()
            }
        }
    }

    private fun shouldAskUserToRate(context: AppRatingContext): Boolean {
        // Don't ask again within three days of the last request
        if (daysSinceLastAsked() < 3) {
            return false
        }

        when (context) {
            // Profile is eligible with three or more game ids, or when logged into PSN or Xbox
            // Live.
            AppRatingContext.PROFILE -> {
                val userCoordinator = LoggedInUserCoordinator()
                val userElibigle = UserHelper.allGamesIds(userCoordinator.user).size > 2
                        || userCoordinator.isLoggedIntoGameService(GameServiceType.PSN)
                        || userCoordinator.isLoggedIntoGameService(GameServiceType.XBOXLIVE)

                return userElibigle
            }

            AppRatingContext.NEWS -> {
                val app = AppContext.instance
                val articlesRead = app.getSharedPreferences("savedUserData", 0)
                    .getInt("news_articles_read", 0)

                // Eight or more read articles qualify; the counter is only read here.
                return articlesRead > 7
            }
        }
    }

    private fun daysSinceLastAsked(): Int {
        val timestamp = AppContext.instance.getSharedPreferences("savedUserData", 0)
            .getLong("date_rating_last_asked", 0)

        // With no stored time, the default 0 returns Int.MAX_VALUE, so the three-day check passes.
        if (timestamp <= 0) {
            return Int.MAX_VALUE
        }

        val diffInMilliseconds = Date().time - timestamp

        // Rounds to the nearest day: 2.5 days (216,000,000 ms) rounds up to 3, which already
        // passes the three-day check.
        return (diffInMilliseconds / 86400000.toDouble()).roundToInt()
    }
}

/*
 * Decides whether to show the Play in-app review prompt, and calls the caller's handler once the
 * flow ends or is skipped. A request is allowed only when none was recorded within the last
 * numberOfDaysBetweenRequests days. Requests not started by the user also need more sessions than
 * numberOfAppUsesBeforeRequest. The request date is stored in UserPreferences before the review
 * flow starts.
 */
package com.fenlerel.areax.util

import android.app.Activity
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Date

class AppReviewRequester(
    private val preferences: UserPreferences,
    private val numberOfAppUsesBeforeRequest: Int = 2,
    private val numberOfDaysBetweenRequests: Int = 10
) {

    fun requestReview(
        activity: Activity,
        fromUserAction: Boolean,
        handler: () -> Unit = {},
    ) {
       if (shouldRequestReview(fromUserAction)) {
           requestRating(activity, handler)
       } else {
           handler()
       }
    }

    private fun shouldRequestReview(fromUserAction: Boolean): Boolean {
        return if (fromUserAction) {
            !hasRequestBeenMadeInTimePeriod(numberOfDaysBetweenRequests)
        } else {
            !hasRequestBeenMadeInTimePeriod(numberOfDaysBetweenRequests) && hasAppBeenUsedEnoughForReview()
        }
    }

    private fun hasRequestBeenMadeInTimePeriod(timePeriodInDays: Int): Boolean {
        val dateLastRequest = preferences.dateLastAppReviewRequested()
        return if (dateLastRequest != null) {
            // 86_400_000 ms per day
            val timePeriod = Date(Date().time - (timePeriodInDays * 86_400_000L))
            dateLastRequest.time > timePeriod.time
        } else {
            false
        }
    }

    private fun hasAppBeenUsedEnoughForReview(): Boolean {
        // With the default of 2, the third session is the first that qualifies.
        return preferences.appSessionCount() > numberOfAppUsesBeforeRequest
    }

    private fun requestRating(
        activity: Activity,
        handler: () -> Unit,
    ) {
        // Saved before the flow starts, so a failed request still begins the waiting period.
        saveRequestDate()
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    handler()
                }
            } else {
                // On failure the handler still runs, so the caller is never left waiting.
                handler()
            }
        }
    }

    /**
     * Records that a review was requested.
     */
    private fun saveRequestDate() {
        preferences.appReviewRequested()
    }
}

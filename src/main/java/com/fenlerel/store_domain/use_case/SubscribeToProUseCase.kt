/*
 * Starts a pro subscription purchase through the purchase repository and reports the callback's
 * outcome twice: first as a success or failure analytics event, then to the caller's handler.
 */
package com.fenlerel.store_domain.use_case

import android.app.Activity
import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.purchase_domain.repository.PurchaseRepository

class SubscribeToProUseCase(
    private val purchaseRepository: PurchaseRepository,
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        storeProductId: String,
        activity: Activity,
        handler: (Result<Any>) -> Unit
    ) {
        purchaseRepository.subscribeToPro(storeProductId, activity) { result ->
            result.onSuccess {
                eventTracker.track(AnalyticEvent.PREMIUM_PURCHASED.key)
                handler(result)
            }.onFailure {
                eventTracker.track(AnalyticEvent.PREMIUM_PURCHASE_FAILED.key)
                // Only the throwable is kept and wrapped in a new failure Result, while on success
                // the repository's own result object is passed through.
                handler(Result.failure(it))
            }
        }
    }
}

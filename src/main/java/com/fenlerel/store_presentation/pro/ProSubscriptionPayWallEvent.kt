/*
 * Sealed set of user actions that the paywall screen reports for handling, so a when over them can
 * cover every case.
 */
package com.fenlerel.store_presentation.pro

import android.app.Activity

sealed class ProSubscriptionPayWallEvent {
    data class OnSubscriptionSelected(
        val index: Int
    ) : ProSubscriptionPayWallEvent()
    data class OnSubscribe(
        val activity: Activity
    ) : ProSubscriptionPayWallEvent()
    data object OnRestorePurchases : ProSubscriptionPayWallEvent()
    data object OnDismissAlert : ProSubscriptionPayWallEvent()
}

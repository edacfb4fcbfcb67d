/*
 * Immutable snapshot of what the paywall screen renders: loading, plan options, feature list, a
 * pending error alert and a finished flag.
 */
package com.fenlerel.store_presentation.pro

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.store_domain.model.StoreItemDetails
import com.fenlerel.store_presentation.components.SubscriptionOptionItem

data class ProSubscriptionPayWallState(
    val isLoading: Boolean = false,
    val subscriptions: List<SubscriptionOptionItem> = emptyList(),
    val selectedIndex: Int = 1,
    val features: List<StoreItemDetails> = emptyList(),
    val errorAlert: UIAlert? = null,
    val finished: Boolean = false
)

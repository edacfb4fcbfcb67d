/*
 * Defines the contract for store purchases and subscription state. Callback-based methods report
 * their outcome through the handler passed in, while subscription status comes three ways: as
 * observable LiveData, as a direct non-suspending read, or as a suspending lookup for a given user
 * ID.
 */
package com.fenlerel.purchase_domain.repository

import android.app.Activity

import androidx.lifecycle.LiveData

import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.model.StoreOffering

interface PurchaseRepository {
    fun configureUser(userId: String)
    fun proSubscriptionOffering(handler: (Result<StoreOffering>) -> Unit)
    fun subscribeToPro(storeProductId: String, activity: Activity, handler: (Result<Any>) -> Unit)
    fun liveSubscriptionStatus(): LiveData<AreaXSubscription?>
    fun updatePurchaseStatus()
    fun restorePurchases(handler: (AreaXSubscription) -> Unit)
    fun subscriptionStatus(): AreaXSubscription

    /**
     * Retrieves the current AreaX subscription for the given user
     *
     * @param userId The `String` User ID
     */
    suspend fun subscriptionStatus(userId: String): AreaXSubscription
}

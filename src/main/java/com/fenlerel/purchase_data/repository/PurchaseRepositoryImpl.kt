/*
 * Tracks the user's subscription tier through the RevenueCat Purchases singleton and a backend
 * lookup through UserApi. Purchase, restore and customer-info callbacks write the shared
 * subscriptionStatus LiveData. liveSubscriptionStatus exposes it for observers, and
 * subscriptionStatus() reads it synchronously, giving UNKNOWN before the first write.
 * configureUser logs in, syncs purchases, then refreshes the status, so later reads reflect that
 * user's entitlements. The suspend subscriptionStatus(userId) runs on its own: it parses the
 * backend response and returns a tier without touching the LiveData.
 */
package com.fenlerel.purchase_data.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlerel.core_networking.dto.response.areax.user.RspCustomerSubscriptions
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.purchase_data.mapper.toStoreOffering
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.model.StoreOffering
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.syncPurchasesWith
import retrofit2.Response

class PurchaseRepositoryImpl(
    private val userApi: UserApi
): PurchaseRepository {
    /** Entitlement id of the Pro subscription in the subscription status response */
    private val proEntitlementId = "entlac8b99e088"

    /**
     * Shared state for every SDK path below; it stays null until a purchase, restore or status
     * refresh writes PRO or STANDARD.
     */
    internal val subscriptionStatus = MutableLiveData<AreaXSubscription?>()

    override fun configureUser(userId: String) {
        // Login errors are dropped, and a status refresh runs only when both login and sync
        // succeed, so after any failure the LiveData keeps its previous value.
        Purchases.sharedInstance.logInWith(
            appUserID = userId,
            onError = {},
            onSuccess = { _, _ ->
                Purchases.sharedInstance.syncPurchasesWith(
                    onSuccess = {
                        updatePurchaseStatus()
                    }
                )
            }
        )
    }


    override fun proSubscriptionOffering(
        handler: (Result<StoreOffering>) -> Unit
    ) {
        // Only the current offering is used. A null current offering makes the safe call yield
        // null, and let still runs on that null, so the explicit check below handles that case.
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                handler(
                    Result.failure(
                        Throwable(error.message)
                    )
                )
            },
            onSuccess = { offering ->
                offering.current?.toStoreOffering().let {
                    // A null here covers both a missing current offering and a null mapping
                    // result, and both end in the bare Exception failure.
                    if (it != null) {
                        handler(
                            Result.success(it)
                        )
                    } else {
                        handler(
                            Result.failure(
                                Exception()
                            )
                        )
                    }
                }

            }
        )
    }

    // Pro Subscription
    override fun subscribeToPro(
        storeProductId: String,
        activity: Activity,
        handler: (Result<Any>) -> Unit
    ) {
        // The offerings are fetched again on each call, and the product is located by id among the
        // current offering's packages. An id matching no package leaves storeProduct null and goes
        // to the failure with no message.
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                handler(
                    Result.failure(
                        Throwable(error.message)
                    )
                )
            },
            onSuccess = { offering ->
                offering.current?.availablePackages
                    ?.find { it.product.id == storeProductId }
                    ?.product.let { storeProduct ->
                        if (storeProduct != null) {
                            // The Activity is passed to the builder because it launches the
                            // store's purchase UI.
                            Purchases.sharedInstance.purchaseWith(
                                purchaseParams = PurchaseParams.Builder(
                                    activity = activity,
                                    storeProduct = storeProduct
                                ).build(),
                                onError = { error, usercancelled ->
                                    if(error.code == PurchasesErrorCode.ProductAlreadyPurchasedError){
                                        subscriptionStatus.value = AreaXSubscription.PRO
                                        // The success payload is an empty string, so callers can
                                        // only rely on the Result being a success.
                                        handler(Result.success(""))
                                    }else{
                                        handler(Result.failure(
                                            Exception(error.message)
                                        ))
                                    }
                                },
                                onSuccess = { product, customerInfo ->

                                    subscriptionStatus.value = AreaXSubscription.PRO

                                    handler(
                                        Result.success("")
                                    )

                                }
                            )
                        } else {
                            handler(Result.failure(
                                Exception()
                            ))
                        }
                    }
            }
        )
    }

    override fun updatePurchaseStatus() {
        // Errors are ignored, so a failed fetch leaves subscriptionStatus unchanged.
        Purchases.sharedInstance.getCustomerInfo(
            object: ReceiveCustomerInfoCallback {
                override fun onError(error: PurchasesError) {

                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    // The SDK paths look up the active entitlement keyed "Pro". A missing key or
                    // an inactive entry both count as STANDARD.
                    if(customerInfo.entitlements.active["Pro"]?.isActive == true){
                        subscriptionStatus.value = AreaXSubscription.PRO
                    }else{
                        subscriptionStatus.value = AreaXSubscription.STANDARD
                    }
                }
            }
        )
    }

    override fun liveSubscriptionStatus(): LiveData<AreaXSubscription?> {
        return subscriptionStatus
    }

    override fun subscriptionStatus(): AreaXSubscription {
        // This falls back to UNKNOWN while no callback has written a value yet.
        return subscriptionStatus.value ?: AreaXSubscription.UNKNOWN
    }

    override fun restorePurchases(handler: (AreaXSubscription) -> Unit) {
        // No error callback is supplied, so the handler and the LiveData change only when the
        // restore succeeds.
        Purchases.sharedInstance.restorePurchasesWith(
            onSuccess = {
                if (it.entitlements.active["Pro"]?.isActive == true) {
                    subscriptionStatus.value = AreaXSubscription.PRO
                    handler(AreaXSubscription.PRO)
                } else {
                    subscriptionStatus.value = AreaXSubscription.STANDARD
                    handler(AreaXSubscription.STANDARD)
                }
            })
    }

    // Returns areax subscription status for the passed user id
    override suspend fun subscriptionStatus(userId: String): AreaXSubscription {
        return try {
            // Any exception thrown by the call, such as a network failure, is caught by the outer
            // catch and gives UNKNOWN.
            val response = userApi.subscriptionStatus(userId = userId)

            if(response.isSuccessful){
                val jsonResponse = response.body()

                // returns parsed subscriptions or null
                val entitlementResponse: RspCustomerSubscriptions? = try {
                    // A null body is parsed as an empty string. Any parse exception gives null,
                    // which the check below treats as STANDARD rather than UNKNOWN.
                    JsonParser.moshi.adapter(RspCustomerSubscriptions::class.java).fromJson(jsonResponse ?: "")
                }catch (e: Exception){
                    null
                }

                // This path matches by proEntitlementId, not by the "Pro" key used by the SDK
                // paths. If the list has entries but none carries this id, the result is null and
                // the tier is STANDARD.
                val proEntitlement = entitlementResponse?.entitlements?.entitlements?.firstOrNull { it.id == proEntitlementId }

                when(proEntitlement){
                    // Standard Subscription
                    null -> {
                        AreaXSubscription.STANDARD
                    }
                    // Pro subscription
                    else -> {
                        AreaXSubscription.PRO
                    }
                }

            } else{
                // A non-2xx response means the tier cannot be determined.
                AreaXSubscription.UNKNOWN
            }
        }catch (e: Exception){
            AreaXSubscription.UNKNOWN
        }
    }
}

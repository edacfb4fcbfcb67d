// Stand-in for the RevenueCat SDK (com.revenuecat.purchases): billing is not rebuilt here. It has no
// store and answers unpaid: no current offering, no active entitlement, and a purchase fails. Only a
// test's own call may change `customerInfo` or `offerings`.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct

class Purchases private constructor() {
    var customerInfo: CustomerInfo = CustomerInfo(EntitlementInfos(emptyMap()))
    var offerings: Offerings = Offerings(current = null, all = emptyMap())

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo)

    /**
     * Usable here without any configure call, whereas RevenueCat's sharedInstance throws until
     * Purchases.configure has run.
     */
    companion object {
        @JvmStatic
        val sharedInstance: Purchases = Purchases()
    }
}

/**
 * Ignores appUserID, never calls onError and always reports created as false, whereas RevenueCat
 * switches the app user and reports whether it was new.
 */
fun Purchases.logInWith(
    appUserID: String,
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo, Boolean) -> Unit
) = onSuccess(customerInfo, false)

fun Purchases.syncPurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) = onSuccess(customerInfo)

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit
) = onSuccess(customerInfo)

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit
) = onSuccess(offerings)

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreProduct?, CustomerInfo) -> Unit
) = onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store on this device"), false)

class PurchaseParams private constructor(val storeProduct: StoreProduct) {
    class Builder(activity: Activity, private val storeProduct: StoreProduct) {
        fun build() = PurchaseParams(storeProduct)
    }
}

class PurchasesError(val code: PurchasesErrorCode, val message: String)

enum class PurchasesErrorCode { PurchaseNotAllowedError, ProductAlreadyPurchasedError }

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>
)

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String
)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

enum class ProductType { SUBS, INAPP, UNKNOWN }

// Stand-in for the RevenueCat SDK's product models: see com.revenuecat.purchases.Purchases.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType

/**
 * Here a plain class that only holds the given values, unlike RevenueCat, where StoreProduct is an
 * interface implemented per store.
 */
class StoreProduct(
    val id: String,
    val type: ProductType,
    val price: Price,
    val title: String,
    val description: String,
    val period: Period?,
    val subscriptionOptions: List<SubscriptionOption>?,
    val defaultOption: SubscriptionOption?,
    val purchasingData: PurchasingData,
    val presentedOfferingIdentifier: String?
)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

class SubscriptionOption(
    val id: String,
    val pricingPhases: List<PricingPhase>,
    val tags: List<String>,
    val presentedOfferingIdentifier: String?,
    val purchasingData: PurchasingData
) {
    val isBasePlan: Boolean get() = pricingPhases.size == 1
    val billingPeriod: Period? get() = pricingPhases.lastOrNull()?.billingPeriod
    val isPrepaid: Boolean get() = pricingPhases.lastOrNull()?.recurrenceMode == RecurrenceMode.NON_RECURRING
    val fullPricePhase: PricingPhase? get() = pricingPhases.lastOrNull()
    val freePhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
    val introPhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros > 0L }
}

class PricingPhase(
    val billingPeriod: Period,
    val recurrenceMode: RecurrenceMode,
    val billingCycleCount: Int?,
    val price: Price
)

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING, UNKNOWN }

class PurchasingData(val productId: String, val productType: ProductType)

/*
 * Maps RevenueCat subscription options, pricing phases, recurrence modes and purchasing data into
 * domain types. It reuses toProductPeriod, toPrice and toStoreProductType from the product mapper.
 * toStoreSubscriptionOption sends each entry of pricingPhases, and each optional phase, through
 * toPricingPhase. RecurrenceMode and RecurrenceType convert both ways through two toType
 * extensions that differ only by receiver.
 */
package com.fenlerel.purchase_data.mapper

import com.fenlerel.purchase_domain.model.PurchasingData
import com.fenlerel.purchase_domain.model.RecurrenceType
import com.fenlerel.purchase_domain.model.StoreSubscriptionOption
import com.fenlerel.purchase_domain.model.SubscriptionPricingPhase
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.SubscriptionOption

/**
 * pricingPhases keeps its order. billingPeriod, fullPricePhase, freePhase and introPhase stay null
 * when absent.
 */
fun SubscriptionOption.toStoreSubscriptionOption(): StoreSubscriptionOption {
    return StoreSubscriptionOption(
        id = id,
        pricingPhases = pricingPhases.map { it.toPricingPhase() },
        tags = tags,
        presentedOfferingIdentifier = presentedOfferingIdentifier,
        isBasePlan = isBasePlan,
        billingPeriod = billingPeriod?.toProductPeriod(),
        isPrepaid = isPrepaid,
        fullPricePhase = fullPricePhase?.toPricingPhase(),
        freePhase = freePhase?.toPricingPhase(),
        introPhase = introPhase?.toPricingPhase(),
        purchasingData = purchasingData.toData()
    )
}

/**
 * Builds the same SubscriptionPricingPhase as toPricingPhase, field for field.
 */
fun PricingPhase.toSubscriptionPricingPhase(): SubscriptionPricingPhase {
    return SubscriptionPricingPhase(
        billingPeriod = billingPeriod.toProductPeriod(),
        recurrenceMode = recurrenceMode.toType(),
        billingCycleCount = billingCycleCount,
        price = price.toPrice()
    )
}

fun RecurrenceMode.toType(): RecurrenceType {
    return when (this) {
        RecurrenceMode.NON_RECURRING -> RecurrenceType.NON_RECURRING
        RecurrenceMode.INFINITE_RECURRING -> RecurrenceType.INFINITE_RECURRING
        RecurrenceMode.FINITE_RECURRING -> RecurrenceType.FINITE_RECURRING
        RecurrenceMode.UNKNOWN -> RecurrenceType.UNKNOWN
    }
}

/**
 * Reverses RecurrenceMode.toType above; the two are inverses for all four values.
 */
fun RecurrenceType.toType(): RecurrenceMode {
    return when (this) {
        RecurrenceType.NON_RECURRING -> RecurrenceMode.NON_RECURRING
        RecurrenceType.INFINITE_RECURRING -> RecurrenceMode.INFINITE_RECURRING
        RecurrenceType.FINITE_RECURRING -> RecurrenceMode.FINITE_RECURRING
        RecurrenceType.UNKNOWN -> RecurrenceMode.UNKNOWN
    }
}

fun PricingPhase.toPricingPhase(): SubscriptionPricingPhase {
    return SubscriptionPricingPhase(
        billingPeriod = billingPeriod.toProductPeriod(),
        recurrenceMode = recurrenceMode.toType(),
        billingCycleCount = billingCycleCount,
        price = price.toPrice()
    )
}

/**
 * Keeps only the product id and type. The type goes through toStoreProductType, so SUBS becomes
 * SUBSCRIPTION.
 */
fun com.revenuecat.purchases.models.PurchasingData.toData(): PurchasingData {
    return PurchasingData(
        productId = productId,
        productType = productType.toStoreProductType(),
    )
}

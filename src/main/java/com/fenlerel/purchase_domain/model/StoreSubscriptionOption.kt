/*
 * Immutable value for one subscription option, grouping its pricing phases and tags, nullable
 * billing period and offering identifier, optional full-price, free and intro phases, and purchase
 * data.
 */
package com.fenlerel.purchase_domain.model

data class StoreSubscriptionOption (
    val id: String,
    val pricingPhases: List<SubscriptionPricingPhase>,
    val tags: List<String>,
    val presentedOfferingIdentifier: String?,
    val isBasePlan: Boolean,
    val billingPeriod: ProductPeriod?,
    val isPrepaid: Boolean,
    val fullPricePhase: SubscriptionPricingPhase?,
    val freePhase: SubscriptionPricingPhase?,
    val introPhase: SubscriptionPricingPhase?,
    val purchasingData: PurchasingData
)

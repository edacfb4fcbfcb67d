/*
 * Immutable value for one pricing phase: period, recurrence, price and an optional cycle count.
 */
package com.fenlerel.purchase_domain.model

data class SubscriptionPricingPhase (
    val billingPeriod: ProductPeriod,
    val recurrenceMode: RecurrenceType,
    val billingCycleCount: Int?,
    val price: ProductPrice
)

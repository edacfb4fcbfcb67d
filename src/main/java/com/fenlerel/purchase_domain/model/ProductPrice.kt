/*
 * Holds a price as display text, as a Long amount in micro units, and as a currency code.
 */
package com.fenlerel.purchase_domain.model

data class ProductPrice(
    val formatted: String,
    val priceInMicroUnits: Long,
    val currencyCode: String
)

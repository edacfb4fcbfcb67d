/*
 * Holds one subscription option's store product id and display strings.
 */
package com.fenlerel.store_presentation.components

data class SubscriptionOptionItem(
    val storeProductId: String,
    val duration: String,
    val price: String,
    val saving: String,
    val pricePerMonth: String
)

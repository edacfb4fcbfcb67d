/*
 * Describes a purchasable product: its id, type, price, title, description and purchasing data,
 * its subscription options, and a period, default option and offering identifier that may each be
 * null.
 */
package com.fenlerel.purchase_domain.model

data class StoreProduct(
    val id: String,
    val type: StoreProductType,
    val price: ProductPrice,
    val title: String,
    val description: String,
    val period: ProductPeriod?,
    val subscriptionOptions: List<StoreSubscriptionOption>,
    val defaultOption: StoreSubscriptionOption?,
    val purchasingData: PurchasingData,
    val presentedOfferingIdentifier: String?
)

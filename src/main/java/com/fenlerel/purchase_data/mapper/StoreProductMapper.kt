/*
 * Translates a RevenueCat StoreProduct and its nested type, price and period into domain models.
 * Subscription options and purchasing data go through the extensions in
 * StoreSubscriptionOptionMapper. The other helpers are field copies or exhaustive enum mappings.
 */
package com.fenlerel.purchase_data.mapper

import com.fenlerel.purchase_domain.model.ProductPeriod
import com.fenlerel.purchase_domain.model.ProductPeriodUnit
import com.fenlerel.purchase_domain.model.ProductPrice
import com.fenlerel.purchase_domain.model.StoreProduct
import com.fenlerel.purchase_domain.model.StoreProductType
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price

/**
 * A null period or defaultOption stays null. A null subscriptionOptions becomes an empty list, so
 * this field is never null.
 */
fun com.revenuecat.purchases.models.StoreProduct.toProduct(): StoreProduct {
    return StoreProduct(
        id = id,
        type = type.toStoreProductType(),
        price = price.toPrice(),
        title = title,
        description = description,
        period = period?.toProductPeriod(),
        subscriptionOptions = subscriptionOptions?.map { it.toStoreSubscriptionOption() } ?: listOf(),
        defaultOption = defaultOption?.toStoreSubscriptionOption(),
        purchasingData = purchasingData.toData(),
        presentedOfferingIdentifier = presentedOfferingIdentifier,
    )
}

fun ProductType.toStoreProductType(): StoreProductType {
    return when (this) {
        ProductType.SUBS -> StoreProductType.SUBSCRIPTION
        ProductType.INAPP -> StoreProductType.IN_APP
        ProductType.UNKNOWN -> StoreProductType.UNKNOWN
    }
}

/**
 * amountMicros is the amount times one million: 4.99 becomes 4990000. formatted is the store's
 * ready-made display string.
 */
fun Price.toPrice(): ProductPrice {
    return ProductPrice(
        formatted = formatted,
        priceInMicroUnits = amountMicros,
        currencyCode = currencyCode,
    )
}

/**
 * value counts units of unit, so 3 with MONTH means a three-month period.
 */
fun Period.toProductPeriod(): ProductPeriod {
    return ProductPeriod(value, unit.toUnit())
}

fun Period.Unit.toUnit(): ProductPeriodUnit {
    return when (this) {
        Period.Unit.UNKNOWN -> ProductPeriodUnit.UNKNOWN
        Period.Unit.DAY -> ProductPeriodUnit.DAY
        Period.Unit.WEEK -> ProductPeriodUnit.WEEK
        Period.Unit.MONTH -> ProductPeriodUnit.MONTH
        Period.Unit.YEAR -> ProductPeriodUnit.YEAR
    }
}

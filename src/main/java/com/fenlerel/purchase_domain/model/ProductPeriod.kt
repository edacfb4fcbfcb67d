/*
 * Pairs a count with a ProductPeriodUnit; for example, 3 with MONTH describes three months.
 */
package com.fenlerel.purchase_domain.model

data class ProductPeriod(
    val value: Int,
    val unit: ProductPeriodUnit
)

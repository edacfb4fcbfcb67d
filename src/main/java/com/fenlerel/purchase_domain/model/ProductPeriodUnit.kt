/*
 * Gives the units for a ProductPeriod's count, DAY through YEAR, plus UNKNOWN.
 */
package com.fenlerel.purchase_domain.model

enum class ProductPeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    UNKNOWN
}

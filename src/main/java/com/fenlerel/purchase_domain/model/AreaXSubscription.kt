/*
 * Lists three subscription levels for AreaX: UNKNOWN, STANDARD and PRO.
 */
package com.fenlerel.purchase_domain.model

enum class AreaXSubscription {
    UNKNOWN,
    STANDARD,
    PRO;
}

/*
 * Says whether something recurs without end, a finite number of times, never, or unknown.
 */
package com.fenlerel.purchase_domain.model

enum class RecurrenceType {
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING,
    UNKNOWN
}

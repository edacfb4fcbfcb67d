/*
 * Maps sign-up interests to integer codes, and any unknown code falls back to PSN.
 */
package com.fenlerel.onboarding_domain.model

enum class SignUpInterest(val value: Int) {
    PSN(0),
    XBN(1),
    STEAM(2),
    NEWS(3),
    COLLECTION(4),
    LISTS(5),
    RATING(6);

    companion object {
        fun interest(value: Int) = values().firstOrNull { it.value == value } ?: PSN
    }
}

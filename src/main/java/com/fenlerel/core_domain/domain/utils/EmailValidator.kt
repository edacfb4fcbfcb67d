/*
 * Checks a string is non-empty and matches Android's email address pattern.
 */
package com.fenlerel.core_domain.domain.utils

import android.util.Patterns

object EmailValidator {
    fun isValidEmail(value: String): Boolean =
        value.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
}

/*
 * Lists logout causes, each carrying a string value with mixed casing and separators.
 */
package com.fenlerel.core_domain.domain.utils

enum class LogoutReason(val value: String) {
    UNAUTHENTICATED("unauthenticated"),
    MANUAL("Manual"),
    ACCOUNT_DELETED("account-deleted"),
    AREAX_LOGOUT("Area X Logout");
}

package com.fenlerel.analytics_domain.model

/**
 * value, not the constant name, is the property key that is sent.
 */
enum class AnalyticEventKey(val value: String) {
    AVATAR_TYPE("Avatar Type"),
    LIST_TYPE("List Type"),
    REASON("Reason"),
    TYPE("Type"),
    USER_OWNED("User Owned")
}

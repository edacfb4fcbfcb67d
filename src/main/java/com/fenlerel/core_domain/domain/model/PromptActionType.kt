/*
 * Sorts prompt buttons into dismissing, ordinary or destructive kinds.
 */
package com.fenlerel.core_domain.domain.model

enum class PromptActionType {
    DISMISS,
    STANDARD,
    DESTRUCTIVE
}

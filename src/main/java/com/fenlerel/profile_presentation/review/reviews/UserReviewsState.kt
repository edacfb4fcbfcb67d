/*
 * Holds one snapshot of the reviews screen: loading flag, subtitle, action lists, optional error
 * alert and empty-state content.
 */
package com.fenlerel.profile_presentation.review.reviews

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType

/**
 * Only subtitle has no default, so a new state starts loading, with no alert and UIText.Empty for
 * both empty-state texts.
 */
data class UserReviewsState(
    val isLoading: Boolean = true,
    val subtitle: UIText,
    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true
)

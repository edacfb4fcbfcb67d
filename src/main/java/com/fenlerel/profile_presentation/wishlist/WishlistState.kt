/*
 * Holds the wishlist screen's UI state in read-only properties. The defaults describe the first
 * render: loading, with no items or actions, no error and blank empty-state texts, while the
 * empty-state button and item deletion are enabled.
 */
package com.fenlerel.profile_presentation.wishlist

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.profile_domain.model.wishlist.WishlistItem

/**
 * Every property is a val, so any change means building a new instance.
 */
data class WishlistState(
    val isLoading: Boolean = true,
    val subtitle: Int? = null,
    val buttons: List<Int> = emptyList(),
    val items: List<WishlistItem> = emptyList(),
    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true,
    val canDeleteItems: Boolean = true
)

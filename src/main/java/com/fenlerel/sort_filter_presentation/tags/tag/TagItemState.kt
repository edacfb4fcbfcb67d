/*
 * State of the tag selection screen: a loading flag, selectable tag rows and an optional error
 * alert.
 */
package com.fenlerel.sort_filter_presentation.tags.tag

import com.fenlerel.core_domain.domain.navigation.UIAlert

data class TagItemState(
    val isLoading: Boolean = false,
    val items: List<TagItemItem> = emptyList(),
    val errorAlert: UIAlert? = null
)

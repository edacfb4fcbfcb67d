/*
 * Pairs a user list tag with whether it is currently selected.
 */
package com.fenlerel.sort_filter_presentation.tags.tag

import com.fenlerel.tags_domain.model.UserListTag

data class TagItemItem(
    val tag: UserListTag,
    val selected: Boolean
)

/*
 * Screen state holding the items to list and the finish-button choice; it is empty and false by
 * default.
 */
package com.fenlerel.walkthrough_presentation.new_version

import com.fenlerel.walkthrough_domain.model.NewVersionItem

data class NewVersionState(
    val items: List<NewVersionItem> = emptyList(),
    val showProOnFinish: Boolean = false
)

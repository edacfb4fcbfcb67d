/*
 * Holds the empty-state title, message and optional button label as UIText.
 */
package com.fenlerel.core_ui.components.lists

import com.fenlerel.core_domain.domain.navigation.UIText

data class EmptyStateData(
    val title: UIText,
    val message: UIText,
    val buttonTitle: UIText?
)

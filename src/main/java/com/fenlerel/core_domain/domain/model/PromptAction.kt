/*
 * Pairs a prompt button's label with its click callback and its kind.
 */
package com.fenlerel.core_domain.domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class PromptAction(
    val title: UIText,
    val action: () -> Unit,
    val type: PromptActionType
)

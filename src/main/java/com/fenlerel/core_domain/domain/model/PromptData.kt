/*
 * Bundles a prompt's title and message with its PromptAction buttons, in list order.
 */
package com.fenlerel.core_domain.domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class PromptData(
    val title: UIText,
    val message: UIText,
    val actions: List<PromptAction>
)

/*
 * Holds an alert's title, with an optional message that defaults to empty text.
 */
package com.fenlerel.core_domain.domain.navigation

data class UIAlert(
    val title: UIText,
    val message: UIText = UIText.DynamicString("")
)

/*
 * Immutable UI state for the review editor: the view model replaces it whole via copy, and the
 * title, game name and initial text fields are set only at construction.
 */
package com.fenlerel.profile_presentation.review.write

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class WriteReviewState(
    val isLoading: Boolean = false,
    val title: UIText = UIText.Empty,
    val gameName: String = "",
    val initialTagline: String = "",
    val initialBody: String = "",
    val reviewErrors: List<UIText> = listOf(),
    val errorAlert: UIAlert? = null
)

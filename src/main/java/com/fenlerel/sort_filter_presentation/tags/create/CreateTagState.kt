/*
 * Immutable snapshot of the create-tag form: the typed name, the colour palette with its selected
 * index, a busy flag while saving, and any failure alert.
 */
package com.fenlerel.sort_filter_presentation.tags.create

import androidx.compose.ui.graphics.Color
import com.fenlerel.core_domain.domain.navigation.UIAlert

data class CreateTagState(
    val isLoading: Boolean = false,
    val name: String = "",
    val colors: List<Color> = emptyList(),
    val selectedColorIndex: Int = 0,
    val errorAlert: UIAlert? = null
)

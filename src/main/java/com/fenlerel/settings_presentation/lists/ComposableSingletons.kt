/*
 * Holds one composable lambda for a lazy list's item scope that renders a section header with the
 * list-order string resource and three fixed boolean flags.
 */
package com.fenlerel.settings_presentation.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

@Suppress("PrivatePropertyName", "FunctionName")
internal object ComposableSingletons {
  // Header item shown above the list order entries
  internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.list_order), false, true, true)
  }
}

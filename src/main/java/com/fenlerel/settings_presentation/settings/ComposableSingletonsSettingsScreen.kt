/*
 * Keeps composable lambdas for the settings screen as fields of a single object, so each lambda
 * instance is created once and reused. The first two lambdas draw section headers whose text comes
 * from string resources.
 */
package com.fenlerel.settings_presentation.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

@Suppress("TestFunctionName", "FunctionName")
internal object ComposableSingletonsSettingsScreenKt {
  public val lambda1: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.preferences), true)
  }

  public val lambda2: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.app_info), true)
  }

  // Empty content slot.
  public val lambda3: @Composable () -> Unit = {
  }
}

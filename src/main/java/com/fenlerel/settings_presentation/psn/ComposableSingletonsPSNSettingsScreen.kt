/*
 * Keeps prebuilt composable lambdas in one object, so callers reuse the same instances instead of
 * building new ones.
 */
package com.fenlerel.settings_presentation.psn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

@Suppress("SpellCheckingInspection")
object ComposableSingletonsPSNSettingsScreen {
    // Section header shown above the PSN order list
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            title = stringResource(R.string.psn_order),
            large = true,
            reorderIcon = true,
            hideShowLabel = true
        )
    }

    /**
     * Draws nothing; it fits a composable slot that must be filled but should stay empty.
     */
    internal val lambda_2: @Composable () -> Unit = {}
}

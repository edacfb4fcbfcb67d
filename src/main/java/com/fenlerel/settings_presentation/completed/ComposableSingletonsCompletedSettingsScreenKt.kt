/*
 * Holds two composable lambdas for lazy list items, each drawing a SectionHeader with a localized
 * title. The sort_by header passes false for all three flags, while the platform_order header
 * passes true for all three.
 */
package com.fenlerel.settings_presentation.completed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader
import androidx.compose.ui.res.stringResource

internal val lambda1: @Composable LazyItemScope.() -> Unit =
    {
        SectionHeader(
            stringResource(R.string.sort_by),
            false,
            false,
            false,
        )
    }

internal val lambda2: @Composable LazyItemScope.() -> Unit =
    {
        SectionHeader(
            stringResource(R.string.platform_order),
            true,
            true,
            true,
        )
    }

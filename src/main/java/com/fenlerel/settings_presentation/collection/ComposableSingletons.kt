/*
 * Defines two header lambdas for lazy list items, each rendering SectionHeader with a string
 * resource title. They are stored as top-level values, so each call site reuses the same lambda
 * instance.
 */
package com.fenlerel.settings_presentation.collection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

public val sortBySectionHeader: @Composable LazyItemScope.() -> Unit =  @Composable() {
    SectionHeader(
        title = stringResource(R.string.sort_by),
        large = false,
        reorderIcon = false,
        hideShowLabel = false
    )
}

/**
 * Unlike the sort-by header, this one is large and enables both the reorder icon and the hide/show
 * label.
 */
public val platformOrderSectionHeader: @Composable LazyItemScope.() -> Unit =  @Composable() {
    SectionHeader(
        title = stringResource(R.string.platform_order),
        large = true,
        reorderIcon = true,
        hideShowLabel = true
    )
}

/*
 * A top-level value holds one reusable lazy-list item lambda that draws the news publishers
 * section header.
 */
package com.fenlerel.settings_presentation.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader

internal val newsPublishersHeaderItem: @Composable LazyItemScope.() -> Unit = @Composable {
    // The title is looked up from resources during composition, so it follows locale changes.
    SectionHeader(
        title = stringResource(R.string.news_publishers),
        false,
    )
}

package com.fenlerel.news_feed_presentation.user_news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlerel.news_feed_presentation.R

// Section header shown above the new items list
internal val lambda1: @Composable() (LazyItemScope.() -> Unit) =
    { UserNewsGroupSectionHeader(stringResource(R.string.new_header), true) }

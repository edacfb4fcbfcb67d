/*
 * Holds ready-made composable lambdas for lazy-list item content shown while a news feed loads:
 * section headers built from string resources, placeholder rows for user, video and review news,
 * 20 dp spacers and an article placeholder. Each lambda is a single value stored on an object, so
 * every read returns the same instance. None of them reads or shares state, and all their content
 * comes from resources and fixed sizes.
 */
package com.fenlerel.news_feed_presentation.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.news_feed_presentation.R
import com.fenlerel.news_feed_presentation.components.NewsArticleLoading
import com.fenlerel.news_feed_presentation.components.NewsHeader
import com.fenlerel.news_feed_presentation.feed.loading.NewsReviewsLoadingRow
import com.fenlerel.news_feed_presentation.feed.loading.UserNewsLoadingRow
import com.fenlerel.news_feed_presentation.feed.loading.VideoNewsLoadingRow

internal object `ComposableSingletons$NewsFeedScreenKt` {
    /**
     * The header text is looked up with stringResource at composition time, so it follows the
     * current locale and configuration.
     */
    val lambda_1: @Composable (LazyItemScope.() -> Unit) =
        {
            NewsHeader(
                stringResource(R.string.for_you),
            )
        }

    /**
     * The row has a fixed 160 dp height and fills the list's width.
     */
    val lambda_2: @Composable (LazyItemScope.() -> Unit) =
        {
            UserNewsLoadingRow(
                Modifier.height(160.dp).fillMaxWidth(),
            )
        }

    val lambda_3: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(
                modifier = Modifier.height(20.dp),
            )
        }

    val lambda_4: @Composable (LazyItemScope.() -> Unit) =
        {
            NewsHeader(
                stringResource(R.string.new_videos),
            )
        }

    val lambda_5: @Composable (LazyItemScope.() -> Unit) =
        {
            VideoNewsLoadingRow(
                Modifier.fillMaxWidth().height(160.dp),
            )
        }

    val lambda_6: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(
                modifier = Modifier.height(20.dp),
            )
        }

    val lambda_7: @Composable (LazyItemScope.() -> Unit) =
        {
            NewsHeader(
                stringResource(R.string.reviews),
            )
        }

    /**
     * The review row is 165 dp tall, 5 dp taller than the user and video rows.
     */
    val lambda_8: @Composable (LazyItemScope.() -> Unit) =
        {
            NewsReviewsLoadingRow(
                Modifier.fillMaxWidth().height(165.dp),
            )
        }

    val lambda_9: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(
                modifier = Modifier.height(20.dp),
            )
        }

    val lambda_10: @Composable (LazyItemScope.() -> Unit) =
        {
            NewsHeader(
                stringResource(R.string.latest_news),
            )
        }

    /**
     * The lambda receives the item index but ignores it, so every indexed item shows the same
     * article placeholder.
     */
    val lambda_11: @Composable (LazyItemScope.(Int) -> Unit) =
        {
            NewsArticleLoading()
        }
}

/*
 * Holds prebuilt composable bodies for lazy list items, each a LazyItemScope receiver lambda kept
 * in a val so one instance is reused across compositions. Three of them show an EmptyState message
 * from a string resource, and the other five draw LoadingScreen. Each val is set once, when the
 * nested object is first accessed.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.R
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.EmptyState

object ComposableSingletons {

    // Shared list item contents for the connections screen: loading rows and empty states.
    internal object ConnectionsScreenItems {

        @Suppress("MagicNumber")
        internal val lambda_1: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                // Color.Transparent lets the list's own background show behind the loading
                // indicator instead of painting over it.
                LoadingScreen(Color.Transparent)
            }

        @Suppress("MagicNumber")
        internal val lambda_2: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                // Message shown when the following list has nothing to show; the 30.dp literals
                // are the reason MagicNumber is suppressed above.
                EmptyState(
                    Modifier.padding(top = 30.dp, bottom = 30.dp),
                    "",
                    stringResource(R.string.no_following),
                    null
                ) { }
            }

        @Suppress("MagicNumber")
        internal val lambda_3: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                LoadingScreen(Color.Transparent)
            }

        @Suppress("MagicNumber")
        internal val lambda_4: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                // Same layout as lambda_2 with the followers message, so a change to the shared
                // padding must be made in both places.
                EmptyState(
                    Modifier.padding(top = 30.dp, bottom = 30.dp),
                    "",
                    stringResource(R.string.no_followers),
                    null
                ) { }
            }

        @Suppress("MagicNumber")
        internal val lambda_5: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                // Search variant uses only 70.dp of top padding and no bottom padding, so it sits
                // lower than the other two empty states.
                EmptyState(
                    Modifier.padding(top = 70.dp),
                    "",
                    stringResource(R.string.no_search_results),
                    null
                ) { }
            }

        @Suppress("MagicNumber")
        internal val lambda_6: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                LoadingScreen(Color.Transparent)
            }

        @Suppress("MagicNumber")
        internal val lambda_7: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                // Identical to the other LoadingScreen vals, so changing how loading rows look
                // means editing all five.
                LoadingScreen(Color.Transparent)
            }

        @Suppress("MagicNumber")
        internal val lambda_8: @Composable LazyItemScope.() -> Unit =
            @androidx.compose.runtime.Composable {
                LoadingScreen(Color.Transparent)
            }
    }
}

/*
 * Renders the four-tab bottom bar (news, profile, game search, connections) and gives it a
 * tab-switching callback built from the nav controller, the content insets, the selected index and
 * the bar's current offset. The offset lives in a MutableState that is read inside this
 * composable, so a change to it recomposes the caller and moves the bar. The item list and the
 * navigation callback are rebuilt each time invoke runs.
 */
package com.fenlerel.areax.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.fenlerel.areax.R
import com.fenlerel.areax.navigation.BottomNavigationBar
import com.fenlerel.areax.navigation.BottomNavigationItem
import com.fenlerel.areax.navigation.graph.ConnectionsTabRoute
import com.fenlerel.areax.navigation.graph.GameSearchTabRoute
import com.fenlerel.areax.navigation.graph.NewsTabRoute
import com.fenlerel.areax.navigation.graph.ProfileTabRoute
import kotlin.math.roundToInt

/**
 * Composable wrapper for the bottom navigation bar.
 *
 * @property bottomNavIndex Currently selected tab index.
 * @property paddingValues Content insets.
 * @property bottomBarOffsetHeightPx Offset of the bar in pixels.
 * @property navController For handling navigation actions.
 */
internal class BottomNavBarContent(
    private val bottomNavIndex: Int,
    private val paddingValues: PaddingValues,
    private val bottomBarOffsetHeightPx: MutableState<Float>,
    private val navController: NavHostController
) {
    /** Renders the bottom nav bar when [bottomNavIndex] is not negative. */
    @Composable
    operator fun invoke() {
        // A negative index such as -1 renders nothing at all; 0 and above show the bar and pass
        // the index through unchanged as the selected position.
        if (bottomNavIndex > -1) {
            // Items are ordered news, profile, game search, connections, each with an unselected
            // and a selected icon; the float pixel offset is rounded to a whole pixel, so 12.5f
            // becomes 13 and -0.4f becomes 0.
            BottomNavigationBar(
                NavigateToTab(navController),
                paddingValues,
                bottomNavIndex,
                bottomBarOffsetHeightPx.value.roundToInt(),
                listOf(
                    BottomNavigationItem(
                        R.drawable.tab_bar_home,
                        R.drawable.tab_bar_home_selected,
                        NewsTabRoute
                    ),
                    BottomNavigationItem(
                        R.drawable.tab_bar_profile,
                        R.drawable.tab_bar_profile_selected,
                        ProfileTabRoute
                    ),
                    BottomNavigationItem(
                        R.drawable.tab_bar_games,
                        R.drawable.tab_bar_games_selected,
                        GameSearchTabRoute
                    ),
                    BottomNavigationItem(
                        R.drawable.tab_bar_friends,
                        R.drawable.tab_bar_friends_selected,
                        ConnectionsTabRoute
                    )
                )
            )
        }
    }
}

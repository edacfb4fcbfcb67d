/*
 * Draws the bottom tab bar in Compose as a vertical gradient box under a transparent Material 3
 * NavigationBar. Both are offset by the negative of bottomBarOffsetHeightPx, so they move
 * together. One item is drawn per BottomNavigationItem. The selected position is kept in saveable
 * state that starts at startIndex and also chooses each item's normal or selected image.
 */
package com.fenlerel.areax.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.navigation.NavRoute
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun BottomNavigationBar(
    onNavigate: (NavRoute) -> Unit,
    paddingValues: PaddingValues,
    startIndex: Int,
    bottomBarOffsetHeightPx: Int,
    items: List<BottomNavigationItem>,
) {
    // The state survives recomposition and configuration changes. startIndex is read only when the
    // state is first created, so a later change to it does not move the selection.
    val selectedItemIndex = rememberSaveable {
        mutableIntStateOf(startIndex)
    }
    val colorScheme = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // The height includes the system bottom inset, so a 24dp inset plus a tabBarHeight of 56dp
    // gives an 80dp bar.
    val tabbarHeight = paddingValues.calculateBottomPadding() + dimens.tabBarHeight

    // Gradient shadow behind the transparent navigation bar
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(paddingValues.calculateBottomPadding() + dimens.tabBarShadowHeight)
            .offset { IntOffset(x = 0, y = -bottomBarOffsetHeightPx) }
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        colorScheme.primaryBackgroundColor
                    )
                )
            )
    )

    NavigationBar(
        containerColor = Color.Transparent,
        contentColor = colorScheme.highlightColor,
        modifier = Modifier
            .fillMaxWidth()
            .height(tabbarHeight)
            .offset { IntOffset(x = 0, y = -bottomBarOffsetHeightPx) }
    ) {
        // Selection is tracked by list position, not by route. A tap stores the index before
        // calling onNavigate, so the selected image shows even if navigation does nothing.
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                selected = index == selectedItemIndex.intValue,
                onClick = {
                    selectedItemIndex.intValue = index
                    onNavigate(item.route)
                },
                icon = {
                    val icon: Int = if (index == selectedItemIndex.intValue) item.selectedResource else item.resource
                    Image(painter = painterResource(icon), contentDescription = "")
                },
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = colorScheme.highlightColor
                )
            )
        }
    }
}

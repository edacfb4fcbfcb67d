/*
 * Draws a loading skeleton for a horizontally scrolling row of video news cards.
 * VideoNewsLoadingRow places two VideoNewsLoadingItem cards side by side, and each card stacks a
 * rounded video thumbnail placeholder under a small game-cover block. Colors come from
 * LocalAreaXColors and the cover corner radius from LocalDimens, so the surrounding composition
 * must provide both.
 */
package com.fenlerel.news_feed_presentation.feed.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun VideoNewsLoadingRow(modifier: Modifier) {
    // The scroll state is remembered so the scroll offset survives recomposition, because two
    // 280dp cards plus gaps can be wider than the screen.
    val scrollState = rememberScrollState()
    Row(modifier = modifier
        .horizontalScroll(scrollState)
        .padding(start = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top) {
        // Each card fills the maximum height, so the caller's modifier must bound the row height.
        repeat(2) {
            VideoNewsLoadingItem()
        }
    }
}

@Composable
fun VideoNewsLoadingItem() {
    val colors = LocalAreaXColors.current

    // The children overlap inside this Box, and later children draw on top.
    Box(modifier = Modifier
        .width(280.dp)
        .fillMaxHeight(),
        contentAlignment = Alignment.Center) {

        //youtube image placeholder
        Box(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 20.dp, bottom = 20.dp)
            .clip(RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center) {
            // This fill is drawn inside the clipped area, so it shows the 10dp rounded corners.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(colors.loadingBackgroundColor))
            Icon(painter = painterResource(id = R.drawable.youtube), contentDescription = "", tint = colors.loadingImageComponent)
        }

        //game cover placeholder
        Box(modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.BottomStart) {
            // The thumbnail is inset 20dp from the start and bottom, so this 58x70 block overlaps
            // it by 38dp horizontally and 50dp vertically and sticks out past its corner.
            Box(modifier = Modifier
                .height(70.dp)
                .width(58.dp)
                .shadow(elevation = 4.dp, shape = RoundedCornerShape(LocalDimens.current.gameCoverCornerRadius))
                .background(colors.loadingImageComponent, shape = RoundedCornerShape(LocalDimens.current.gameCoverCornerRadius))
            )
        }
    }
}

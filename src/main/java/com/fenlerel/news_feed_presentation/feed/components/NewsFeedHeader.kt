/*
 * Draws the news feed's top bar: a home title on the left and a settings icon on the right that
 * calls onSettingsClicked when tapped. The side spacing, text color, font size and font come from
 * the core UI theme locals, so the theme providers must be set above this composable.
 */
package com.fenlerel.news_feed_presentation.feed.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.R as CoreR
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.news_feed_presentation.R

/**
 * The caller's modifier is applied first, before the row's own full width and padding.
 */
@Composable
fun NewsFeedHeader(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    onSettingsClicked: () -> Unit
) {
    // Only the top value of paddingValues is used. The sides come from the theme spacing, and the
    // bottom is a fixed 30 dp gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = localSpacing.current.newsSidePadding,
                top = paddingValues.calculateTopPadding(),
                end = localSpacing.current.newsSidePadding,
                bottom = 30.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {
        // weight(1f, true) lets the title take all the width the 50 dp icon leaves, which pushes
        // the icon to the right edge. The 50 dp top padding sets the title lower than the icon,
        // because the row aligns to top.
        Text(
            modifier = Modifier
                .weight(1f, true)
                .padding(top = 50.dp),
            text = stringResource(id = R.string.home),
            color = localAreaXColors.current.primaryTextColor,
            fontSize = localFontSizes.current.mainPageHeader,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Fonts.defaultFont
        )

        // The order of steps matters. clip before clickable keeps the press ripple inside the
        // rounded corners, and padding after clickable shrinks only the drawn icon to 34 dp (50 −
        // 2×8), while the tap area stays 50 dp.
        Icon(
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable(
                    onClick = onSettingsClicked
                )
                .padding(8.dp),
            painter = painterResource(id = CoreR.drawable.ic_settings),
            tint = Color.White,
            contentDescription = ""
        )
    }
}

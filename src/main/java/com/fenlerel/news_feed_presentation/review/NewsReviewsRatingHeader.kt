/*
 * Draws a one-row header that pairs a localized label with an integer rating shown in a filled,
 * ringed circle. All colors come from the theme's composition local, so callers pass only a
 * modifier and the score.
 */
package com.fenlerel.news_feed_presentation.review

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.news_feed_presentation.R

@Composable
fun NewsReviewsRatingHeader(
    modifier: Modifier,
    rating: Int
) {
    val colors = LocalAreaXColors.current

    // The 40 dp row height matches the badge, so the label centers against it.
    Row(
        modifier = modifier.height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.metacritic_colon),
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.width(10.dp))

        // The box and its text are both 40 by 40 dp, so the circle fills the box exactly.
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // There is no range check, so any Int, such as 87 or -5, is printed as its decimal
            // text. The border modifier draws its ring after the content it wraps, so the 3 dp
            // ring stays on top of the clipped fill. wrapContentHeight then centers the line
            // vertically.
            Text(
                text = rating.toString(),
                modifier = Modifier
                    .height(40.dp)
                    .width(40.dp)
                    .border(
                        width = 3.dp,
                        color = colors.highlightColorDark,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(colors.highlightColor)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Fonts.defaultFont,
                textAlign = TextAlign.Center
            )
        }

    }
}

/*
 * Renders a header row that pairs a remotely loaded cover image with a small title stacked above a
 * larger name. The image takes its size from the row's height, and the text column fills whatever
 * width is left. Colors and the cover corner radius come from the theme and dimension composition
 * locals.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun NewsGroupHeader(
    modifier: Modifier,
    title: String,
    name: String,
    imageUrl: String
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Only horizontal padding is applied here, so the row's height, and with it the image's size,
    // is set by the modifier the caller passes in.
    Row(
        modifier = modifier.padding(start = 15.dp, end = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight matches the image to the row's maximum height, and ContentScale.Fit scales
        // it into that box without cropping. Shadow comes before clip so that the shadow is drawn
        // outside the rounded clip, using the same shape. One drawable serves as both the loading
        // placeholder and the error image.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                )
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            error = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the column all the width left after the image and the 10dp spacer.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title sits above the name, in a smaller size and the secondary text color.
            Text(
                text = title,
                color = colors.secondaryTextColor,
                fontSize = 12.sp
            )

            Text(
                text = name,
                color = colors.primaryTextColor,
                fontSize = 16.sp
            )
        }
    }
}

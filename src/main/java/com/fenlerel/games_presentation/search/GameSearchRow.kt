/*
 * Draws one tappable search-result row for a game, with a cover image, the name, an optional
 * select icon and a thin divider underneath. The Column has a fixed 90 dp height, and the inner
 * Row takes by weight whatever height the bottom spacer and divider leave. Sizes and colours are
 * read from composition locals.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun GameSearchRow(
    name: String,
    imageUrl: String,
    canSelect: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    val dimens = localDimens.current
    val colors = localAreaXColors.current

    // clickable comes before padding, so the tap area also covers the 20 dp start inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .clickable { onClick.invoke() }
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this Row 90 − 10 − 0.5 = 79.5 dp, and the top padding leaves 69.5 dp
        // for content.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The same drawable is used while loading and on failure; fillMaxHeight with
            // ContentScale.Fit sets the cover's height, and its shown width follows the image's
            // aspect ratio.
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                placeholder = painterResource(R.drawable.no_cover_placeholder),
                error = painterResource(R.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the name all width left over, keeping the icon at the end; longer
            // names wrap to at most three lines.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = name,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                maxLines = 3
            )

            // When canSelect is false, selected has no visible effect and the name widens into the
            // freed space.
            if (canSelect) {
                Icon(
                    imageVector = if (selected) Icons.Default.CheckCircle else Icons.Default.AddCircle,
                    contentDescription = "",
                    tint = if (selected) colors.highlightColor else colors.primaryTextColor
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The Column has only start padding, so the divider is inset 20 dp on the left and reaches
        // the right edge.
        HorizontalDivider(
            modifier = Modifier.height(0.5.dp),
            color = colors.dividerColor
        )
    }
}

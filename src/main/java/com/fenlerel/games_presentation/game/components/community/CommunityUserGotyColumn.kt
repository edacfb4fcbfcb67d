/*
 * Draws one user's GOTY entry as a narrow column: a round avatar at the top, a plaque image partly
 * overlapping it, and the username underneath. The avatar source is chosen in a fixed order: a
 * local drawable id first, then a non-blank URL loaded with Coil, then a placeholder drawable. The
 * plaque artwork switches on `winner`, and a tap anywhere in the column calls `onClick`.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun CommunityUserGotyColumn(
    avatarUrl: String?,
    avatarIcon: Int?,
    winner: Boolean,
    username: String,
    onClick: () -> Unit
) {
    // The width is fixed at 80dp, but the height comes from the parent through fillMaxHeight.
    // Because clickable is applied to the Box, the avatar, plaque and name all share a single tap
    // target.
    Box(
        modifier = Modifier
            .width(80.dp)
            .fillMaxHeight()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter
    ) {
        // `avatarIcon` takes priority, so when both arguments are set, the drawable is shown and
        // the URL is ignored.
        if (avatarIcon != null) {
            Image(
                painter = painterResource(avatarIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(32.dp))
            )
        } else if (avatarUrl != null && avatarUrl.isNotBlank()) {
            // This branch runs only for a non-null, non-blank URL. An empty or whitespace-only
            // string falls through to the placeholder branch. A radius of 32dp is half of the 64dp
            // size, which makes the clip a circle.
            val size = 64.dp
            val shapeRadius = 32.dp
            // The same placeholder drawable is used while the image loads and when loading fails,
            // so the slot is never empty. ContentScale.Fit keeps the whole image inside the
            // clipped circle.
            AsyncImage(
                model = avatarUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(size)
                    .clip(RoundedCornerShape(shapeRadius)),
                placeholder = painterResource(com.fenlerel.core_ui.R.drawable.avatar_placeholder),
                error = painterResource(com.fenlerel.core_ui.R.drawable.avatar_placeholder),
                contentScale = ContentScale.Fit
            )
        } else {
            Image(
                painter = painterResource(com.fenlerel.core_ui.R.drawable.avatar_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(32.dp))
            )
        }

        // Plaque and name sit below the avatar, overlapping the box's top area
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 38.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the column's 38dp top padding, this 40dp plaque starts 38dp down. It therefore
            // covers the bottom 26dp of the 64dp avatar (64 − 38).
            Image(
                painter = painterResource(
                    if (winner) com.fenlerel.games_presentation.R.drawable.goty_plaque_winner
                    else com.fenlerel.games_presentation.R.drawable.goty_run_plaque
                ),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )

            Spacer(modifier = Modifier.height(5.dp))

            // Since the column is limited to 80dp and the text to one line, long usernames are cut
            // off with an ellipsis rather than wrapping.
            Text(
                text = username,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

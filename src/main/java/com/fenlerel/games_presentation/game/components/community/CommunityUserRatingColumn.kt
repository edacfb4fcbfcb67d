/*
 * Draws one community member's tile in a 90dp-wide column that calls onClick when tapped anywhere
 * on it. The tile has an 80dp-tall header with a round avatar at its top-left and a round rating
 * badge at its bottom-right, overlapping it, and the username below. The avatar is picked from
 * three sources in a fixed priority, and text and badge colors are read from
 * LocalAreaXColors.current.
 */
package com.fenlerel.games_presentation.game.components.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * Takes avatarIcon as a drawable resource id, which wins over avatarUrl whenever it is non-null. A
 * blank or null avatarUrl with no icon falls back to the bundled placeholder.
 */
@Composable
fun CommunityUserRatingColumn(
    avatarUrl: String?,
    avatarIcon: Int?,
    rating: Int,
    username: String,
    onClick: () -> Unit
) {
    // The clickable modifier sits on the whole column, so the avatar, badge, spacer and username
    // all share one tap target. The fixed 90dp width also bounds the username line.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(90.dp)
            .clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both the avatar and the badge are drawn inside this 90 by 80dp box. The 60dp avatar
        // covers x 0 to 60 and y 0 to 60, while the 54dp badge at the bottom end covers x 36 to 90
        // and y 26 to 80, so they overlap by 24dp each way.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // For example, avatarIcon = null with avatarUrl = "  " skips this branch and the URL
            // branch, and lands on the placeholder.
            if (avatarIcon != null) {
                Image(
                    painter = painterResource(id = avatarIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(30.dp)),
                )
            } else if (!avatarUrl.isNullOrBlank()) {
                // Uses the same placeholder drawable while loading and on failure, so a bad URL
                // looks the same as no URL.
                AsyncImage(
                    model = avatarUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(30.dp)),
                    placeholder = painterResource(id = R.drawable.avatar_placeholder),
                    error = painterResource(id = R.drawable.avatar_placeholder),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Each avatar branch clips a 60dp square with a 30dp corner radius, which is half
                // the size, so the result is a circle.
                Image(
                    painter = painterResource(id = R.drawable.avatar_placeholder),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(30.dp)),
                )
            }
            // Fills the 80dp parent box so that BottomEnd alignment pins the badge to the header's
            // corner rather than to the avatar.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // The modifier order matters here. The size is fixed first, then the shadow and a
                // 27dp-radius background (half of 54) form a circle, and wrapContentSize last
                // centers the number inside that circle instead of shrinking the background to the
                // text.
                Text(
                    text = rating.toString(),
                    modifier = Modifier
                        .size(54.dp)
                        .advancedShadow(
                            Shadow(
                                offsetX = 0.dp,
                                offsetY = 2.dp,
                                blurRadius = 6.dp,
                                color = Color.Black
                            ),
                            shape = RoundedCornerShape(27.dp)
                        )
                        .background(
                            color = LocalAreaXColors.current.displayViewBackgroundColor,
                            shape = RoundedCornerShape(27.dp)
                        )
                        .wrapContentSize(Alignment.Center),
                    color = LocalAreaXColors.current.primaryTextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The 5dp gap sits below the full 80dp header, not below the 60dp avatar.
        Spacer(modifier = Modifier.height(5.dp))
        // Limited to one line with an ellipsis, so long names are cut at the column's 90dp width
        // instead of growing the tile's height.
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

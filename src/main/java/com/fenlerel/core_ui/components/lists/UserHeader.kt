/*
 * Draws a tappable header row with a 44 dp avatar on the left and, beside it, a small
 * secondary-colored title above a one-line username. The avatar has three fallbacks. It first uses
 * the bundled drawable whose Avatars.avatars entry matches avatarId. If there is none, it loads
 * avatarUrl remotely, and failing that it shows the placeholder drawable.
 */
package com.fenlerel.core_ui.components.lists

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun UserHeader(
    modifier: Modifier = Modifier,
    title: String,
    username: String,
    avatarId: Int?,
    avatarUrl: String?,
    onClick: () -> Unit,
) {
    // The whole row, avatar included, is the click target, and its height is fixed by
    // userBannerHeight.
    Row(modifier = modifier
        .height(LocalDimens.current.userBannerHeight)
        .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When several entries share an id, the first one wins. No match gives null, which skips
        // to the URL branch.
        val avatar = Avatars.avatars.firstOrNull { avatar ->
            avatar.id == avatarId
        }
        // Testing imageResource, not just the entry, sends a matched entry without a drawable on
        // to the URL branch.
        if (avatar?.imageResource != null) {
            Image(
                painter = painterResource(id = avatar.imageResource),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(4.dp)),
            )
        } else if (!avatarUrl.isNullOrBlank()) {
            // Null or blank URLs never reach Coil. The placeholder shows while loading and on
            // failure. A 22 dp corner on a 44 dp box clips this image to a circle, while the other
            // branches use 4 dp rounded squares.
            AsyncImage(
                model = avatarUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(22.dp)),
                placeholder = painterResource(id = R.drawable.avatar_placeholder),
                error = painterResource(id = R.drawable.avatar_placeholder),
                contentScale = ContentScale.Fit,
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.avatar_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(4.dp)),
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // weight(1f) gives the text the width left after the avatar and the 15 dp spacer, which
        // bounds the username so its ellipsis can take effect.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = LocalAreaXColors.current.secondaryTextColor,
                fontSize = 13.sp,
                lineHeight = 17.sp,
            )
            Text(
                text = username,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 21.sp,
            )
        }
    }
}

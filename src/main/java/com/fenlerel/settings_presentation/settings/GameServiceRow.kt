/*
 * Renders one tappable settings row for a linked game service: a 44 dp service icon, the service
 * name, a small round avatar beside the account line, and a trailing chevron. The isLoggedIn flag
 * sets the text colors for both lines and chooses between the username and a localized
 * not-logged-in label. The avatar comes from a bundled drawable when avatarId is given, and is
 * otherwise loaded from avatarUrl. A divider may be drawn under the row.
 */
package com.fenlerel.settings_presentation.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.R

/**
 * GameServiceRow - Settings row showing a game service's icon and name with the linked account
 * (avatar and username), followed by an optional divider.
 */
@Composable
fun GameServiceRow(
    icon: Int,
    service: String,
    username: String,
    isLoggedIn: Boolean,
    avatarUrl: String,
    avatarId: Int?,
    divider: Boolean,
    onClick: () -> Unit,
) {
    // The click handler sits on the outer Column, so the whole row responds to onClick, including
    // both 15 dp spacers and the divider.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(LocalAreaXColors.current.settingsRowColor)
                .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Together with the matching spacer after the inner Row, this gives 15 dp of vertical
        // space above and below the content.
        Spacer(modifier = Modifier.height(15.dp))
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(44.dp),
            )
            Spacer(modifier = Modifier.width(20.dp))
            // weight(1f) gives this column all the width left after the icon, the 20 dp spacer and
            // the chevron, so the chevron stays at the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The service name is dimmed to the secondary color when not logged in, the same
                // rule the account line below uses.
                Text(
                    text = service,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
                    color = if (isLoggedIn) LocalAreaXColors.current.primaryTextColor else LocalAreaXColors.current.secondaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A non-null avatarId takes precedence, and avatarUrl is then ignored. The
                    // avatar is shown whether or not isLoggedIn is true. Both branches use a 24 dp
                    // box clipped with a 12 dp corner radius, which is half the size, so the
                    // result is a circle.
                    if (avatarId != null) {
                        Image(
                            painter = painterResource(avatarId),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp).clip(RoundedCornerShape(12.dp)),
                        )
                    } else {
                        // Coil shows the bundled profile drawable while loading and again on
                        // error, so a failing or unreachable avatarUrl still leaves a generic
                        // image.
                        AsyncImage(
                            model = avatarUrl,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp).clip(RoundedCornerShape(12.dp)),
                            placeholder = painterResource(R.drawable.gamer_profile_placholder),
                            error = painterResource(R.drawable.gamer_profile_placholder),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // When isLoggedIn is false, the username is ignored and the not_logged_in
                    // string is shown instead.
                    Text(
                        text = if (isLoggedIn) username else stringResource(R.string.not_logged_in),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
                        color = if (isLoggedIn) LocalAreaXColors.current.primaryTextColor else LocalAreaXColors.current.secondaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // The chevron is always drawn and always uses the secondary tint, whatever the login
            // state.
            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = LocalAreaXColors.current.secondaryTextColor,
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        // The divider is inset 60 dp from the start. With 15 dp of row padding plus the 44 dp
        // icon, which is 59 dp, it begins just past the icon's right edge.
        if (divider) {
            HorizontalDivider(
                modifier =
                    Modifier
                        .padding(start = 60.dp)
                        .height(.5.dp)
                        .fillMaxWidth(),
                color = LocalAreaXColors.current.dividerColor,
            )
        }
    }
}

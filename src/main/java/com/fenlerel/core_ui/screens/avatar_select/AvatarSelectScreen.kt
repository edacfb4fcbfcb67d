/*
 * Shows a heading above a scrolling grid of avatar images, five per row, and reports a tapped
 * avatar through a callback. The caller supplies the avatar list, the scaffold padding and the
 * callback. The screen keeps no selection state of its own, so what happens after a tap is left to
 * the caller. Colors come from the theme's composition local.
 */
package com.fenlerel.core_ui.screens.avatar_select

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.model.UserAvatar
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun AvatarSelectScreen(
    avatars: List<UserAvatar>,
    paddingValues: PaddingValues,
    onAvatarSelected: (UserAvatar) -> Unit
) {
    val colors = LocalAreaXColors.current

    // Only the top inset of paddingValues is applied, plus 10 dp, so the heading clears the top
    // bar; the other sides of paddingValues are ignored here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.primaryBackgroundColor)
            .padding(top = paddingValues.calculateTopPadding() + 10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.choose_avatar),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .wrapContentSize(Alignment.Center),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
        )

        // Cell width is (width − 10 dp side padding − 4 × 10 dp gaps) / 5; on a 360 dp screen that
        // gives (360 − 10 − 40) / 5 = 62 dp. The 30 dp bottom padding lets the last row scroll
        // clear of the edge.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            contentPadding = PaddingValues(
                start = 5.dp,
                top = 0.dp,
                end = 5.dp,
                bottom = 30.dp
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Cells are built by index and each avatar is read back from the list; an empty list
            // leaves only the heading.
            items(avatars.size) { index ->
                val avatar = avatars[index]
                Image(
                    painter = painterResource(avatar.imageResource),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            onAvatarSelected(avatar)
                        }
                )
            }
        }
    }
}

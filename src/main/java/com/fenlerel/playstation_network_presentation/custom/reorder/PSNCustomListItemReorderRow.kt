/*
 * Draws one row of a drag-to-reorder list with a position number, a cover image loaded from a URL,
 * a name, a drag handle and a divider underneath. The function extends
 * ReorderableCollectionItemScope, so it can only be called inside that library's reorderable item
 * block, which supplies draggableHandle. The caller's interactionSource is passed to the handle so
 * the caller can observe drag interactions. Coil loads the cover from iconUrl and caches it in
 * memory and on disk.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder

import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers
import sh.calvin.reorderable.ReorderableCollectionItemScope

@Composable
fun ReorderableCollectionItemScope.PSNCustomListItemReorderRow(
    interactionSource: MutableInteractionSource,
    name: String,
    position: Int,
    iconUrl: String
) {

    val dimen = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Both cache keys are the URL string, so rows that share an iconUrl reuse one cached image.
    // The placeholder, error and fallback states all show the same no-cover drawable.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(iconUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(iconUrl)
        .diskCacheKey(iconUrl)
        .placeholder(R.drawable.no_cover_placeholder)
        .error(R.drawable.no_cover_placeholder)
        .fallback(R.drawable.no_cover_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // The 90dp height is fixed and shared by three children. The Row's weight gives it what the
    // 10dp spacer and 0.5dp divider leave, which is 79.5dp. Its 10dp top padding then leaves
    // 69.5dp for the cover height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = 10.dp,
                    end = 20.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = position.toString(),
                color = colors.primaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(15.dp))

            // fillMaxHeight makes the cover as tall as the row's content area, and Fit shows the
            // whole image without cropping. The clip rounds the corners with the theme's cover
            // radius.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(dimen.gameCoverCornerRadius)),
                placeholder = painterResource(R.drawable.no_cover_placeholder),
                error = painterResource(R.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the name all the width left after the number, cover, spacers and
            // handle. A long name therefore wraps up to three lines instead of pushing the handle
            // out of the row.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                maxLines = 3
            )

            Spacer(modifier = Modifier.width(10.dp))

            // The empty onClick leaves the button as a drag target only. draggableHandle starts
            // the drag from this icon alone, not from the whole row. clearAndSetSemantics removes
            // the button's semantics from the accessibility tree, and with them the icon's
            // description.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .draggableHandle(
                        interactionSource = interactionSource,
                        onDragStarted = {},
                        onDragStopped = {}
                    )
                    .clearAndSetSemantics { }
            ) {
                Icon(
                    imageVector = Icons.Rounded.Menu,
                    contentDescription = "Reorder",
                    tint = colors.primaryTextColor
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The divider spans the column width, which is the full width less the 20dp start padding.
        HorizontalDivider(
            modifier = Modifier.height(.5.dp),
            color = colors.dividerColor
        )
    }
}

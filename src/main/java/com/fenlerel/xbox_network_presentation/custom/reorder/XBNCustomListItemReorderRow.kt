/*
 * Draws one row of a drag-to-reorder list. The row shows the item's position number, its cover
 * image loaded from a URL, its name and a drag handle, with a divider below. It is an extension on
 * ReorderableCollectionItemScope, so it can only be called inside an item of a reorderable
 * collection, which provides the draggableHandle modifier. The interactionSource passed in goes
 * straight to that handle, so the caller sees drag interactions through it. The position is shown
 * exactly as given, with no offset added.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder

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
fun ReorderableCollectionItemScope.XBNCustomListItemReorderRow(
    interactionSource: MutableInteractionSource,
    name: String,
    position: Int,
    iconUrl: String
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // The URL is both the memory and the disk cache key, so rows with the same URL share one
    // cached image. Loading runs on Dispatchers.IO, and a failed load shows the no-cover
    // placeholder.
    val imageRequest = ImageRequest.Builder(context)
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

    // The row has a fixed 90dp height. The inner Row takes weight 1f, so it gets whatever the
    // spacer and divider leave: 90 - 10 - 0.5 = 79.5dp. After its 10dp top padding, that leaves
    // 69.5dp for the content, which keeps the divider at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = 10.dp,
                    end = 20.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = position.toString(),
                color = colors.primaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(15.dp))
            // fillMaxHeight sizes the cover to the row's content height. ContentScale.Fit keeps
            // the image's aspect ratio inside that height, so its width follows the image.
            AsyncImage(
                model = imageRequest,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                placeholder = painterResource(R.drawable.no_cover_placeholder),
                error = painterResource(R.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name all the width left over after the fixed-size number,
            // cover, spacers and handle. Long names wrap to at most three lines.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                maxLines = 3
            )
            Spacer(modifier = Modifier.width(10.dp))
            // onClick does nothing, so the button works only as the drag handle.
            // clearAndSetSemantics with an empty block removes this node's semantics, including
            // the icon's "Reorder" description, from the accessibility tree.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .draggableHandle(
                        interactionSource = interactionSource,
                        onDragStarted = {},
                        onDragStopped = {}
                    )
                    .clearAndSetSemantics {}
            ) {
                Icon(
                    imageVector = Icons.Rounded.Menu,
                    contentDescription = "Reorder",
                    tint = colors.primaryTextColor
                )
            }
        }
        // Sets a 10dp gap between the content and the 0.5dp divider. Both are counted in the 90dp
        // height.
        Spacer(modifier = Modifier.height(10.dp))
        HorizontalDivider(
            modifier = Modifier.height(0.5.dp),
            color = colors.dividerColor
        )
    }
}

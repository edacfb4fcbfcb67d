/*
 * Draws one fixed-height row of a reorderable game list: the row's position, a cover image loaded
 * with Coil, the game name, and a drag handle, with a thin divider below. The function extends
 * ReorderableCollectionItemScope because draggableHandle can only be called inside that scope. The
 * caller must therefore invoke it from a reorderable item and supply the interaction source that
 * the handle reports drag interactions to. Colours and the cover corner radius come from the
 * theme's composition locals.
 */
package com.fenlerel.profile_presentation.reorder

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
fun ReorderableCollectionItemScope.ReorderListRow(
    interactionSource: MutableInteractionSource,
    position: Int,
    name: String,
    imageUrl: String?,
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    // The context feeds the ImageRequest below. That request keys both the memory and disk caches
    // by imageUrl, so rows with the same URL share cached images. If imageUrl is null, Coil shows
    // the fallback placeholder instead of loading anything.
    val context = LocalContext.current

    // Create ImageRequest with Coil dispatcher and cache flags
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO) // Load from IO thread
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(R.drawable.no_cover_placeholder)
        .error(R.drawable.no_cover_placeholder)
        .fallback(R.drawable.no_cover_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    // The fixed 90dp height bounds everything inside. The content row is weighted to take whatever
    // is left after the bottom spacer and divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because of weight(1f), this row's height is the 90dp minus its top padding, the 10dp
        // spacer and the divider. That height is what the cover's fillMaxHeight fills.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number is printed exactly as passed in, so the caller decides whether counting
            // starts at zero or one.
            Text(
                text = "$position",
                color = colors.primaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(15.dp))
            // With fillMaxHeight and ContentScale.Fit, the cover scales to the row height and
            // keeps its aspect ratio. The placeholder and error painters repeat the request's
            // drawables at the composable level.
            AsyncImage(
                model = request,
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                placeholder = painterResource(R.drawable.no_cover_placeholder),
                error = painterResource(R.drawable.no_cover_placeholder),
                contentDescription = "",
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the name all width not used by the number, cover and handle, which
            // keeps the handle pinned at the end. Long names wrap to at most three lines.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
                maxLines = 3
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Clicking does nothing. The button only acts as the drag handle: pressing and
            // dragging it moves the item, and the empty start and stop callbacks add nothing
            // beyond the library's handling. clearAndSetSemantics {} removes the button and its
            // "Reorder" description from accessibility services.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .draggableHandle(
                        interactionSource = interactionSource,
                        onDragStarted = {},
                        onDragStopped = {},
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
        Spacer(modifier = Modifier.height(10.dp))
        // A 0.5dp divider in the theme's divider colour separates this row from the next.
        HorizontalDivider(
            modifier = Modifier.height(0.5.dp),
            color = colors.dividerColor
        )
    }
}

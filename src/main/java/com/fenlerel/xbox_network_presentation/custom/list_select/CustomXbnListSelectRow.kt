/*
 * Draws one list row with a leading icon, a title with an optional subtitle, and a trailing
 * checkbox. The row keeps no selection state: the caller passes isSelected and gets the requested
 * new value through onSelected, both from a tap on the row and from the checkbox. When canSelect
 * is false, the row ignores taps, the checkbox is left out, and the icon and text are drawn at
 * half opacity.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select

import androidx.annotation.DrawableRes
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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
fun CustomXbnListSelectRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    iconUrl: String,
    @DrawableRes iconResId: Int?,
    isSelected: Boolean,
    canSelect: Boolean,
    onSelected: (Boolean) -> Unit,
) {
    val areaXColors = LocalAreaXColors.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (canSelect) {
                    Modifier.clickable {
                        // This sends the negation of the current value, so the row looks the same
                        // until the caller recomposes it with an updated isSelected.
                        onSelected(!isSelected)
                    }
                } else {
                    // The empty Modifier makes then() add nothing. The padding comes after the
                    // clickable, so the tap area covers the padding.
                    Modifier
                }
            )
            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A URL that is not blank wins over iconResId. For example, an iconUrl of "" with a
        // non-null iconResId shows the drawable instead.
        if (iconUrl.isNotBlank()) {
            val context = LocalContext.current
            // The URL is the memory and disk cache key, so rows that share a URL reuse one cached
            // image. Only the height is fixed, and Fit keeps the image's aspect ratio.
            AsyncImage(
                modifier = Modifier
                    .height(40.dp)
                    .alpha(if (canSelect) 1f else 0.5f),
                model = ImageRequest.Builder(context)
                    .data(iconUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(iconUrl)
                    .diskCacheKey(iconUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        } else if (iconResId != null) {
            Icon(
                modifier = Modifier
                    .size(40.dp)
                    .alpha(if (canSelect) 1f else 0.5f),
                painter = painterResource(id = iconResId),
                contentDescription = "",
                tint = areaXColors.primaryTextColor
            )
        } else {
            // With no icon, this gap of the same 40dp width keeps the title lined up with rows
            // that have an icon.
            Spacer(modifier = Modifier.width(40.dp))
        }

        Spacer(modifier = Modifier.width(15.dp))

        // Weight 1 gives the text all leftover width, which pushes the checkbox to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .alpha(if (canSelect) 1f else 0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = areaXColors.primaryTextColor,
                fontSize = 16.sp,
                lineHeight = 22.sp
            )
            // A blank subtitle is left out, so the title stands alone in the column.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    color = areaXColors.secondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
        }

        Spacer(modifier = Modifier.width(15.dp))

        if (canSelect) {
            // The checkbox reports its own new value, which matches the row tap's negation, so
            // both inputs mean the same to onSelected.
            Checkbox(
                checked = isSelected,
                onCheckedChange = onSelected,
                colors = CheckboxDefaults.colors(
                    checkedColor = areaXColors.highlightColor,
                    checkmarkColor = Color.White
                ),
                modifier = Modifier.size(50.dp)
            )
        }
    }
}

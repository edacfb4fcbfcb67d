/*
 * Draws one list row with a leading picture, a title and optional subtitle, and a trailing
 * checkbox. The caller owns the selection state. The row stores none of it and only reports the
 * requested new value through onSelected, so the caller must pass the updated isSelected back for
 * the checkbox to change. When canSelect is false, the row drops its click handler and checkbox
 * and draws its picture and text at half opacity.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select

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
fun CustomPsnListSelectRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    iconUrl: String,
    iconResId: Int?,
    isSelected: Boolean,
    canSelect: Boolean,
    onSelected: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                Modifier
                    .let {
                        // Tapping anywhere on the row sends the inverse of isSelected, so false
                        // becomes onSelected(true), the same value the checkbox callback would
                        // send. Since clickable comes before padding, the padding also counts as
                        // touch area.
                        if (canSelect) {
                            it.clickable { onSelected(!isSelected) }
                        } else {
                            it
                        }
                    }
            )
            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A non-blank URL wins over iconResId. A whitespace-only URL counts as blank and falls
        // through to the resource.
        if (iconUrl.isNotBlank()) {
            val context = LocalContext.current
            // The URL is both the memory and disk cache key, so rows sharing a URL reuse one
            // cached image. Height is fixed at 40dp but width follows the image ratio under Fit,
            // so a wide image can exceed 40dp.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(iconUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(iconUrl)
                    .diskCacheKey(iconUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .height(40.dp)
                    .alpha(if (canSelect) 1f else .5f),
                contentScale = ContentScale.Fit
            )
        } else if (iconResId != null) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .alpha(if (canSelect) 1f else .5f),
                tint = LocalAreaXColors.current.primaryTextColor
            )
        } else {
            // An empty 40dp gap keeps the text aligned with rows that do show a picture.
            Spacer(modifier = Modifier.width(40.dp))
        }

        Spacer(modifier = Modifier.width(15.dp))

        // weight(1f) gives the text all leftover width, pushing the checkbox to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .alpha(if (!canSelect) .5f else 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                lineHeight = 22.sp,
                color = LocalAreaXColors.current.primaryTextColor
            )

            // A blank subtitle is left out entirely, so title-only rows are shorter.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    color = LocalAreaXColors.current.secondaryTextColor
                )
            }
        }

        Spacer(modifier = Modifier.width(15.dp))

        // Without the 50dp checkbox, nothing takes its place, so text in non-selectable rows gets
        // wider.
        if (canSelect) {
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onSelected(it) },
                modifier = Modifier.size(50.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = LocalAreaXColors.current.highlightColor,
                    checkmarkColor = Color.White
                )
            )
        }
    }
}

/*
 * Renders a dark, bordered card for a store item, with a large title, a subtitle, one row per
 * detail entry and an optional full-width image at the bottom. StoreItemDetailColumn resolves text
 * through the composition's Context and theme colors. It then passes each detail's text, icon
 * resource and optional tint to StoreItemDetailRow. The row draws an icon only when one is given,
 * so entries without icons start at the left edge.
 */
package com.fenlerel.store_presentation.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.store_domain.model.StoreItemDetail
import com.fenlerel.store_domain.model.StoreItemDetails

/**
 * Children appear in a fixed order: title, subtitle, detail rows in list order, then the image. An
 * empty details list leaves only the headings and the image.
 */
@Composable
fun StoreItemDetailColumn(
    modifier: Modifier = Modifier,
    details: StoreItemDetails
) {
    val colors = localAreaXColors.current
    // Context is read once here because the title, the subtitle and every detail value need it for
    // asString.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color(0xFF191919),
                shape = RoundedCornerShape(10.dp)
            )
            .border(
                width = 1.dp,
                color = Color(0xFF454545),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = details.title.asString(context),
            color = colors.primaryTextColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium
        )
        // This bottom padding adds to the column's 10dp spacing, so the gap before the first
        // detail row is 20dp.
        Text(
            text = details.subtitle.asString(context),
            color = colors.primaryTextColor,
            fontSize = 19.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(bottom = 10.dp)
        )
        // A tint is built only when iconTint is non-null. A null tint stays null, and the row then
        // uses Color.Unspecified.
        details.details.forEach {
            StoreItemDetailRow(
                title = it.value.asString(context),
                icon = it.icon,
                tint = it.iconTint?.let { Color(it) }
            )
        }
        // The image is a drawable resource id. FillWidth scales it to the card's inner width and
        // keeps its aspect ratio.
        details.image?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * With a null icon the row shows only the text, and tint is ignored.
 */
@Composable
fun StoreItemDetailRow(
    title: String,
    icon: Int?,
    tint: Color?
) {
    val colors = localAreaXColors.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = tint ?:  Color.Unspecified
            )

            // The Spacer is inside let, so the 20dp gap appears only next to a drawn icon.
            Spacer(modifier = Modifier.width(20.dp))
        }

        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
    }
}

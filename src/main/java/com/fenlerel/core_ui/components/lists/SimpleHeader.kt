/*
 * Draws a full-width list header row with an optional 40dp drawable icon before a semibold title.
 * The row's height is the theme's listHeaderHeight plus topPadding, so extra top padding adds
 * space above the content instead of shrinking it.
 */
package com.fenlerel.core_ui.components.lists

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun SimpleHeader(
    title: String,
    @DrawableRes icon: Int? = null,
    topPadding: Dp = 0.dp
) {
    // Height and top padding both grow by topPadding, so the content area keeps exactly
    // listHeaderHeight; with a 48dp header and 8dp topPadding the row is 56dp and the icon and
    // title are centred in the lower 48dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(localDimens.current.listHeaderHeight + topPadding)
            .padding(
                start = 15.dp,
                top = topPadding,
                end = 15.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null, neither the image nor the spacer is emitted, so the title starts
        // right at the 15dp start padding.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.width(40.dp).height(40.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))
        }

        // weight(1f) gives the title whatever width remains after the icon and its 10dp gap.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = localAreaXColors.current.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp
        )
    }
}

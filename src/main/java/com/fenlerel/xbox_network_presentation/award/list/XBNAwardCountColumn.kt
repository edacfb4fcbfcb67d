/*
 * Three composables show an award count as a square icon, chosen from an XBNAwardsItemLayout, next
 * to the total as text. XBNAwardCountColumn draws both in one centred row. XBNAwardCountTotalLeft
 * and XBNAwardCountTotalRight split the icon and the number into separate rows, so a caller can
 * place them apart. The icon is pushed to the end of its row and the number to the start of its
 * row.
 */
package com.fenlerel.xbox_network_presentation.award.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.xbox_network_presentation.R

import unnamed.AutoSizeText

@Composable
fun XBNAwardCountColumn(
    modifier: Modifier = Modifier,
    layout: XBNAwardsItemLayout,
    total: Int
) {
    // The when is used as a value, so it must cover every layout; adding a layout breaks
    // compilation here and at the copy in XBNAwardCountTotalLeft until both are updated.
    val resId = when (layout) {
        XBNAwardsItemLayout.EMERALD -> R.drawable.xbn_emerald_small
        XBNAwardsItemLayout.COMPLETION -> R.drawable.xbn_completion_small
        XBNAwardsItemLayout.BOTH -> R.drawable.xbn_awards_color
    }

    // The caller's modifier comes first, then 20dp of bottom padding is added inside it.
    Row(
        modifier = modifier
            .padding(bottom = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight then aspectRatio(1f) makes a square sized by the row height, e.g. a
        // 40dp-tall row gives a 40x40 icon.
        Image(
            painter = painterResource(id = resId),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // wrapContentHeight centres the text inside the full row height, even though the Row
        // aligns its children to the top.
        AutoSizeText(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = "$total",
            color = localAreaXColors.current.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun XBNAwardCountTotalLeft(
    modifier: Modifier = Modifier,
    layout: XBNAwardsItemLayout
) {
    val resId = when (layout) {
        XBNAwardsItemLayout.EMERALD -> R.drawable.xbn_emerald_small
        XBNAwardsItemLayout.COMPLETION -> R.drawable.xbn_completion_small
        XBNAwardsItemLayout.BOTH -> R.drawable.xbn_awards_color
    }

    // The icon is pushed to the right edge of whatever width the caller's modifier gives.
    Row(
        modifier = Modifier
            .then(modifier),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
        )

    }
}

@Composable
fun XBNAwardCountTotalRight(
    modifier: Modifier = Modifier,
    total: Int
) {
    // The number starts at the left edge, so it sits directly beside whatever is placed to its
    // left.
    Row(
        modifier = Modifier
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AutoSizeText(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = "$total",
            color = localAreaXColors.current.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

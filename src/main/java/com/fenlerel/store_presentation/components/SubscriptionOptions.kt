/*
 * Renders a row of subscription cards, with a start button and a restore-purchases link below it.
 * SubscriptionOptions holds no state of its own. It compares each card's position with
 * selectedIndex and reports taps back through onSubscriptionSelected, so the highlight moves only
 * when the caller passes a new selectedIndex. Each card is drawn by SubscriptionOptionItemColumn,
 * which changes its margin, border and header fill according to its selected flag.
 */
package com.fenlerel.store_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.store_presentation.R

/**
 * If selectedIndex matches no position, for example -1 or items.size, no card is highlighted. An
 * empty items list gives an empty row above the button.
 */
@Composable
fun SubscriptionOptions(
    modifier: Modifier = Modifier,
    items: List<SubscriptionOptionItem>,
    selectedIndex: Int,
    onStartSubscription: () -> Unit,
    onSubscriptionSelected: (Int) -> Unit,
    onRestorePurchases: () -> Unit
) {
    val colors = LocalAreaXColors.current
    Column(
        modifier = modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // weight(1f) on every card splits the width left after the 10.dp gaps equally, so
            // three items each get a third of it.
            items.forEachIndexed { index, item ->
                SubscriptionOptionItemColumn(
                   modifier = Modifier.weight(1f),
                   item = item,
                   selected = index == selectedIndex,
                   onClick = {
                       onSubscriptionSelected(index)
                   }
                )
            }
        }

        Spacer(modifier = Modifier.height(15.dp))

        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.start_trial),
            onClick = onStartSubscription
        )

        // The clip comes before clickable so the press ripple gets rounded corners. The padding
        // after clickable sits inside the touch area, which makes the tappable region larger than
        // the text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    onRestorePurchases();
                }
                .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 5.dp),
            text = stringResource(R.string.restore_purchases),
            textAlign = TextAlign.Center,
            color = colors.primaryTextColor,
            fontSize = 15.sp
        )

    }
}

@Composable
fun SubscriptionOptionItemColumn(
    modifier: Modifier,
    item: SubscriptionOptionItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current

    // Unselected cards are inset by 10.dp on every side and the selected one is not, so the
    // selected card looks larger inside the same weighted slot.
    val padding = if (selected) 0.dp
        else 10.dp

    // The padding comes first, so it acts as an outer margin around the black background and is
    // not tappable. The border is added last, with a 2.dp psnLight line when the card is selected
    // and a 1.dp secondaryTextColor line otherwise.
    Column(
        modifier = modifier
            .padding(padding)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Black, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .then(if (selected)
                Modifier.border(2.dp, colors.psnLight, RoundedCornerShape(10.dp))
            else Modifier.border(1.dp, colors.secondaryTextColor, RoundedCornerShape(10.dp)))
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // When the card is selected, the duration header is filled with psnLight edge to edge. It
        // is clipped by the card's rounded corners.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (selected) colors.psnLight else Color.Transparent)
                .padding(start = 10.dp, end = 10.dp, top = 8.dp, bottom = 5.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = item.duration,
            textAlign = TextAlign.Center,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            color = colors.primaryTextColor)

        Spacer(modifier = Modifier.height(5.dp))

        // The " / Month" suffix is appended as literal text after pricePerMonth.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
            text = "${item.pricePerMonth} / Month",
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            color = colors.secondaryTextColor
        )

        // The fixed 50.dp height gives the saving line the same space on every card, even when
        // item.saving is empty, so the price lines below stay level across the row.
        // wrapContentHeight centres the text vertically within that space.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(start = 10.dp, end = 10.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            text = item.saving,
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            color = colors.psnLight
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
            text = item.price,
            textAlign = TextAlign.Center,
            fontSize = 15.sp,
            color = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}

/*
 * Renders a profile's trophy counts as a rounded row of four icon-and-number cells, with a label
 * underneath showing their summed total. A ConstraintLayout places the row at the top and links
 * the label to the row's bottom with a negative margin, so the label tucks under the row.
 * PSNProfileTrophyTotals computes the sum and passes each count as text to PSNProfileTrophyTotal,
 * which stacks one trophy icon above its number.
 */
package com.fenlerel.playstation_network_presentation.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

/**
 * Counts are displayed exactly as passed in, and the total is their plain Int sum. For example, 1
 * platinum, 5 gold, 20 silver and 74 bronze shows "100" in the label.
 */
@Composable
fun PSNProfileTrophyTotals(
    modifier: Modifier = Modifier,
    platinum: Int,
    gold: Int,
    silver: Int,
    bronze: Int,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The Text links to trophyContent before the Row is declared, which works because
        // constraints resolve by reference, not by declaration order. Since the Text comes first,
        // it is drawn beneath the Row, so the row covers the label's overlapping top edge.
        val (trophyContent, trophyText) = createRefs()
        val total = platinum + gold + silver + bronze

        Text(
            modifier = Modifier
                .constrainAs(trophyText) {
                    // Negative margin pulls the label up so it overlaps the trophy row
                    top.linkTo(trophyContent.bottom, -(20.dp))
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip( RoundedCornerShape(dimens.psnProfileItemCornerRadius) )
                .background( colors.displayViewBackgroundColor )
                .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 5.dp),
            text = buildAnnotatedString {
                // Builds a single line from two spans separated by a space: a smaller semibold
                // label in the secondary colour, then the total in larger bold primary text.
                withStyle(
                    style = SpanStyle(
                        color = colors.secondaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append( stringResource(id = R.string.psn_trophy_total) )
                }
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = colors.primaryTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(total.toString())
                }
            },
            maxLines = 1

        )

        // Fills the width, and SpaceEvenly spreads the free space equally around the four cells.
        // The bottom padding leaves room above the label's overlap.
        Row(
            modifier = Modifier
                .constrainAs(trophyContent) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .fillMaxWidth()
                .clip( RoundedCornerShape(dimens.psnProfileItemCornerRadius) )
                .background( colors.displayViewBackgroundColor )
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Cells appear in fixed order from platinum to bronze, each taking its drawable from
            // the matching PSNTrophyType entry.
            PSNProfileTrophyTotal(
                icon = PSNTrophyType.PLATINUM.icon,
                value = platinum.toString()
            )
            PSNProfileTrophyTotal(
                icon = PSNTrophyType.GOLD.icon,
                value = gold.toString()
            )
            PSNProfileTrophyTotal(
                icon = PSNTrophyType.SILVER.icon,
                value = silver.toString()
            )
            PSNProfileTrophyTotal(
                icon = PSNTrophyType.BRONZE.icon,
                value = bronze.toString()
            )
        }
    }
}

/**
 * Draws one cell in a fixed 100dp-tall column. The value arrives already formatted as a string, so
 * the caller controls number formatting.
 */
@Composable
fun PSNProfileTrophyTotal(
    @DrawableRes icon: Int,
    value: String,
) {
    val colors = LocalAreaXColors.current
    Column(
        modifier = Modifier
            .height(100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 with fill gives the image all height left after the spacer and the text, so the
        // icon shrinks or grows to fit the fixed column.
        Image(
            modifier = Modifier
                .weight(1f, fill = true),
            painter = painterResource(id = icon),
            contentDescription = ""
        )

        Spacer(Modifier.height(10.dp))

        // Shares the 18sp bold primary style with the total in the label, so the per-type counts
        // and the sum look alike.
        Text(
            text = value,
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }

}

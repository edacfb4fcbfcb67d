/*
 * Draws a rating number inside a shadowed, bordered circle, with an optional one-line title
 * beneath it. The title decides the variant: the overall one gets a 120dp circle, 30sp text and a
 * light border, and the others get an 80dp circle, 20sp text, a dark border and the title.
 */
package com.fenlerel.profile_presentation.review.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.localAreaXColors

import unnamed.AutoSizeText

@Composable
fun UserReviewRatingColumn(rating: Int, title: String) {
    val colors = localAreaXColors.current
    // A blank title draws the larger rating circle without a label
    val isOverall = title.isBlank()

    // With fillMaxHeight and Bottom arrangement, circles of different sizes share one bottom edge.
    // The column is exactly as wide as its circle.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(if (isOverall) 120.dp else 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        // Each corner radius is half the size (60 of 120, 40 of 80), which turns the square into a
        // circle. Shadow, background and border must share that shape, or their corners would
        // show. wrapContentHeight centres the number vertically, since textAlign only centres it
        // horizontally.
        Text(
            text = rating.toString(),
            modifier = Modifier
                .size(if (isOverall) 120.dp else 80.dp)
                .advancedShadow(
                    Shadow(0.dp, 2.dp, 8.dp, Color.Black),
                    RoundedCornerShape(if (isOverall) 60.dp else 40.dp)
                )
                .background(
                    color = colors.displayViewBackgroundColor,
                    shape = RoundedCornerShape(if (isOverall) 60.dp else 40.dp)
                )
                .border(
                    width = 2.dp,
                    color = if (isOverall) colors.psnLight else colors.psnDark,
                    shape = RoundedCornerShape(if (isOverall) 60.dp else 40.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically),
            color = colors.primaryTextColor,
            fontSize = if (isOverall) 30.sp else 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        // Only non-overall columns show a title. It is held to one line and to the 80dp column
        // width.
        if(!isOverall) {
            AutoSizeText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

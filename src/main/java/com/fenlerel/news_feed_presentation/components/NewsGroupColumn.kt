/*
 * Draws one 150dp-wide tile: a cover image that overlaps the top edge of a rounded card, with a
 * name and a count laid out inside that card. ConstraintLayout links the pieces so that the image
 * rests on the card, the count sits at the card's bottom, and the name fills the gap between them.
 * The image and the card both call the same onClick, so a tap on either one has the same effect.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import coil.compose.AsyncImage

import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun NewsGroupColumn(
    name: String,
    imageUrl: String,
    count: String,
    isFranchise: Boolean,
    countColor: Color,
    countFontWeight: FontWeight = FontWeight.Normal,
    onClick: () -> Unit
) {
    // Corner radius and colors come from composition locals, so the tile follows whatever theme
    // and dimensions the surrounding screen provides.
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .width(150.dp)
    ) {
        val (imageRef, cardRef, nameRef, countRef) = createRefs()
        // Franchise images are drawn with no clip, while any other cover gets rounded corners
        // using the themed radius.
        val imageClip = if(isFranchise){
            Modifier
        } else {
            Modifier.clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
        }

        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = imageClip
                .constrainAs(imageRef){
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The negative margin pulls the 86dp image 10dp down over the card's top, and
                    // zIndex 2 keeps the image drawn above the card.
                    bottom.linkTo(cardRef.top, margin = -10.dp)
                    height = Dimension.value(86.dp)
                }
                .zIndex(2f)
                .clickable(onClick = onClick),
            contentScale = ContentScale.Fit
        )
        Box(
            modifier = Modifier
                .constrainAs(cardRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // A 140dp card centered in the 150dp column by the start and end links leaves
                    // 5dp free on each side.
                    width = Dimension.value(140.dp)
                    height = Dimension.value(80.dp)
                }
                .background(colors.displayViewBackgroundColor, RoundedCornerShape(6.dp))
                .clickable(onClick = onClick)
                .padding(start = 10.dp, top = 18.dp, end = 10.dp, bottom = 10.dp)
        )
        AutoResizeText(
            text = name,
            modifier = Modifier
                .constrainAs(nameRef) {
                    start.linkTo(cardRef.start, margin = 10.dp)
                    end.linkTo(cardRef.end, margin = 10.dp)
                    bottom.linkTo(countRef.top, margin = 5.dp)
                    // Linked at both ends, the name's height is whatever remains between 15dp
                    // below the card top and 5dp above the count. wrapContentHeight then centers
                    // the text vertically inside that slot.
                    top.linkTo(cardRef.top, margin = 15.dp)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            fontSizeRange = FontSizeRange(11.sp, 14.sp),
            lineHeight = 18.sp,
            maxLines = 2,
            color = colors.primaryTextColor,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.constrainAs(countRef) {
                start.linkTo(cardRef.start, margin = 10.dp)
                end.linkTo(cardRef.end, margin = 10.dp)
                // The count is pinned 6dp above the card bottom, and its measured height sets
                // where the name's slot ends.
                bottom.linkTo(cardRef.bottom, margin = 6.dp)
            },
            text = count,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            color = countColor,
            fontWeight = countFontWeight
        )
    }
}

/*
 * Shows one selected search result as a 110dp-wide, full-height tile with a cover image loaded
 * from a URL, a one-line centered name under it, and a delete icon over the cover's top-end
 * corner. ConstraintLayout links the three parts, so the cover's height depends on where the name
 * sits. The composable holds no state, and a tap on the icon only calls the caller's onDelete.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * onDelete runs on every tap of the close icon, and removing the item is left to the caller.
 */
@Composable
fun GameSearchSelection(
    name: String,
    imageUrl: String,
    onDelete: () -> Unit
) {
    // Both values come from composition locals, so an ancestor must provide them.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .width(110.dp)
    ) {
        val (cover, nameText, closeButton) = createRefs()

        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top, 15.dp)
                    // The cover fills the gap from 15dp below the parent top down to the name's
                    // top, so a taller parent gives a taller cover, and ContentScale.Fit keeps the
                    // whole image inside it.
                    bottom.linkTo(nameText.top)
                    height = Dimension.fillToConstraints
                }
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                )
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = painterResource(R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit
        )

        Text(
            text = name,
            modifier = Modifier
                .constrainAs(nameText) {
                    start.linkTo(parent.start, 5.dp)
                    end.linkTo(parent.end, 5.dp)
                    top.linkTo(cover.bottom, 5.dp)
                    bottom.linkTo(parent.bottom)

                    // The text gets 110 - 5 - 5 = 100dp of width and is cut to one line with an
                    // ellipsis.
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            color = colors.primaryTextColor,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Delete button overlapping the cover's top-end corner
        Image(
            painter = painterResource(R.drawable.cancel_filled_grey),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    // A negative margin puts the icon's start 20dp before the cover's end, so half
                    // of the 40dp icon lies over the cover.
                    start.linkTo(cover.end, (-20).dp)
                }
                .width(40.dp)
                .height(40.dp)
                .clickable { onDelete() }
                .padding(5.dp)
        )
    }
}

/*
 * Draws a clickable review card: a cropped cover image fills the card and fades out toward the
 * bottom, and the review count sits at the bottom centre. When the rating is from 1 to 100, a
 * round score badge is drawn at the top centre. The card is pushed down 15dp, so the badge
 * overlaps the card's top edge.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.news_feed_presentation.R

/**
 * Theme values come from composition locals, so they are read inside the composable.
 */
@Composable
fun NewsReviews(imageUrl: String, totalReviews: Int, rating: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Children of this Box stack in order, so the badge, added last, draws over the card.
    Box(
        modifier = modifier
            .fillMaxHeight()
    ) {
        // The 15dp top inset leaves room for the 40dp badge, which starts at the outer top edge.
        // It therefore overlaps the card by 25dp (40 - 15).
        Box(
            modifier = modifier
                .fillMaxHeight()
                .padding(top = 15.dp)
        ) {
            // The Card takes the click, so the whole image area calls onClick.
            Card(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxHeight(),
                shape = RoundedCornerShape(dimens.newsArticleCornerRadius)
            ) {
                // This background colour shows wherever the image is missing or faded, including
                // behind the review text.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.displayViewBackgroundColor)
                ) {
                    // The colour stops keep the image white from 0 to 65% of its height and ramp
                    // to transparent at the bottom. fadingEdge applies this brush, so the lower
                    // 35% blends into the background. The placeholder drawable shows until the URL
                    // loads.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .fadingEdge(
                                Brush.verticalGradient(
                                    colorStops = arrayOf(
                                        0.0f to Color.White,
                                        0.65f to Color.White,
                                        1f to Color.Transparent
                                    )
                                )
                            ),
                        placeholder = painterResource(com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                        contentScale = ContentScale.Crop,
                    )
                    // An 8dp inset keeps the count off the card's bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Only a count of exactly 1 uses the singular string. Every other value,
                        // including 0, goes through the reviews_count format: 12 gives that string
                        // with 12 substituted. String.format uses the default locale.
                        val text = if (totalReviews == 1) {
                            stringResource(R.string.one_review)
                        } else {
                            String.format(stringResource(R.string.reviews_count), totalReviews)
                        }
                        Text(
                            text = text,
                            color = colors.highlightColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = Fonts.defaultFont
                        )
                    }
                }
            }
        }

        // A rating of 0, a negative value or anything above 100 hides the badge entirely.
        if (rating in 1..100) {
            Box(
                modifier = modifier
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The modifiers run in order: a fixed 40x40 box, a 3dp circular border, a clip to
                // the circle, then the fill. wrapContentHeight centres the single line vertically,
                // and TextAlign.Center centres it horizontally.
                Text(
                    text = rating.toString(),
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                        .border(3.dp, colors.highlightColorDark, CircleShape)
                        .clip(CircleShape)
                        .background(colors.highlightColor)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Fonts.defaultFont,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

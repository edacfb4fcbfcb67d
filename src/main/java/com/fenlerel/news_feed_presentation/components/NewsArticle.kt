/*
 * Renders one news feed entry as a clickable card with an optional cropped header image, the
 * article title, and a footer row showing the publisher's mark and a date. The caller passes the
 * date already formatted as a string, along with the click handler. The composable keeps no state
 * of its own; it only reads the item and the dimension and colour composition locals. The outer
 * column adds a fixed 10 dp gap under each card, so articles placed one after another are
 * separated by that gap.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.news_domain.model.NewsFeedItem

@Composable
fun NewsArticle(
    item: NewsFeedItem,
    dateStr: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Corner radius and colours come from composition locals, so the card follows whatever values
    // an enclosing provider sets.
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passing onClick to the Card makes the whole card the tap target, image included.
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimens.newsArticleCornerRadius)
        ) {
            Column(
                modifier = Modifier.fillMaxSize().background(colors.displayViewBackgroundColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The safe call compared with true treats a null URL and an empty URL alike as no
                // image, so the text block then starts at the top of the card without leaving 150
                // dp of blank space.
                if(item.article.imageUrl?.isNotEmpty() == true) {
                    AsyncImage(
                        model = item.article.imageUrl,
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().height(150.dp),
                        contentScale = ContentScale.Crop
                    )
                }

                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.article.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.primaryTextColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Fonts.defaultFont
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    // The row has a fixed height of 25 dp, and the icon below fills that height,
                    // so any icon drawable is scaled to be 25 dp tall.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(25.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A drawable icon takes priority over the publisher name. The name is
                        // shown only when the icon is null. If the name is also null or blank,
                        // nothing is drawn and the 15 dp gap is skipped, so the date starts at the
                        // row's left edge.
                        val icon = item.article.publisher.icon
                        if(icon != null) {
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxHeight()
                            )
                            Spacer(modifier = Modifier.width(15.dp))
                        } else if(!item.article.publisherName.isNullOrBlank()) {
                            // The enclosing check already excludes null, but publisherName is read
                            // from another object's property, so the elvis supplies a plain
                            // String.
                            Text(
                                text = item.article.publisherName ?: "",
                                color = colors.primaryTextColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = Fonts.defaultFont
                            )
                            Spacer(modifier = Modifier.width(15.dp))
                        }

                        // Only a null or empty dateStr hides the date; a whitespace-only string is
                        // still rendered.
                        if(!dateStr.isNullOrEmpty()) {
                            Text(
                                text = dateStr,
                                modifier = Modifier.fillMaxWidth(),
                                color = colors.secondaryTextColor,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = Fonts.defaultFont
                            )
                        }
                    }
                }
            }
        }
        // This spacer sits outside the Card, so the gap is neither clickable nor painted with the
        // card background.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/*
 * Renders a titled profile section as a vertical stack of fixed-height rows, each holding up to
 * numberOfColumns item cards. UserProfileVerticalSection splits the items with reverseChunked,
 * then draws the header text and a spacer. It passes each chunk to UserProfileVerticalSectionRow,
 * together with a running count of the items placed in earlier rows. The row picks a card
 * composable by the item's list type and converts the item's layout settings into the UI position
 * and size types. It reports each click as the item's position across all rows plus the item's
 * route, and every card takes an equal weighted share of the row width.
 */
package com.fenlerel.profile_presentation.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.core_domain.domain.extensions.reverseChunked
import com.fenlerel.core_ui.components.lists.UserProfileSectionItem
import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.IconSize
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.profile_domain.model.UserProfileItemData
import kotlin.math.max

@Composable
fun UserProfileVerticalSection(
    modifier: Modifier,
    title: String,
    numberOfColumns: Int,
    items: List<UserProfileItemData>,
    cacheImages: Boolean,
    onClick: (Int, Any?) -> Unit
) {
    val colors = localAreaXColors.current
    val spacing = localSpacing.current
    val dimens = localDimens.current
    // The max keeps the chunk size at least 1, so a column count of 0 or below gives one item per
    // row instead of reaching reverseChunked with a size below 1.
    val sections = items.reverseChunked(max(numberOfColumns, 1))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .height(dimens.profileSectionTitleHeight)
                .padding(start = spacing.profileSectionSidePadding),
            text = title,
            color = colors.primaryButtonTextColor,
            fontSize = localFontSizes.current.profileSectionHeader,
            fontWeight = FontWeight.Medium,
            fontFamily = Fonts.defaultFont
        )

        Spacer(modifier = Modifier.height(spacing.profileSectionHeaderItemsPadding))

        // Holds the number of items already drawn in earlier rows, so each row can turn its local
        // index into a section-wide one. For example, if the first row holds 3 items, the second
        // row gets 3, and its item at local index 1 reports 4.
        var counter = 0
        sections.forEach { section ->
            UserProfileVerticalSectionRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.profileItemHeight),
                items = section,
                previousItemCount = counter,
                cacheImages = cacheImages,
                onClick = onClick
            )

            // The counter is advanced only after the row is emitted, so each row receives the
            // count of earlier rows alone and not its own items too.
            counter += section.count()
        }
    }
}

/**
 * Lays out one chunk of items side by side, each with weight 1, so a row of 2 items gives each
 * card half the width. Clicks go back through onClick with previousItemCount added to the local
 * index.
 */
@Composable
fun UserProfileVerticalSectionRow(
    modifier: Modifier,
    items: List<UserProfileItemData>,
    previousItemCount: Int,
    cacheImages: Boolean,
    onClick: (Int, Any?) -> Unit
) {
    val spacing = localSpacing.current
    // The row inset is the section side padding minus the item side padding, while the title above
    // uses the full section padding. For example, 16 and 4 give a 12 inset on each side.
    val padding = spacing.profileSectionSidePadding - spacing.profileItemPaddingSide
    Row(
        modifier = modifier.padding(start = padding, end = padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The index here counts only within this row and restarts at 0 for every row.
        items.forEachIndexed { index, data ->
            if (data.type == UserListType.GOTY) {
                // A title color is forwarded only when the item has a non-blank background URL and
                // a FULL background layout. In every other case an empty string is passed.
                val titleColor = if (data.backgroundUrl.isBlank()) "" else
                    if (data.backgroundPosition == ListBackgroundLayoutType.FULL) data.titleColor else ""
                // The GOTY card is given no title or icon, only layout, background, title color
                // and click data.
                UserProfileSectionGotyItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f, true),
                    iconPosition = IconPosition.type(data.iconPosition.value),
                    iconSize = IconSize.type(data.iconSize.value),
                    backgroundPosition = BackgroundPosition.type(data.backgroundPosition.value),
                    titlePosition = TitlePosition.type(data.titlePosition.value),
                    backgroundUrl = data.backgroundUrl,
                    titleColor = titleColor,
                    cacheImages = cacheImages,
                    onClick = { onClick(index + previousItemCount, data.route) }
                )
            } else if (data.type == UserListType.RATINGS) {
                val titleColor = if (data.backgroundUrl.isBlank()) "" else
                    if (data.backgroundPosition == ListBackgroundLayoutType.FULL) data.titleColor else ""
                // The ratings card gets the resolved title and the icon resource, but not the icon
                // URL. A null title becomes an empty string.
                UserProfileSectionRatingsItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f, true),
                    title = data.title?.asString(LocalContext.current) ?: "",
                    icon = data.iconResId,
                    iconPosition = IconPosition.type(data.iconPosition.value),
                    iconSize = IconSize.type(data.iconSize.value),
                    backgroundPosition = BackgroundPosition.type(data.backgroundPosition.value),
                    titlePosition = TitlePosition.type(data.titlePosition.value),
                    backgroundUrl = data.backgroundUrl,
                    titleColor = titleColor,
                    cacheImages = cacheImages,
                    onClick = { onClick(index + previousItemCount, data.route) }
                )
            } else {
                val titleColor = if (data.backgroundUrl.isBlank()) "" else
                    if (data.backgroundPosition == ListBackgroundLayoutType.FULL) data.titleColor else ""
                // Every type other than GOTY and RATINGS falls through to the generic card. It is
                // the only one given both the icon resource and the icon URL.
                UserProfileSectionItem(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f, true),
                    title = data.title?.asString(LocalContext.current) ?: "",
                    icon = data.iconResId,
                    iconUrl = data.iconUrl,
                    iconPosition = IconPosition.type(data.iconPosition.value),
                    iconSize = IconSize.type(data.iconSize.value),
                    backgroundPosition = BackgroundPosition.type(data.backgroundPosition.value),
                    titlePosition = TitlePosition.type(data.titlePosition.value),
                    backgroundUrl = data.backgroundUrl,
                    titleColor = titleColor,
                    cacheImages = cacheImages,
                    onClick = { onClick(index + previousItemCount, data.route) }
                )
            }
        }
    }
}

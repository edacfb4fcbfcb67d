/*
 * Renders a titled profile section as a horizontally scrolling row of list cards. The header is
 * indented by the section side padding, and the row's content padding is derived so that the cards
 * line up with it. While loading with no items yet, four placeholder cells fill the row. Otherwise
 * each item is sent by its list type to one of three card composables, with its stored layout
 * settings converted into the card's position and size types. Every card reports taps through the
 * one onClick callback, passing its index and route.
 */
package com.fenlerel.profile_presentation.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.core_ui.components.lists.UserProfileSectionItem
import com.fenlerel.core_ui.components.lists.UserProfileSectionLoadingItem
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
import com.fenlerel.profile_presentation.util.ProfileLayoutUtil

/**
 * The caller's modifier goes only on the outer Column; the title, spacer and row build their own
 * modifiers from the dimension locals.
 */
@Composable
fun UserProfileHorizontalSection(
    modifier: Modifier,
    title: String,
    items: List<UserProfileItemData>,
    isLoading: Boolean,
    cacheImages: Boolean,
    onClick: (index: Int, route: Any?) -> Unit
) {
    val colors = localAreaXColors.current
    val spacing = localSpacing.current
    val sizing = localDimens.current
    // The context is needed because item titles are resolved with asString(context) inside the
    // row's item lambdas.
    val context = LocalContext.current

    val profileItemSidePadding = spacing.profileItemPaddingSide
    // For example, a section padding of 16dp and an item padding of 4dp give a row padding of
    // 12dp, so the first card's content starts 16dp in, level with the title text.
    val profileSectionSidePadding = spacing.profileSectionSidePadding
    // Items carry their own side padding, so the row only adds the remainder
    val lazyRowPadding = (profileSectionSidePadding - profileItemSidePadding)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets a fixed height and the same start padding as the section, so its text
        // start is the line the cards align to.
        Text(
            modifier = Modifier
                .height(sizing.profileSectionTitleHeight)
                .padding(start = spacing.profileSectionSidePadding),
            text = title,
            color = colors.primaryButtonTextColor,
            fontSize = localFontSizes.current.profileSectionHeader,
            fontWeight = FontWeight.Medium,
            fontFamily = Fonts.defaultFont
        )
        Spacer(modifier = Modifier.height(spacing.profileSectionHeaderItemsPadding))
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .height(sizing.profileItemHeight),
            contentPadding = PaddingValues(
                start = lazyRowPadding,
                end = lazyRowPadding
            ),
            reverseLayout = false,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Placeholders appear only when both conditions hold. If loading but items are already
            // present, the real items are drawn. If not loading and the list is empty, the row has
            // zero cells.
            if (isLoading && items.isEmpty()) {
                // The placeholder count is a fixed 4, independent of how many items will
                // eventually arrive.
                items(4) {
                    UserProfileSectionLoadingItem(modifier = Modifier.size(sizing.profileItemHeight))
                }
            } else {
                // Each item's id is its lazy-list key, so ids must be unique within the list,
                // because Compose rejects duplicate keys. Keys also let item state follow an item
                // when the list is reordered.
                items(items.size, key = { items[it].id }) { index ->
                    val item = items[index]
                    // The width depends on the item's type via ProfileLayoutUtil, so cards in one
                    // row may have different widths but always share the same height.
                    val itemModifier = Modifier
                        .height(sizing.profileItemHeight)
                        .width(ProfileLayoutUtil.profileItemWidth(item.type, sizing))
                    // Each branch passes the same titleColor rule: the item's titleColor is used
                    // only when backgroundUrl is not blank and backgroundPosition is FULL.
                    // Otherwise an empty string is passed. A FULL position with a blank URL
                    // therefore still gets an empty string.
                    if (item.type == UserListType.GOTY) {
                        // This branch passes no title, icon resource or icon URL, only layout
                        // settings, the background and the title color.
                        UserProfileSectionGotyItem(
                            modifier = itemModifier,
                            iconPosition = IconPosition.type(item.iconPosition.value),
                            iconSize = IconSize.type(item.iconSize.value),
                            backgroundPosition = BackgroundPosition.type(
                                item.backgroundPosition.value
                            ),
                            titlePosition = TitlePosition.type(item.titlePosition.value),
                            backgroundUrl = item.backgroundUrl,
                            titleColor = if (item.backgroundUrl.isNotBlank() && item.backgroundPosition == ListBackgroundLayoutType.FULL) item.titleColor else "",
                            cacheImages = cacheImages,
                            onClick = { onClick(index, item.route) }
                        )
                    } else if (item.type == UserListType.RATINGS) {
                        // Unlike the final branch, this one passes a resolved title and icon
                        // resource but no iconUrl. A null title becomes an empty string.
                        UserProfileSectionRatingsItem(
                            modifier = itemModifier,
                            title = item.title?.asString(context) ?: "",
                            icon = item.iconResId,
                            iconPosition = IconPosition.type(item.iconPosition.value),
                            iconSize = IconSize.type(item.iconSize.value),
                            backgroundPosition = BackgroundPosition.type(
                                item.backgroundPosition.value
                            ),
                            titlePosition = TitlePosition.type(item.titlePosition.value),
                            backgroundUrl = item.backgroundUrl,
                            titleColor = if (item.backgroundUrl.isNotBlank() && item.backgroundPosition == ListBackgroundLayoutType.FULL) item.titleColor else "",
                            cacheImages = cacheImages,
                            onClick = { onClick(index, item.route) }
                        )
                    } else if (item.type == UserListType.COLLECTION || item.type == UserListType.COMPLETED) {
                        // These types show no title and no remote icon, only the resource icon.
                        UserProfileSectionItem(
                            modifier = itemModifier,
                            title = "",
                            icon = item.iconResId,
                            iconPosition = IconPosition.type(item.iconPosition.value),
                            iconSize = IconSize.type(item.iconSize.value),
                            backgroundPosition = BackgroundPosition.type(
                                item.backgroundPosition.value
                            ),
                            titlePosition = TitlePosition.type(item.titlePosition.value),
                            backgroundUrl = item.backgroundUrl,
                            titleColor = if (item.backgroundUrl.isNotBlank() && item.backgroundPosition == ListBackgroundLayoutType.FULL) item.titleColor else "",
                            cacheImages = cacheImages,
                            onClick = { onClick(index, item.route) }
                        )
                    } else {
                        // The fallback covers every other list type. It is the only branch that
                        // passes iconUrl alongside iconResId, and it resolves the title the same
                        // way as the RATINGS branch.
                        UserProfileSectionItem(
                            modifier = itemModifier,
                            title = item.title?.asString(context) ?: "",
                            icon = item.iconResId,
                            iconUrl = item.iconUrl,
                            iconPosition = IconPosition.type(item.iconPosition.value),
                            iconSize = IconSize.type(item.iconSize.value),
                            backgroundPosition = BackgroundPosition.type(
                                item.backgroundPosition.value
                            ),
                            titlePosition = TitlePosition.type(item.titlePosition.value),
                            backgroundUrl = item.backgroundUrl,
                            titleColor = if (item.backgroundUrl.isNotBlank() && item.backgroundPosition == ListBackgroundLayoutType.FULL) item.titleColor else "",
                            cacheImages = cacheImages,
                            onClick = { onClick(index, item.route) }
                        )
                    }
                }
            }
        }
    }
}

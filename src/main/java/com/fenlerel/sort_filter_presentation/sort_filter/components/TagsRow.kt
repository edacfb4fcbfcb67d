/*
 * Renders one sort/filter section for tags as a Compose column with a title, an optional Pro
 * notice and a tappable row. The row shows the section's current tags in a horizontal list, or a
 * placeholder text when there are none, followed by an arrow icon. Tapping anywhere in the row
 * calls onSelectTags, and the caller decides what selection flow follows. Colors come from
 * LocalAreaXColors, so this must be composed under a provider of that local.
 */
package com.fenlerel.sort_filter_presentation.sort_filter.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_presentation.R

/**
 * Stateless: everything shown comes from data and doesUserHavePro, so a new tag list or Pro status
 * from the caller is needed to change what appears.
 */
@Composable
fun TagsRow(
    modifier: Modifier = Modifier,
    data: SortFilterSection.SortFilterTags,
    doesUserHavePro: Boolean,
    onSelectTags: () -> Unit
) {
    val colorScheme = LocalAreaXColors.current

    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(15.dp))

        // Section header
        Text(
            text = stringResource(data.title),
            modifier = Modifier.padding(start = 20.dp),
            color = colorScheme.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Fonts.defaultFont
        )

        // The notice appears only when both conditions hold; a section with requiresPro false
        // never shows it, whatever doesUserHavePro is.
        if (data.requiresPro && !doesUserHavePro) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                text = stringResource(R.string.unlock_with_pro),
                color = colorScheme.secondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }

        Spacer(Modifier.height(20.dp))

        // The row has a fixed 80dp height, so long content is scrolled horizontally rather than
        // wrapping, and the whole area forwards taps to onSelectTags.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clickable {
                    onSelectTags()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null when data.data is null, which falls through to the placeholder branch just like
            // an empty list.
            val tags = data.data?.tags
            when {
                // isNullOrEmpty's contract smart-casts tags to non-null here, which lets tags.size
                // and tags[index] be used below without null checks.
                !tags.isNullOrEmpty() -> {
                    // weight(1f) gives the list the width left after the icon; its own clickable
                    // catches taps over the tags, so it calls the same callback as the outer row.
                    LazyRow(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                onSelectTags()
                            },
                        contentPadding = PaddingValues(
                            start = 20.dp,
                            end = 20.dp,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        // Items are indexed by position with no key, and each one is drawn with
                        // selected fixed to true.
                        items(tags.size) { index ->
                            val tag = tags[index]

                            TagsRowItem(
                                tagName = tag.tagName,
                                selected = true
                            )
                        }
                    }
                }
                else -> {
                    // No tags
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding(start = 20.dp)
                            .wrapContentHeight(Alignment.CenterVertically),
                        text = stringResource(R.string.no_tags_selected),
                        color = colorScheme.secondaryTextColor,
                        fontSize = 12.sp
                    )
                }
            }

            // Sits outside the when, so the arrow shows in both the tags and the no-tags case.
            Icon(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(40.dp),
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "",
                tint = colorScheme.primaryTextColor
            )
        }

        Spacer(Modifier.height(20.dp))
    }
}

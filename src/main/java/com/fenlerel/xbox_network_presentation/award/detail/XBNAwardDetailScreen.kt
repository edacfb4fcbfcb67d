/*
 * Renders a scrollable detail page for one Xbox network game's awards: a header with the game
 * image, its name and optional Add and Tag buttons, then a detail block for the emerald award and
 * one for completion, each only when the view model's state holds it. Everything shown is read
 * from viewModel.state. The buttons only set two saveable flags. The flags decide whether one
 * modal bottom sheet is composed and which content it hosts. The sheet's dismiss and finish
 * callbacks clear those flags again, which closes it.
 */
package com.fenlerel.xbox_network_presentation.award.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.saveable.rememberSaveable
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.button.ActionButton
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectScreen
import com.fenlerel.xbox_network_presentation.custom.list_select.customXbnListSelectViewModel
import kotlinx.coroutines.Dispatchers

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XBNAwardDetailScreen(
    viewModel: XBNAwardDetailViewModel,
    paddingValues: PaddingValues,
    onCreateCustomList: (listId: String) -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // skipPartiallyExpanded makes the sheet open straight to full height. This one state object is
    // shared by both kinds of sheet content.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both flags use rememberSaveable, so an open sheet is restored after a configuration change
    // such as rotation instead of silently closing.
    var addToListOpen by rememberSaveable { mutableStateOf(false) }
    var tagSheetOpen by rememberSaveable { mutableStateOf(false) }

    Column (
        Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
    ) {
        Column (
            Modifier
                .fillMaxWidth()
                .background(colors.psnTrophyDetailHeaderBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Adds the scaffold's top inset plus 10dp, so the image clears the top bar while the
            // header background still extends behind it.
            Spacer(Modifier.height(paddingValues.calculateTopPadding() + 10.dp))

            // The image URL serves as both the memory and the disk cache key, and loading runs on
            // the IO dispatcher. The same placeholder drawable is shown while loading, on a failed
            // load, and when the URL is null.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.gameImageUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(state.gameImageUrl)
                    .diskCacheKey(state.gameImageUrl)
                    .placeholder(state.gameImagePlaceholder)
                    .error(state.gameImagePlaceholder)
                    .fallback(state.gameImagePlaceholder)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .height(150.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.height(10.dp))
            Text(
                text = state.gameName,
                color = colors.primaryTextColor,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(30.dp))

            // The bottom 30dp spacer sits inside this branch as well, so the header gets shorter
            // when the options are hidden.
            if (state.displayOptions) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Tapping only raises the flag. The sheet itself is composed further down,
                    // outside the scrolling column.
                    ActionButton(
                        Modifier.height(34.dp),
                        R.drawable.plus,
                        stringResource(R.string.add)
                    ) { addToListOpen = true }

                    Spacer(Modifier.width(40.dp))

                    ActionButton(
                        Modifier.height(34.dp),
                        R.drawable.ic_tag,
                        stringResource(R.string.tag)
                    ) { tagSheetOpen = true }
                }

                Spacer(Modifier.height(30.dp))
            }
        }

        // The nullable date, duration and rarity values are each turned into text with the current
        // context, or passed on as null.
        state.emerald?.let {
            XBNAwardDetailColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                gamerscore = it.gamerscore,
                dateEarned = it.dateEarned?.asString(context),
                duration = it.duration?.asString(context),
                rarity = it.rarity?.asString(context),
                icon = com.fenlerel.xbox_network_presentation.R.drawable.xbn_emerald_large
            )

            Spacer(Modifier.height(10.dp))
        }

        // Unlike the emerald block, this block gets an extra 30dp gap above it and a larger 110dp
        // icon.
        state.completion?.let {
            Spacer(Modifier.height(30.dp))

            XBNAwardDetailColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                gamerscore = it.gamerscore,
                dateEarned = it.dateEarned?.asString(context),
                duration = it.duration?.asString(context),
                rarity = it.rarity?.asString(context),
                icon = com.fenlerel.xbox_network_presentation.R.drawable.xbn_completion_large,
                iconSize = 110.dp
            )

            Spacer(Modifier.height(10.dp))
        }

        // Bottom inset spacer, so the last block can scroll clear of any bottom bar.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }

    // The sheet exists only while either flag is set. Dismissing it clears both flags, so it
    // closes no matter which button opened it.
    if (addToListOpen || tagSheetOpen) {
        // The empty drag handle and zero window insets let the sheet content lay itself out, using
        // the paddingValues passed to it.
        ModalBottomSheet(
            onDismissRequest = {
                addToListOpen = false
                tagSheetOpen = false
            },
            sheetState = bottomSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // The tag branch is checked first. If both flags were ever true, only the tag content
            // shows until it finishes.
            if (tagSheetOpen) {
                // The view model is keyed by the state's taggableId, an empty parentId and the
                // XBN_GAME tag type. The `!!` on the store owner and on the activity throw if
                // either is missing from the composition or context.
                TagItemScreen(
                    viewModel = tagItemViewModel(
                        itemId = state.taggableId,
                        parentId = "",
                        tagType = ListTagType.XBN_GAME,
                        storeOwner = LocalViewModelStoreOwner.current!!,
                        activity = context.getActivity()!!
                    ),
                    paddingValues = paddingValues,
                    onFinish = {
                        tagSheetOpen = false
                    }
                )
            } else if (addToListOpen) {
                // The list-select view model is built from the view model's custom list item data
                // and its game.
                CustomXbnListSelectScreen(
                    viewModel = customXbnListSelectViewModel(
                        itemData = viewModel.customListItemData(),
                        game = viewModel.game,
                        storeOwner = LocalViewModelStoreOwner.current!!,
                        activity = context.getActivity()!!
                    ),
                    paddingValues = paddingValues,
                    onCreateNewList = {
                        onCreateCustomList("")
                    },
                    onFinished = {
                        addToListOpen = false
                    }
                )
            }
        }
    }
}

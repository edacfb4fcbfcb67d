/*
 * Builds the screen for creating or editing a custom list. At the top it shows a live preview
 * card, and below it a horizontal pager of customisation sections, page dots and a save button,
 * with loading, error and pro alerts and two icon bottom sheets laid over it. Every user input
 * goes to the view model as a CreateCustomListEvent, and everything shown is read back from
 * viewModel.state plus two collected bitmap flows. Picked images are decoded into bitmaps here
 * before they reach the view model. One-off results come back through viewModel.uiEvent and are
 * forwarded to the navigation callbacks.
 */
package com.fenlerel.profile_presentation.custom_list.create

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryButtonField
import com.fenlerel.core_ui.components.forms.FormEntryCheckBoxes
import com.fenlerel.core_ui.components.forms.FormEntrySwitch
import com.fenlerel.core_ui.components.forms.FormEntryTitleTextField
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.UserProfileSectionItem
import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.IconSize
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ActionSheetItemType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_domain.model.customise.ListCustomisationSection
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.profile.components.UserProfileSectionGotyItem
import com.fenlerel.profile_presentation.profile.components.UserProfileSectionRatingsItem
import com.fenlerel.profile_presentation.util.ProfileLayoutUtil
import com.fenlerel.store_presentation.components.ProSubscriptionAlert
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

/**
 * The four result callbacks run only when uiEvent emits the matching event. onShowProWalkthrough
 * runs only from the pro alert, after its alerts are dismissed. paddingValues sets the header
 * height, the top offset of the content, the bottom spacer and the padding of both sheets.
 */
@Composable
fun CreateCustomListScreen(
    viewModel: CreateCustomListViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onListCreated: (CustomList) -> Unit,
    onPsnListCreated: (PSNList) -> Unit,
    onXbnListCreated: (XBNList) -> Unit,
    onListSaved: () -> Unit,
    onShowProWalkthrough: () -> Unit
) {
    // The screen state is read directly on each composition, while the two bitmaps below are
    // collected from flows.
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    // The locally decoded background bitmap is passed to every preview variant. Its presence, or a
    // non-blank backgroundUrl, is what makes the background field offer a remove action.
    val listBackground by viewModel.listBackground.collectAsState()
    // The locally decoded icon bitmap reaches only the generic preview item, not the GOTY or
    // ratings variants.
    val listIcon by viewModel.listIcon.collectAsState()
    // The page count is read through a lambda, so the pager follows state.pages. Each page is
    // looked up by index in the same list, so the two stay in step.
    val pagerState = rememberPagerState { state.pages.size }

    // Passing true skips the half-expanded state, so the icon list sheet opens fully.
    val iconSheetState = rememberModalBottomSheetState(true)
    // These two flags are saveable, so an open sheet survives configuration changes. The options
    // sheet is checked first when composing, so at most one of the two sheets is ever shown.
    var isIconModalOpen by rememberSaveable { mutableStateOf(false) }
    val iconOptionsSheetState = rememberModalBottomSheetState(true)
    var isIconOptionsModalOpen by rememberSaveable { mutableStateOf(false) }

    // GetContent gives a null Uri when the picker is cancelled, and that case is ignored.
    val backgroundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            try {
                // use closes the stream after decoding. If openInputStream returns null, the !!
                // throws, and like any other exception it ends in the failure event below.
                val bitmap = context.contentResolver.openInputStream(it)!!.use { stream -> BitmapFactory.decodeStream(stream) }
                // The bitmap goes to the view model, which publishes it back through
                // listBackground for the preview.
                viewModel.onEvent(CreateCustomListEvent.OnBackgroundUploaded(bitmap))
            } catch (_: Exception) {
                viewModel.onEvent(CreateCustomListEvent.OnBackgroundUploadFailed)
            }
        }
    }

    // This mirrors the background launcher but emits the icon events. It is started from the icon
    // options sheet, not from a form button.
    val iconLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            try {
                // The stream is opened and decoded the same way as the background, and any
                // exception, including a null stream, ends up as OnIconUploadFailed.
                val bitmap = context.contentResolver.openInputStream(it)!!.use { stream -> BitmapFactory.decodeStream(stream) }
                viewModel.onEvent(CreateCustomListEvent.OnIconUploaded(bitmap))
            } catch (_: Exception) {
                viewModel.onEvent(CreateCustomListEvent.OnIconUploadFailed)
            }
        }
    }

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it running across recompositions. It is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        // Any event type other than the four handled below falls through to the empty else branch
        // and is dropped.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is CreateCustomListUiEvent.OnListCreated -> {
                    onListCreated(event.list)
                }
                is CreateCustomListUiEvent.OnPsnListCreated -> {
                    onPsnListCreated(event.list)
                }
                is CreateCustomListUiEvent.OnXbnListCreated -> {
                    onXbnListCreated(event.list)
                }
                is CreateCustomListUiEvent.OnListSaved -> {
                    onListSaved()
                }
                else -> {}
            }
        }
    }

    // Children of a Box are drawn in order, so the header gradient declared first sits behind the
    // scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
    ) {
        // The height is the top inset plus one preview card plus 30dp, so the band extends past
        // the card. With a 24dp inset and a 100dp card it would be 154dp tall, while the card
        // starts at 24 + 10dp plus the title and a 20dp gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(paddingValues.calculateTopPadding() + dimens.profileItemHeight + 30.dp)
                .background(Brush.horizontalGradient(listOf(
                    colors.headerBackgroundGradient.first,
                    colors.headerBackgroundGradient.second
                )))
        )

        // imePadding is applied before verticalScroll, so the open keyboard shrinks the scrollable
        // area instead of covering the form.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding() + 10.dp,
                )
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title is a UIText resolved with the current context, so it can come from either
            // a resource or a plain string.
            Text(
                text = state.title.asString(context),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            // Fixed 20dp gap between the screen title and the preview card.
            Spacer(modifier = Modifier.height(20.dp))

            // This size modifier is shared by all three preview variants. Its height is one
            // profile item, and its width depends on the list type.
            val modifier = Modifier
                .height(dimens.profileItemHeight)
                .width(ProfileLayoutUtil.profileItemWidth(state.listType, dimens))

            // The title bar colour only applies to a full-size uploaded background
            when (state.listType) {
                // The GOTY preview gets no title or icon, only the layout choices, the background
                // and the title colour.
                UserListType.GOTY -> {
                    // Each position and size is stored as a layout type and converted through its
                    // value, so the preview reflects the selectors below as soon as state changes.
                    UserProfileSectionGotyItem(
                        modifier = modifier,
                        iconPosition = IconPosition.type(state.iconLayout.value),
                        iconSize = IconSize.type(state.iconSize.value),
                        backgroundPosition = BackgroundPosition.type(state.backgroundLayout.value),
                        titlePosition = TitlePosition.type(state.titleLayout.value),
                        backgroundUrl = state.backgroundUrl,
                        backgroundBitmap = listBackground,
                        titleColor = if (state.backgroundUrl.isNotBlank() && state.backgroundLayout == ListBackgroundLayoutType.FULL) state.titleColor else "",
                        cacheImages = false,
                        onClick = {}
                    )
                }
                // The ratings preview always shows hardcodedName, whatever has been typed into the
                // name field.
                UserListType.RATINGS -> {
                    // A null iconResourceId is passed as -1, the same substitution the generic
                    // item uses.
                    UserProfileSectionRatingsItem(
                        modifier = modifier,
                        title = state.hardcodedName.asString(context),
                        icon = state.iconResourceId ?: -1,
                        iconPosition = IconPosition.type(state.iconLayout.value),
                        iconSize = IconSize.type(state.iconSize.value),
                        backgroundPosition = BackgroundPosition.type(state.backgroundLayout.value),
                        titlePosition = TitlePosition.type(state.titleLayout.value),
                        backgroundUrl = state.backgroundUrl,
                        backgroundBitmap = listBackground,
                        titleColor = if (state.backgroundUrl.isNotBlank() && state.backgroundLayout == ListBackgroundLayoutType.FULL) state.titleColor else "",
                        cacheImages = false,
                        onClick = {},
                    )
                }
                else -> {
                    // Only this variant gets a drop shadow: 6dp down, 14dp blur, black at 0x80
                    // alpha (about 50% opacity), clipped to the card's rounded shape.
                    UserProfileSectionItem(
                        modifier = modifier
                            .advancedShadow(
                                Shadow(0.dp, 6.dp, 14.dp, Color(0x80000000)),
                                RoundedCornerShape(dimens.profileItemCornerRadius)
                            ),
                        title = if (state.name.isBlank()) state.hardcodedName.asString(context) else state.name,
                        titlePosition = TitlePosition.type(state.titleLayout.value),
                        titleColor = if (state.backgroundUrl.isNotBlank() && state.backgroundLayout == ListBackgroundLayoutType.FULL) state.titleColor else "",
                        icon = state.iconResourceId ?: -1,
                        iconUrl = state.iconUrl,
                        iconBitmap = listIcon,
                        iconPosition = IconPosition.type(state.iconLayout.value),
                        iconSize = IconSize.type(state.iconSize.value),
                        backgroundPosition = BackgroundPosition.type(state.backgroundLayout.value),
                        backgroundUrl = state.backgroundUrl,
                        backgroundBitmap = listBackground,
                        isIconTitle = state.isIconTitle,
                        cacheImages = false,
                        onClick = {},
                    )
                }
            }

            // The brush goes from transparent to opaque over the first 3% of the height and back
            // over the last 3%. On a 500px tall pager, for example, that is 15px at each end.
            val gradient = Brush.verticalGradient(
                0.00f to Color.Transparent,
                0.03f to Color.White,
                0.97f to Color.White,
                1f to Color.Transparent
            )

            // The pager takes the height left over in the column through weight, and each page
            // scrolls vertically on its own.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .fadingEdge(gradient)
            ) { index ->
                val page = state.pages[index]
                // The bottom padding of 30dp keeps the last field clear of the faded lower edge.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            top = 20.dp, start = 20.dp, end = 20.dp, bottom = 30.dp
                        ),
                    horizontalAlignment = Alignment.Start
                ) {

                    // page.title is a string resource id, resolved for the section heading.
                    Text(
                        text = stringResource(page.title),
                        color = colors.primaryTextColor,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // Fixed 20dp gap between the section heading and its first field.
                    Spacer(modifier = Modifier.height(20.dp))

                    // Sections not named below fall into the empty else and show only their
                    // heading.
                    when (page) {
                        // The details page holds the optional list category picker and the name
                        // and description fields.
                        ListCustomisationSection.DETAILS -> {

                            // The category picker appears only when category data exists. Its
                            // enabled flag comes from state.listTypeEnabled.
                            state.customListCategoryData?.let { categories ->
                                val title = categories.title.asString(context)
                                // An option is shown as checked when its tag equals
                                // categories.selectedOption.
                                val options = categories.options.map {
                                    Pair(first = it.title.asString(context), second = it.tag == categories.selectedOption)
                                }

                                // The selected pair's first value is used as an index into
                                // categories.options, so the shown items must keep the same order
                                // as that list.
                                FormEntryCheckBoxes(
                                    title = title,
                                    items = options,
                                    enabled = state.listTypeEnabled,
                                    onItemSelected = { option -> viewModel.onEvent(
                                        CreateCustomListEvent.OnCustomListTypeChanged(tag = categories.options[option.first].tag)
                                    )}
                                )

                                // The 20dp spacer sits inside the let block, so it disappears
                                // along with the picker when there is no category data.
                                Spacer(modifier = Modifier.height(20.dp))
                            }

                            // The field shows state.name and sends every change as an event, so
                            // the text on screen is always what the view model holds.
                            FormEntryTitleTextField(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(R.string.list_name),
                                text = state.name,
                                placeholder = stringResource(R.string.list_name_placeholder),
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                                onValueChanged = { viewModel.onEvent(CreateCustomListEvent.OnNameChanged(it)) }
                            )

                            // Fixed 20dp gap between the name and description fields.
                            Spacer(modifier = Modifier.height(20.dp))

                            // Works the same way as the name field: every change goes to the view
                            // model, and the field shows state.description back.
                            FormEntryTitleTextField(
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(R.string.description),
                                text = state.description,
                                placeholder = stringResource(R.string.list_description_placeholder),
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                                onValueChanged = { viewModel.onEvent(CreateCustomListEvent.OnDescriptionChanged(it)) }
                            )
                        }
                        // Below the icon button, the background field offers a remove action only
                        // when backgroundUrl is non-blank or a decoded bitmap exists. With
                        // neither, onRemove is null.
                        ListCustomisationSection.IMAGES -> {
                            // When canEditIcon is false, the icon button and its spacer are both
                            // left out.
                            if (state.canEditIcon) {
                                // This button only toggles the options sheet. Picking an image or
                                // an icon happens from that sheet.
                                FormEntryButtonField(
                                    title = stringResource(R.string.icon),
                                    buttonTitle = stringResource(R.string.add_icon),
                                    icon = com.fenlerel.core_ui.R.drawable.ic_upload_image,
                                    onClick = { isIconOptionsModalOpen = !isIconOptionsModalOpen },
                                )

                                // The 20dp spacer belongs to the icon block and is dropped
                                // together with it.
                                Spacer(modifier = Modifier.height(20.dp))
                            }

                            // The "unlock with pro" warning is empty when the user has pro. The picker is
                            // launched with the MIME type "image/png".
                            FormEntryButtonField(
                                title = stringResource(R.string.background),
                                subtitle = if (state.hasPro) "" else stringResource(
                                    com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                buttonTitle = stringResource(R.string.add_background),
                                icon = com.fenlerel.core_ui.R.drawable.ic_upload_image,
                                onClick = { backgroundLauncher.launch("image/png") },
                                onRemove = if (state.backgroundUrl.isNotBlank() || listBackground != null) DeleteBackgroundClick(viewModel) else null
                            )
                        }
                        // All three selectors here map the chosen index back into the same list
                        // they were built from: backgroundLayouts, iconLayouts and iconSizes. A
                        // choice is checked by equality with the current state value.
                        ListCustomisationSection.IMAGE_LAYOUT -> {
                            // Without pro, only the subtitle changes. The items stay selectable
                            // and still emit events.
                            FormEntryCheckBoxes(
                                title = stringResource(R.string.background_position),
                                subtitle = if (state.hasPro) "" else stringResource(
                                    com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                items = state.backgroundLayouts.map { Pair(
                                    first = stringResource(it.title),
                                    second = it == state.backgroundLayout
                                )},
                                onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnBackgroundPositionChanged(position = state.backgroundLayouts[it.first])) }
                            )

                            // Fixed 20dp gap between the background position and icon position
                            // selectors.
                            Spacer(modifier = Modifier.height(20.dp))

                            // The checked item is the entry equal to state.iconLayout, and the
                            // chosen index is sent back as that iconLayouts entry.
                            FormEntryCheckBoxes(
                                title = stringResource(R.string.icon_position),
                                subtitle = if (state.hasPro) "" else stringResource(
                                    com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                items = state.iconLayouts.map { Pair(
                                    first = stringResource(it.title),
                                    second = it == state.iconLayout
                                )},
                                onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnIconPositionChanged(position = state.iconLayouts[it.first])) }
                            )

                            // Fixed 20dp gap between the icon position and icon size selectors.
                            Spacer(modifier = Modifier.height(20.dp))

                            // Works the same way over iconSizes: it is checked by equality, and
                            // the chosen index maps back to the same entry.
                            FormEntryCheckBoxes(
                                title = stringResource(R.string.icon_size),
                                subtitle = if (state.hasPro) "" else stringResource(
                                    com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                items = state.iconSizes.map { Pair(
                                    first = stringResource(it.title),
                                    second = it == state.iconSize
                                )},
                                onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnIconSizeChanged(size = state.iconSizes[it.first])) }
                            )
                        }
                        // Title layouts wrap a layout value. They are compared and sent through
                        // .layout, while title colours are sent as their colorHex.
                        ListCustomisationSection.TITLE_LAYOUT -> {
                            // The checked item is the entry whose layout equals state.titleLayout.
                            FormEntryCheckBoxes(
                                title = stringResource(R.string.title_position),
                                subtitle = if (state.hasPro) "" else stringResource(
                                    com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                items = state.titleLayouts.map { Pair(
                                    first = stringResource(it.title),
                                    second = it.layout == state.titleLayout
                                )},
                                onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnTitlePositionChanged(position = state.titleLayouts[it.first].layout)) }
                            )

                            // Fixed 20dp gap between the title position and title colour
                            // selectors.
                            Spacer(modifier = Modifier.height(20.dp))

                            // A colour is checked through equalsColor against the stored hex, not
                            // through equality of the entries.
                            FormEntryCheckBoxes(
                                title = stringResource(R.string.title_color),
                                subtitle = if (state.hasPro) "" else stringResource(
                                    com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                items = state.titleColors.map { Pair(
                                    first = it.title.asString(context),
                                    second = it.equalsColor(state.titleColor)
                                )},
                                onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnTitleColorChanged(color = state.titleColors[it.first].colorHex)) }
                            )
                        }
                        // When supportsListLayout is true, this page shows the display type,
                        // rating layout, order and ranked controls. Otherwise it shows only the
                        // cover size grid selector.
                        ListCustomisationSection.LIST_LAYOUT -> {
                            // These selectors are built from the enums' entries and map the chosen
                            // index back through entries, so their order decides the index.
                            if (state.supportsListLayout) {
                                // The checked entry is the one equal to state.displayType, and it
                                // carries no pro subtitle.
                                FormEntryCheckBoxes(
                                    title = stringResource(R.string.display_games_in),
                                    items = ListDisplayType.entries.map { Pair(
                                        first = stringResource(it.title),
                                        second = it == state.displayType
                                    )},
                                    onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnDisplayTypeChanged(type = ListDisplayType.entries[it.first])) },
                                )

                                // Fixed 20dp gap between the display type and rating layout
                                // selectors.
                                Spacer(modifier = Modifier.height(20.dp))

                                // The checked entry is the one equal to state.layoutType, and a
                                // pick sends CustomListLayoutType.entries at that index.
                                FormEntryCheckBoxes(
                                    title = stringResource(R.string.show_game_ratings),
                                    items = CustomListLayoutType.entries.map { Pair(
                                        first = stringResource(it.title),
                                        second = it == state.layoutType
                                    )},
                                    onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnLayoutTypeChanged(layout = CustomListLayoutType.entries[it.first])) },
                                )

                                // Fixed 20dp gap between the rating layout and order selectors.
                                Spacer(modifier = Modifier.height(20.dp))

                                // The checked entry is the one equal to state.orderType, and a
                                // pick sends CustomListOrderType.entries at that index.
                                FormEntryCheckBoxes(
                                    title = stringResource(R.string.order_list_by),
                                    items = CustomListOrderType.entries.map { Pair(
                                        first = stringResource(it.title),
                                        second = it == state.orderType
                                    )},
                                    onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnListOrderChanged(type = CustomListOrderType.entries[it.first])) },
                                )

                                // Fixed 20dp gap between the order selector and the ranked switch.
                                Spacer(modifier = Modifier.height(20.dp))

                                // The switch shows state.ranked, and each toggle sends the new
                                // value as OnRankedChanged.
                                FormEntrySwitch(
                                    title = stringResource(R.string.ranked_list_title),
                                    isSelected = state.ranked,
                                    onSelectedChanged = { viewModel.onEvent(CreateCustomListEvent.OnRankedChanged(it)) })
                            } else {
                                // This is the only list layout control with a pro subtitle. It is
                                // checked by equality with state.coverSize.
                                FormEntryCheckBoxes(
                                    title = stringResource(R.string.game_artwork_grid_size),
                                    subtitle = if (state.hasPro) "" else stringResource(
                                        com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                                    items = ListGameCoverSize.entries.map { Pair(
                                        first = stringResource(it.title),
                                        second = it == state.coverSize
                                    )},
                                    onItemSelected = { viewModel.onEvent(CreateCustomListEvent.OnGameCoverSizeChanged(size = ListGameCoverSize.entries[it.first])) },
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }

            // Page indicator dots
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // There is one dot per pager page. Each dot is 8dp with 5dp padding on every side,
                // so it takes 18dp, and five pages give a 90dp wide row.
                repeat(pagerState.pageCount) {
                    // The dot for currentPage uses the highlight colour, and all the others use
                    // the primary text colour.
                    if (pagerState.currentPage == it) {
                        // Padding is applied before clip and size, so the circle is the 8dp inside
                        // the padding.
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .clip(CircleShape)
                                .background(color = colors.highlightColor)
                                .size(8.dp)
                        )
                    } else {
                        // Same geometry as the current dot, so switching pages changes only the
                        // colour.
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .clip(CircleShape)
                                .background(color = colors.primaryTextColor)
                                .size(8.dp)
                        )
                    }
                }
            }

            // Save passes the context along with the event. Its outcome comes back as a uiEvent,
            // an error alert or the pro alert.
            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 10.dp
                    ),
                text = stringResource(R.string.save),
                onClick = { viewModel.onEvent(CreateCustomListEvent.OnSaveList(context)) }
            )

            // This spacer equals the bottom inset, so the save button is not hidden behind the
            // system bar.
            Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
        }
    }

    // Drawn after the root Box, so the loading screen sits above all the content while isLoading
    // is true.
    if (state.isLoading) {
        // The form stays composed underneath the loading screen, and only the loading screen is
        // added on top.
        LoadingScreen()
    }

    // The alert shows while errorAlert is non-null, and dismissing it sends OnDismissAlerts to
    // clear it.
    state.errorAlert?.let {
        // Title and message are UIText resolved with the current context.
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(CreateCustomListEvent.OnDismissAlerts) }
        )
    }

    // Subscribe clears the alerts before calling the walkthrough callback. Continue saves without
    // the pro features, and Cancel only clears the alerts.
    state.proSubscriptionAlert?.let {
        // Title and message are resolved with the current context, the same way as the error
        // alert.
        ProSubscriptionAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onSubscribe = {
                viewModel.onEvent(CreateCustomListEvent.OnDismissAlerts)
                onShowProWalkthrough()
            },
            onContinue = { viewModel.onEvent(CreateCustomListEvent.OnSaveWithoutProFeatures(context)) },
            onCancel = { viewModel.onEvent(CreateCustomListEvent.OnDismissAlerts) }
        )
    }

    // The else if means the icon list sheet is shown only after this options sheet has closed. The
    // toggle in onSelect closes it on any choice.
    if (isIconOptionsModalOpen) {
        // The empty drag handle and the 60dp top inset apply to both sheets.
        ModalBottomSheet(
            onDismissRequest = { isIconOptionsModalOpen = false },
            sheetState = iconOptionsSheetState,
            dragHandle = { },
            contentWindowInsets = { WindowInsets(top = 60.dp) },
            content = {
                ActionSheet(
                    options = listOf(
                        ActionSheetItem(
                            tag = 0,
                            title = if (state.hasPro) stringResource(R.string.select_from_photos)
                            else stringResource(R.string.select_from_photos_requires_pro),
                            null,
                            type = ActionSheetItemType.DEFAULT),
                        ActionSheetItem(
                            tag = 1,
                            title = stringResource(R.string.select_from_list),
                            null,
                            type = ActionSheetItemType.DEFAULT)
                    ),
                    paddingValues = paddingValues,
                    onSelect = {
                        when(it) {
                            // Only tag 0 launches the photo picker. Any other tag opens the icon
                            // list. In both cases the options sheet is then toggled shut, so the
                            // icon list sheet can show on the next composition.
                            0 -> iconLauncher.launch("image/png")
                            else -> isIconModalOpen = !isIconModalOpen
                        }

                        isIconOptionsModalOpen = !isIconOptionsModalOpen
                    },
                )
            }
        )
    } else if (isIconModalOpen) {
        // Picking an icon sends OnIconChanged and closes the sheet, and dismissing the sheet
        // closes it without any event.
        ModalBottomSheet(
            onDismissRequest = { isIconModalOpen = false },
            sheetState = iconSheetState,
            dragHandle = { },
            contentWindowInsets = { WindowInsets(top = 60.dp) },
            content = {
                CustomListIconSelectScreen(
                    icons = state.iconsList,
                    paddingValues = paddingValues,
                    onIconSelected = {
                        viewModel.onEvent(
                            CreateCustomListEvent.OnIconChanged(it)
                        )
                        isIconModalOpen = false
                    }
                )
            }
        )
    }
}

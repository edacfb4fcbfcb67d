/*
 * Drives the screen for one user-defined trophy list, identified by the assisted listId, in two
 * modes. A hand-picked list has its items looked up and ordered by stored position, while a
 * saved-filter list gets its trophies from a paged query built from its sort/filter settings. The
 * list is read once at construction, then replaced whenever the observed copy changes, and each
 * time updateState rebuilds the Compose state. User actions arrive through onEvent and
 * sortFilterResult, and navigation and list creation leave through an event channel that the UI
 * collects. The composable at the end gets the assisted factory from the activity's Hilt entry
 * point and binds the view model to a store owner.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomTrophiesListUseCases
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyFormattedData
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetPagingSource
import com.fenlerel.playstation_network_domain.util.PSNTrophyCabinetSortFilterProvider
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.navigation.PSNAddCustomListItemsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNReorderCustomListItemsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNTrophyDetailsRoute
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * Built only through the assisted Factory below, because listId is passed in at creation instead
 * of coming from the dependency graph.
 */
class PSNCustomTrophyListViewModel @AssistedInject constructor(
    private val useCases: PSNCustomTrophiesListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val inMemoryCache: PSNInMemoryCache,
    private val trophyRepository: PSNTrophyRepository,
    @Assisted val listId: String
): ViewModel() {

    /**
     * Snapshot of the list that every builder below reads. The observer in init reassigns it, but
     * sortFilter's seed and the empty-state texts only ever see this first copy.
     */
    private var list = useCases.list(listId)

    /**
     * Compose-observable screen state, replaced whole through copy(). The empty-state texts and
     * isSortFilterList are picked once here from the initial list, and updateState never rewrites
     * them. Saved-filter lists get the filter message and no add button.
     */
    var state by mutableStateOf(
        PSNCustomTrophyListState(
            emptyState = EmptyStateData(
                title = UIText.StringResource(R.string.empty_custom_trophies_list_title),
                message = if(list.isSavedFilterList) {
                    UIText.StringResource(R.string.empty_custom_trophies_list_message_filter)
                } else {
                    UIText.StringResource(R.string.empty_custom_trophies_list_message)
                },
                buttonTitle = if(list.isSavedFilterList) null else UIText.StringResource(R.string.add_trophies)
            ),
            isSortFilterList = list.isSavedFilterList
        )
    )
        private set

    /**
     * A default rendezvous channel: each send suspends until the UI receives it, which is why
     * every send below runs inside a launched coroutine. receiveAsFlow hands each event to a
     * single collector.
     */
    private val _uiEvent = Channel<PSNCustomTrophyListUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Current sort/filter settings, seeded from the list and replaced by SAVE in sortFilterResult.
     * stateIn uses the same seed, so the public flow has a value before anyone subscribes.
     */
    private val _sortFilter = MutableStateFlow(useCases.sortFilter(list))
    val sortFilter = _sortFilter.asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            useCases.sortFilter(list)
        )

    /**
     * Each new sort/filter value cancels the previous pager and starts a fresh one with pages of
     * 100. The factory lambda builds a new paging source, reading the user's tags again, each time
     * the pager asks for one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val trophies = sortFilter.flatMapLatest { data ->
        Pager(
            config = PagingConfig(pageSize = 100),
            pagingSourceFactory = {
                PSNTrophyCabinetPagingSource(
                    repository = trophyRepository,
                    sortFilter = data,
                    pageSize = 100,
                    tags = userRepository.listTags()
                )
            }
        ).flow
    }

    /**
     * Used by bottomText for the date part and the 24-hour time part of an earned timestamp.
     */
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    private val timeFormatter = SimpleDateFormat("HH:mm")

    /**
     * Renders from the initial list at once, then re-renders on each non-null emission of the
     * observed list; null emissions keep the last known list. The screen view is tracked once,
     * with the initial list's type.
     */
    init {
        updateState()
        viewModelScope.launch {
            useCases.observeList(listId).asFlow().collect { updatedList ->
                updatedList?.let {
                    list = it
                    updateState()
                }
            }
        }

        useCases.trackScreenViewed(list.type)
    }

    /**
     * Every event is dropped while isLoading is set. The shown code sets it only when deletion
     * starts, so taps cannot start navigation or a second delete during that time.
     */
    fun onEvent(event: PSNCustomTrophyListEvent) {
        if(state.isLoading) return

        when (event) {
            is PSNCustomTrophyListEvent.OnTrophySelected -> {
                // A selection lacking either the trophy or its game is ignored. Otherwise the
                // details go into the shared in-memory cache before the navigation event is sent,
                // and the route carries the trophy's id as gameId plus the logged-in user id.
                val trophy = event.trophy.trophy
                val game = event.trophy.game

                if(trophy != null && game != null) {
                    val trophyDetails = PSNTrophyDetails(
                        trophy,
                        event.trophy.progress,
                        game
                    )
                    inMemoryCache.setTrophyDetails(trophyDetails)

                    viewModelScope.launch {
                        _uiEvent.send(
                            PSNCustomTrophyListUiEvent.Navigate(
                                PSNTrophyDetailsRoute(
                                    gameId = trophy.id,
                                    userId = userRepository.userId(),
                                    axGameId = ""
                                )
                            )
                        )
                    }
                }
            }
            is PSNCustomTrophyListEvent.OnDismissAlert -> {
                // Clears both alert kinds together, so one dismiss event serves both the error
                // alert and the delete prompt.
                state = state.copy(
                    errorAlert = null,
                    deleteListAlert = null
                )
            }
            is PSNCustomTrophyListEvent.OnActionSelected -> {

                // DELETE only raises a confirmation prompt, while SORT and ADD_TO_LIST navigate
                // with this list's id. FILTER, CUSTOMIZE, EXTRAS and any other action do nothing
                // here.
                when(event.action) {
                    ListActionType.DELETE -> displayDeleteListAlert()
                    ListActionType.SORT -> {
                        viewModelScope.launch {
                            _uiEvent.send(
                                PSNCustomTrophyListUiEvent.Navigate(
                                    PSNReorderCustomListItemsRoute(listId)
                                )
                            )
                        }
                    }
                    ListActionType.ADD_TO_LIST -> {
                        viewModelScope.launch {
                            _uiEvent.send(
                                PSNCustomTrophyListUiEvent.Navigate(
                                    PSNAddCustomListItemsRoute(listId)
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }



    /**
     * Builds the sort/filter sheet content from the settings currently applied.
     */
    fun sortFilterContent() = PSNTrophyCabinetSortFilterProvider.sortFilterContent(sortFilter.value)
    /**
     * Handles the sheet's result according to its save option; options other than the two below
     * are ignored.
     */
    fun sortFilterResult(result: SortFilterResult) {
        when(result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                // SAVE merges the result into the current settings, and a null merge result leaves
                // everything unchanged. Emitting to _sortFilter makes trophies rebuild its pager,
                // and the subtitle is read from the sort type in _sortFilter.
                val filterData = PSNTrophyCabinetSortFilterProvider.psnTrophyCabinetSortFilterData(
                    result = result,
                    current = sortFilter.value
                )

                filterData?.let {
                    viewModelScope.launch {
                        _sortFilter.emit(it)
                    }
                    state = state.copy(
                        subtitle = UIText.StringResource(_sortFilter.value.sortType.subtitle)
                    )
                }
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                // SAVE_NEW_LIST builds settings from the result alone, with no current base, turns
                // them into JSON and asks the UI to create a new list from it. If either step
                // yields null, nothing is sent.
                val filterData = PSNTrophyCabinetSortFilterProvider.psnTrophyCabinetSortFilterData(
                    result = result,
                    current = null
                )

                filterData?.let {
                    val jsonData = useCases.sortFilterJson(it)

                    jsonData?.let {
                        viewModelScope.launch {
                            _uiEvent.send(PSNCustomTrophyListUiEvent.CreateCustomList(it))
                        }
                    }
                }
            }
            else -> { /** Do nothing */ }
        }
    }

    /**
     * Rebuilds the list-derived state in a coroutine. Items are walked in ascending position, and
     * each is matched to loaded trophy data by uniqueTrophyId, with the first match winning; items
     * with no match are skipped. For example, items at positions 2, 0, 1 appear in the order 0, 1,
     * 2, and if the item at position 1 has no data, two rows are shown.
     */
    private fun updateState() {
        viewModelScope.launch {
            val trophyData = useCases.trophies(list)
            val listItems = mutableListOf<PSNTrophyFormattedData>()

            list.items.sortedBy { it.position }.forEach { item ->
                val trophy = trophyData.firstOrNull { it.trophy?.uniqueTrophyId == item.itemId }

                trophy?.let {
                    val formattedTrophy = PSNTrophyFormattedData(
                        progress = it.progress,
                        trophy = it.trophy,
                        game = it.game,
                        images = it.images,
                        detail = bottomText(it.progress),
                        rarity = rarity(it.progress)
                    )
                    listItems.add(formattedTrophy)
                }
            }

            // Saved-filter lists get the sort-type subtitle, FILTER in place of ADD_TO_LIST and no
            // SORT extra, and are never flagged empty here. Hand-picked lists are empty exactly
            // when no item matched trophy data.
            state = state.copy(
                name = list.name,
                subtitle = if(list.isSavedFilterList) UIText.StringResource(_sortFilter.value.sortType.subtitle) else UIText.Empty,
                description = list.description,
                iconResId = list.icon.iconResourceId(),
                iconUrl = if (list.displayConfig.iconImageId.isNotBlank()) {
                    userImageRepository.imageUrl(
                        imageId = list.displayConfig.iconImageId,
                        userId = userRepository.userId()
                    )
                } else { "" },
                trophies = listItems,
                actions = if(list.isSavedFilterList) {
                    listOf(
                        ListActionType.FILTER,
                        ListActionType.EXTRAS
                    )
                } else {
                    listOf(
                        ListActionType.ADD_TO_LIST,
                        ListActionType.EXTRAS
                    )
                },
                extraActions = if(list.isSavedFilterList) {
                    listOf(
                        ListActionType.CUSTOMIZE,
                        ListActionType.DELETE
                    )
                } else {
                    listOf(
                        ListActionType.SORT,
                        ListActionType.CUSTOMIZE,
                        ListActionType.DELETE
                    )
                },
                isEmptyList = if(list.isSavedFilterList) false else listItems.isEmpty()
            )
        }
    }

    /**
     * Shows a two-button prompt. Cancel goes through onEvent to clear the alerts. Delete closes
     * the prompt and sets isLoading before launching deleteList, which blocks onEvent until
     * deleteList resets the flag.
     */
    private fun displayDeleteListAlert() {
        val prompt = PromptData(
            title = UIText.StringResource(R.string.delete_list_alert_title),
            message = UIText.StringResource(R.string.delete_list_alert_message),
            actions = listOf(
                PromptAction(
                    title = UIText.StringResource(R.string.cancel),
                    action = { onEvent(PSNCustomTrophyListEvent.OnDismissAlert) },
                    type = PromptActionType.DISMISS
                ),
                PromptAction(
                    title = UIText.StringResource(R.string.delete_list),
                    action = {
                        state = state.copy(
                            isLoading = true,
                            deleteListAlert = null
                        )
                        viewModelScope.launch {
                            deleteList()
                        }
                    },
                    type = PromptActionType.DESTRUCTIVE
                )
            )
        )

        state = state.copy(
            deleteListAlert = prompt
        )
    }

    /**
     * On success, clears loading and sends NavigateUp to leave the screen. On failure, clears
     * loading and shows a please-try-again error alert. isLoading ends false in both cases.
     */
    private suspend fun deleteList() {
        val result = useCases.deleteList(list.id, list.type)

        if(result.isSuccess) {
            state = state.copy(
                isLoading = false
            )
            _uiEvent.send(PSNCustomTrophyListUiEvent.NavigateUp)
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.delete_custom_list_failed_title),
                    message = UIText.StringResource(R.string.please_try_again)
                )
            )
        }
    }

    /**
     * Earned trophies with a date get the earned-on text, filled with the ordinal date and the
     * HH:mm time; for example, a trophy earned at 14:05 passes 14:05 as the second argument. An
     * earned trophy without a date gets the plain earned text, and unearned or missing progress
     * gives empty text.
     */
    private fun bottomText(progress: PSNTrophyProgress?): UIText {
        return if (progress?.trophyEarned == true) {
            val date = progress.dateEarned
            if (date == null) {
                UIText.StringResource(R.string.earned)
            } else {
                UIText.DoubleFormatString(
                    format = R.string.earned_on,
                    UIText.DynamicString(ordinalDateFormatter.format(date)),
                    UIText.DynamicString(timeFormatter.format(date))
                )
            }
        } else { UIText.Empty }
    }

    /**
     * Missing progress gives empty text. Otherwise the earned rate's string form gets a percent
     * sign appended, since %% prints a literal percent, so a rate printing as 12.5 shows as 12.5%.
     */
    private fun rarity(progress: PSNTrophyProgress?): UIText {
        return if (progress == null) {
            UIText.Empty
        } else {
            UIText.DynamicString(String.format("%s%%", progress.earnedRate.toString()))
        }
    }

    /**
     * Factory generated by Hilt so that listId can be supplied when the view model is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String) : PSNCustomTrophyListViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory for ViewModelProvider. It ignores modelClass and always
         * builds this view model for the given listId, hence the unchecked cast.
         */
        fun provideFactory(
            assistedFactory: Factory,
            listId: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }
}

/**
 * Looks up the assisted factory through the current activity's Hilt entry point, then asks for the
 * view model in storeOwner's store. The owner's default creation extras are passed when it
 * provides them; otherwise empty extras are used.
 */
@Composable
fun psnCustomTrophyViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): PSNCustomTrophyListViewModel {
    val context = LocalActivity.current as Activity
    val factoryEntryPoint = EntryPointAccessors.fromActivity(
        context,
        PSNViewModelFactoryProvider::class.java
    )
    val factory = factoryEntryPoint.customPsnTrophyListViewModelFactory()
    val factoryProvider = PSNCustomTrophyListViewModel.provideFactory(factory, listId)
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return viewModel(modelClass = PSNCustomTrophyListViewModel::class, viewModelStoreOwner = storeOwner, key = null, factory = factoryProvider, extras = extras)
}

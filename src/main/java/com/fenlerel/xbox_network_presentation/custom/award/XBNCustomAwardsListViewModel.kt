/*
 * Backs the screen that shows one custom awards list. It loads the list by id, fetches its games,
 * sorts and filters them when the list is a saved-filter list, and publishes the result as a state
 * object held in Compose mutable state. updateState reloads the games and rebuilds the header
 * fields, and sortGames turns the games into items and totals; both run again whenever the
 * observed list emits. One-shot results such as navigation, leaving the screen or creating a new
 * list go out through a channel exposed as a flow. Events are ignored while isLoading is true,
 * which happens only during list deletion.
 */
package com.fenlerel.xbox_network_presentation.custom.award

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardFilterType
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAwardsListUseCases
import com.fenlerel.xbox_network_domain.util.XBNAwardsSortFilterProvider
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItem
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItemLayout
import com.fenlerel.xbox_network_presentation.navigation.XBNAddCustomListItemsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNAwardDetailsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNReorderCustomListItemsRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Resolves the assisted factory through the current activity's Hilt entry point and scopes the
 * view model to storeOwner rather than to the composition.
 */
@Composable
fun xbnCustomAwardsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner,
): XBNCustomAwardsListViewModel {
    // LocalActivity.current is nullable, so this cast fails when the code is composed outside an
    // activity.
    val activity: Activity = LocalActivity.current as Activity
    val baseFactory: XBNCustomAwardsListViewModel.Factory =
        EntryPointAccessors.fromActivity<XBNViewModelFactoryProvider>(activity)
            .customXbnAwardsListViewModelFactory()
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = XBNCustomAwardsListViewModel.provideFactory(baseFactory, listId),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}

/**
 * Created only through Factory, which supplies listId at runtime; the other dependencies are
 * injected.
 */
class XBNCustomAwardsListViewModel @AssistedInject internal constructor(
    private val useCases: XBNCustomAwardsListUseCases,
   private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val xbnInMemoryCache: XBNInMemoryCache,
    @Assisted val listId: String,
) : ViewModel() {

    /**
     * list and sortFilter are read at construction. list is later replaced whenever observeList
     * emits, but sortFilter changes only when a SAVE sort/filter result arrives.
     */
    private var list = useCases.list(listId)
    private var sortFilter = useCases.sortFilter(list)
    /**
     * Must stay below list, because property initializers run in order and the empty-state helpers
     * read list. The empty-state texts are computed once from the construction-time list and are
     * never refreshed.
     */
    private val stateHolder = mutableStateOf(XBNCustomAwardsListState(
        emptyState = EmptyStateData(
            title = emptyStateTitle(),
            message = emptyStateMessage(),
            buttonTitle = emptyStateButtonTitle(),
        )))
    /**
     * Unsorted games of the current list. sortGames re-sorts from this, and OnAwardSelected looks
     * up games by id here.
     */
    private var allGames = emptyList<XBNGame>()
    private fun setState(state: XBNCustomAwardsListState) { stateHolder.value = state }
    /**
     * Reads go through Compose state, so composables that read state recompose after each
     * setState.
     */
    val state: XBNCustomAwardsListState get() = stateHolder.value

    /**
     * A default Channel has no buffer, so send suspends until a collector receives; for that
     * reason every send is wrapped in a launched coroutine.
     */
    private val _uiEvent = Channel<XBNCustomAwardsUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // The first load uses the construction-time list. Each non-null emission from the observer
        // below triggers another full reload.
        updateState()
        viewModelScope.launch {
            // Null emissions are skipped, so the last non-null list stays in use.
            useCases.observeList(listId).asFlow().collect { list ->
                if (list != null) {
                    this@XBNCustomAwardsListViewModel.list = list
                    updateState()
                }
            }
        }
        // Recorded once for each view model instance, using the list type read at construction.
        useCases.trackScreenViewed(list.type)
    }

    fun onEvent(event: XBNCustomAwardsListEvent) {
        // Every event, including alert dismissal, is dropped while a deletion is in progress.
        if (state.isLoading) return
        when (event) {
            is XBNCustomAwardsListEvent.OnAwardSelected -> {
                // A tap on a game that is not in allGames is ignored. The found game is put into
                // the in-memory cache before the navigation event is sent.
                val xbnGame = allGames.find { game -> game.id == event.gameId } ?: return
                xbnInMemoryCache.setGame(xbnGame)
                viewModelScope.launch {
                    _uiEvent.send(XBNCustomAwardsUiEvent.Navigate(
                        XBNAwardDetailsRoute(
                            userId = userRepository.userId(),
                            gameId = event.gameId
                        )
                    ))
                }
            }
            is XBNCustomAwardsListEvent.OnActionSelected -> {
                // Other actions offered in state.actions, such as FILTER, EXTRAS and CUSTOMIZE, do
                // nothing here.
                when (event.action) {
                    ListActionType.DELETE -> displayDeleteListAlert()
                    ListActionType.SORT -> {
                        viewModelScope.launch {
                            _uiEvent.send(XBNCustomAwardsUiEvent.Navigate(XBNReorderCustomListItemsRoute(listId)))
                        }
                    }
                    ListActionType.ADD_TO_LIST -> {
                        viewModelScope.launch {
                            _uiEvent.send(XBNCustomAwardsUiEvent.Navigate(XBNAddCustomListItemsRoute(listId)))
                        }
                    }
                    else -> {}
                }
            }
            is XBNCustomAwardsListEvent.OnDismissAlert -> setState(state.copy(errorAlert = null, deleteListAlert = null))
            else -> {}
        }
    }

    /**
     * Builds the sort/filter sheet from the current sortFilter. The content can differ depending
     * on whether the user is the device user.
     */
    fun sortFilterContent(): SortFilterContent =
        XBNAwardsSortFilterProvider.sortFilterContent(sortFilter, userRepository.isDeviceUser())

    /**
     * SAVE replaces this screen's sortFilter in memory and re-sorts the cached games without
     * fetching them again. SAVE_NEW_LIST converts the result with no base (null) and asks the UI
     * to create a new list. All other save options are ignored.
     */
    fun sortFilterResult(result: SortFilterResult) {
        when (result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                // A null conversion returns early, leaving sortFilter, the subtitle and the item
                // order unchanged.
                sortFilter = XBNAwardsSortFilterProvider.xbnAwardSortFilterData(result, sortFilter) ?: return
                setState(state.copy(subtitle = UIText.StringResource(sortFilter.sortType.subtitle)))
                sortGames()
            }
            SortFilterSaveOption.SAVE_NEW_LIST -> {
                val sortFilterData = XBNAwardsSortFilterProvider.xbnAwardSortFilterData(result, null) ?: return
                // If the filter cannot be turned into JSON, no event is sent.
                useCases.sortFilterJson(sortFilterData)?.let { sortFilterJson ->
                    val listType = when(sortFilterData.filterType) {
                        XBNAwardFilterType.EMERALDS -> XBNListType.EMERALDS
                        XBNAwardFilterType.COMPLETIONS -> XBNListType.COMPLETIONS
                        XBNAwardFilterType.ALL -> XBNListType.AWARDS
                    }
                    viewModelScope.launch {
                        _uiEvent.send(XBNCustomAwardsUiEvent.CreateCustomList(
                            filter = sortFilterJson,
                            listType = listType
                            ))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Runs in a coroutine. sortGames publishes the items first, and then the header fields are
     * copied onto that already-updated state, so neither setState call drops the other's fields.
     */
    private fun updateState() {
        viewModelScope.launch {
            allGames = useCases.games(list)
            sortGames()
            // Chosen the same way as in sortGames: saved-filter lists use the layout of their
            // filter type, and plain lists use the layout of their list type.
            val xbnItemLayout = if (list.isSavedFilterList) XBNAwardsItemLayout.layout(sortFilter.filterType) else XBNAwardsItemLayout.layout(list.type)
            // Saved-filter lists offer FILTER, CUSTOMIZE and DELETE and show the sort subtitle.
            // Plain lists offer ADD_TO_LIST, SORT (reorder), CUSTOMIZE and DELETE and have no
            // subtitle. iconUrl stays empty when no icon image id is set.
            setState(state.copy(
                name = list.name,
                description = list.description,
                iconResId = list.icon.iconResourceId(),
                iconUrl = if (list.displayConfig.iconImageId.isNotBlank()) userImageRepository.imageUrl(list.displayConfig.iconImageId, userRepository.userId()) else "",
                actions = if (list.isSavedFilterList) listOf(ListActionType.FILTER, ListActionType.EXTRAS) else listOf(ListActionType.ADD_TO_LIST, ListActionType.EXTRAS),
                extraActions = if (list.isSavedFilterList) listOf(ListActionType.CUSTOMIZE, ListActionType.DELETE) else listOf(ListActionType.SORT, ListActionType.CUSTOMIZE, ListActionType.DELETE),
                layout = xbnItemLayout,
                subtitle = if (list.isSavedFilterList) UIText.StringResource(sortFilter.sortType.subtitle) else UIText.Empty,
                isEmptyList = allGames.isEmpty()
            ))
        }
    }

    /**
     * Only saved-filter lists are passed through sortAwards with the user's list tags; plain lists
     * keep allGames in its stored order. For example, with the BOTH layout, 5 games of which 2 are
     * completed give awardTotal 5 + 2 = 7. Also clears isLoading.
     */
    private fun sortGames() {
        val layout = if (list.isSavedFilterList) { XBNAwardsItemLayout.layout(sortFilter.filterType)} else XBNAwardsItemLayout.layout(list.type)
        val games = if (list.isSavedFilterList) { useCases.sortAwards(allGames, sortFilter, userRepository.listTags()) } else allGames
        // With both award kinds shown, completed games add a second result
        val totalResults = when(layout) {
            XBNAwardsItemLayout.EMERALD -> games.size
            XBNAwardsItemLayout.COMPLETION -> games.size
            XBNAwardsItemLayout.BOTH -> games.size + games.filter { it.isCompleted() }.size
        }
        setState(state.copy(
            isLoading = false,
            layout = layout,
            awards = games.map { XBNAwardsItem(
                gameId = it.id,
                imageUrl = it.imageUrl,
                placeholder = if (it.is360Game()) com.fenlerel.core_ui.R.drawable.no_cover_placeholder else com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder,
                layout = layout,
                isCompleted = it.isCompleted(),
            ) },
            awardTotal = totalResults
        ))
    }

    /**
     * Shows a confirmation prompt. Cancel goes through onEvent to clear the alerts. Delete sets
     * isLoading, which blocks further events, and closes the prompt before deleteList starts.
     */
    private fun displayDeleteListAlert() {
        val title = UIText.StringResource(R.string.delete_list_alert_title)
        val message = UIText.StringResource(R.string.delete_list_alert_message)

        val options = listOf(
            PromptAction(
                title = UIText.StringResource(R.string.cancel),
                action = { onEvent(XBNCustomAwardsListEvent.OnDismissAlert) },
                type = PromptActionType.DISMISS
            ),
            PromptAction(
                title = UIText.StringResource(R.string.delete_list),
                action = {
                    setState(state.copy(isLoading = true, deleteListAlert = null))
                    viewModelScope.launch { deleteList() }
                },
                type = PromptActionType.DESTRUCTIVE
            ),
        )

        setState(state.copy(deleteListAlert = PromptData(
            title = title,
            message = message,
            actions = options
        )))
    }

    /**
     * On success, loading is cleared and NavigateUp is sent. On failure, loading is cleared and an
     * error alert is shown, which OnDismissAlert later clears.
     */
    private suspend fun deleteList() {
        useCases.deleteList(list.id, list.type).onSuccess {
            setState(state.copy(isLoading = false))
            _uiEvent.send(XBNCustomAwardsUiEvent.NavigateUp)
        }.onFailure {
            setState(state.copy(isLoading = false, errorAlert = UIAlert(
                title = UIText.StringResource(R.string.delete_custom_list_failed_title),
                message = UIText.StringResource(R.string.please_try_again)
            )))
        }
    }

    /**
     * Saved-filter lists always get the generic awards texts. Other lists get texts for EMERALDS
     * or COMPLETIONS, and any other type falls back to the awards texts.
     */
    private fun emptyStateTitle(): UIText {
        if (list.isSavedFilterList) return UIText.StringResource(R.string.empty_custom_awards_list_title)
        return when(list.type) {
            XBNListType.EMERALDS -> UIText.StringResource(R.string.empty_custom_emeralds_list_title)
            XBNListType.COMPLETIONS -> UIText.StringResource(R.string.empty_custom_completions_list_title)
            else -> UIText.StringResource(R.string.empty_custom_awards_list_title)
        }
    }
    private fun emptyStateMessage(): UIText {
        if (list.isSavedFilterList) return UIText.StringResource(R.string.empty_custom_awards_list_message_filter)
        return when(list.type) {
            XBNListType.EMERALDS -> UIText.StringResource(R.string.empty_custom_emeralds_list_message)
            XBNListType.COMPLETIONS -> UIText.StringResource(R.string.empty_custom_completions_list_message)
            else -> UIText.StringResource(R.string.empty_custom_awards_list_message)
        }
    }
    /**
     * Null means no button is shown, which is the case for saved-filter lists.
     */
    private fun emptyStateButtonTitle(): UIText? {
        if (list.isSavedFilterList) return null
        return when(list.type) {
            XBNListType.EMERALDS -> UIText.StringResource(R.string.add_emeralds)
            XBNListType.COMPLETIONS -> UIText.StringResource(R.string.add_completions)
            else -> UIText.StringResource(R.string.add_awards)
        }
    }

    companion object {
        /**
         * Ignores modelClass and always builds an XBNCustomAwardsListViewModel for listId, so the
         * unchecked cast holds only when that class is requested.
         */
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(listId) as T
            }
        }
    }

    /**
     * Dagger generates the implementation, and listId is the only argument passed at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String): XBNCustomAwardsListViewModel
    }
}

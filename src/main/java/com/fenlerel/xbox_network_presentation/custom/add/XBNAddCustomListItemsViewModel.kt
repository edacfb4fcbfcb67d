/*
 * Backs a screen that lets the user pick items to append to an existing custom list. The
 * composable helper builds the view model through a Hilt entry point and an assisted factory that
 * receives listId. For game, award and friend lists, the view model loads all candidates at start,
 * marks the ones already in the list, and filters them by the search text. For achievement lists,
 * it pages candidates and tracks selections in its own two lists. OnSave turns the selections into
 * list items, saves them, and then either emits Success or shows an error alert.
 */
package com.fenlerel.xbox_network_presentation.custom.add

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbox_network_domain.model.custom.XBNAddCustomListItemData
import com.fenlerel.xbox_network_domain.paging.XBNCustomAchievementListAddItemsPagingSource
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsUseCases
import com.fenlerel.xbox_network_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Gets the factory provider from the current activity's Hilt components, then creates the view
 * model in storeOwner's store or returns the instance already held there.
 */
@Composable
fun xbnAddCustomListItemsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNAddCustomListItemsViewModel {
    // The cast throws when no activity is available in the composition.
    val activity = LocalActivity.current as Activity
    val entryPointFactory = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    )
    val factory = XBNAddCustomListItemsViewModel.provideFactory(
        assistedFactory = entryPointFactory.xbnAddCustomListItemsViewModelFactory(),
        listId = listId
    )
    // Creation extras come from storeOwner when it supplies defaults; otherwise empty extras are
    // passed.
    return viewModel<XBNAddCustomListItemsViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    )
}

/**
 * Receives listId at creation through the assisted factory, while the other constructor arguments
 * are injected.
 */
class XBNAddCustomListItemsViewModel @AssistedInject constructor(
    private val useCases: XBNAddCustomListItemsUseCases,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val achievementRepository: XBNAchievementRepository,
    @Assisted listId: String
): ViewModel() {

    /**
     * Resolved synchronously during construction. Its type decides the title, which loader runs
     * and which save path is used, and its items supply the ids already in the list.
     */
    private val list = useCases.list(listId)

    /**
     * Compose state read by the UI. isLoading starts as true and is cleared after init's load.
     * Awards, games, emeralds and completions all share the "add games" title.
     */
    var state by mutableStateOf(
        XBNAddCustomListItemsState(
            title = when (list.type) {
                XBNListType.AWARDS, XBNListType.GAMES, XBNListType.EMERALDS, XBNListType.COMPLETIONS ->
                    UIText.StringResource(R.string.add_games)
                XBNListType.FRIENDS -> UIText.StringResource(R.string.add_friends)
                XBNListType.ACHIEVEMENTS -> UIText.StringResource(R.string.add_achievements)
            },
            isAchievements = list.type == XBNListType.ACHIEVEMENTS
        )
    )
        /**
         * Only this class can replace state; the UI only reads it.
         */
        private set

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    /**
     * Unfiltered candidates for non-achievement lists. Each selection change replaces the whole
     * list and pushes it to filteredItems.
     */
    private var allItems = listOf<XBNAddCustomListItemData>()

    private val filteredItems = MutableStateFlow(listOf<XBNAddCustomListItemData>())
    /**
     * Keeps items whose name or info contains the search text, ignoring case, and reruns whenever
     * either the text or the candidates change. For example, the text "halo" keeps "Halo 3" and
     * "HALO Wars". Blank text, including text of only spaces, keeps everything. The upstream stays
     * active for five seconds after the last collector stops.
     */
    val items: StateFlow<List<XBNAddCustomListItemData>> = _searchText
        .combine(filteredItems) { text, items ->
            if (text.isBlank()) {
                items
            } else {
                val query = text.lowercase()
                items.filter {
                    it.name.lowercase().contains(query) ||
                            it.info.lowercase().contains(query)
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = filteredItems.value
        )

    /**
     * Carries one-shot events. A default Channel has no buffer, so the send in save suspends until
     * the UI collects the event.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    // Sort filter
    private var _sortFilter =
        MutableStateFlow(XBNAchievementCollectionSortFilterData.default)
    /**
     * This is the only source for the achievement paging flow below, and it starts from the
     * default sort filter.
     */
    private val sortFilter: StateFlow<XBNAchievementCollectionSortFilterData> = _sortFilter
        .asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = XBNAchievementCollectionSortFilterData.default
        )

    // Achievement paging
    private val selectedAchievementItemIds = mutableListOf<String>()
    /**
     * Kept in selection order alongside selectedAchievementItemIds. For achievement lists,
     * itemsToSave turns these into list items.
     */
    private var selectedAchievementItems = mutableListOf<XBNAddCustomListItemData>()
    /**
     * Each new sort filter value starts a new Pager and cancels the flow of the previous one. The
     * paging source is given the same selectedAchievementItemIds list object this class mutates,
     * plus the ids already in the list. The page size of 50 is passed to both the config and the
     * source.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val achievements: Flow<PagingData<XBNAddCustomListItemData>> = sortFilter.flatMapLatest { sortFilter ->
        Pager(
            config = PagingConfig(pageSize = 50),
            pagingSourceFactory = {
                XBNCustomAchievementListAddItemsPagingSource(
                    repository = achievementRepository,
                    sortFilter = sortFilter,
                    pageSize = 50,
                    tags = loggedInUserRepository.listTags(),
                    existingItemIds = list.items.map { it.itemId },
                    selectedItemIds = selectedAchievementItemIds
                )
            }
        ).flow
    }

    /**
     * Loading runs in a coroutine so construction returns immediately. isLoading turns false once
     * the loader finishes, or right away for achievement lists.
     */
    init {
        viewModelScope.launch {
            when (list.type) {
                XBNListType.AWARDS, XBNListType.EMERALDS, XBNListType.COMPLETIONS -> {
                    loadAwards()
                }
                XBNListType.FRIENDS -> {
                    loadFriends()
                }
                XBNListType.GAMES -> {
                    loadGames()
                }
                XBNListType.ACHIEVEMENTS -> Unit // achievements handled by paging source
            }
            setIsLoading(false)
        }
    }

    /**
     * Handles events from the UI; only OnSave starts asynchronous work.
     */
    fun onEvent(event: XBNAddCustomListItemsEvent) {
        when (event) {
            is XBNAddCustomListItemsEvent.OnItemSelected -> {
                // Achievement selection is tracked by id. Selecting an id that is already
                // selected, or deselecting one that is not, changes nothing.
                if (list.type == XBNListType.ACHIEVEMENTS) {
                    if (event.isSelected && !selectedAchievementItemIds.contains(event.item.id)) {
                        selectedAchievementItemIds.add(event.item.id)
                        selectedAchievementItems.add(event.item)
                        // Bumping updateCounter gives Compose a state change, so rows re-read
                        // isAchievementSelected; the plain id list is not observable.
                        state = state.copy(updateCounter = state.updateCounter  + 1)
                    } else if (!event.isSelected && selectedAchievementItemIds.contains(event.item.id)) {
                        selectedAchievementItemIds.remove(event.item.id)
                        // Replaced with a filtered copy instead of being removed in place.
                        selectedAchievementItems = selectedAchievementItems.filter { it.id != event.item.id }.toMutableList()
                        state = state.copy(updateCounter = state.updateCounter  + 1)
                    }
                } else {
                    // Only the matching item is replaced, by a copy with the new flag, so the new
                    // list is unequal to the old one and the StateFlow emits it. canSelect is not
                    // checked here; itemsToSave drops items that cannot be selected.
                    val allItems = allItems.map {
                        if (it.id == event.item.id) {
                            it.copy().apply { isSelected = event.isSelected }
                        } else { it }
                    }
                    // The local variable shadows the field, so the field must be assigned
                    // explicitly.
                    this.allItems = allItems
                    filteredItems.update { allItems }
                }
            }
            is XBNAddCustomListItemsEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
            is XBNAddCustomListItemsEvent.OnSave -> {
                // The loading flag is set before the save coroutine is launched.
                setIsLoading(true)
                viewModelScope.launch { save() }
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Reads the current selection, which can change after a page has already been loaded.
     */
    fun isAchievementSelected(id: String): Boolean {
        return selectedAchievementItemIds.contains(id)
    }

    /**
     * Games already in the list show as selected but locked (canSelect false), and itemsToSave
     * skips them. Names are sorted ignoring case. info and detail are empty, so search matches on
     * the name only.
     */
    private suspend fun loadGames() {
        val games = useCases.games().sortedBy { it.name.lowercase() }
        val existingIds = list.items.map { it.itemId }
        allItems = games.map {
            XBNAddCustomListItemData(
                id = it.id,
                iconUrl = it.imageUrl,
                name = it.name,
                info = "",
                detail = "",
                itemType = 0,
                canSelect = !existingIds.contains(it.id),
                isSelected = existingIds.contains(it.id)
            )
        }
        filteredItems.update { allItems }
    }

    /**
     * EMERALDS keeps awards that have an emerald, COMPLETIONS keeps completed awards, and AWARDS
     * keeps either kind. Any other type gives an empty list, though init calls this only for these
     * three.
     */
    private suspend fun loadAwards() {
        val games = when (list.type) {
            XBNListType.EMERALDS -> useCases.awards().filter { it.emerald != null }
            XBNListType.COMPLETIONS -> useCases.awards().filter { it.isCompleted() }
            XBNListType.AWARDS -> useCases.awards().filter { it.emerald != null || it.isCompleted() }
            else -> listOf()
        }.sortedBy { it.name.lowercase() }
        val existingIds = list.items.map { it.itemId }
        allItems = games.map {
            XBNAddCustomListItemData(
                id = it.id,
                iconUrl = it.imageUrl,
                name = it.name,
                info = "",
                detail = "",
                itemType = 0,
                canSelect = !existingIds.contains(it.id),
                isSelected = existingIds.contains(it.id)
            )
        }
        filteredItems.update { allItems }
    }

    /**
     * Friends are keyed by xuid and shown by gamer tag. Existing entries are locked the same way
     * as games.
     */
    private suspend fun loadFriends() {
        val friends = useCases.friends().sortedBy { it.gamerTag.lowercase() }
        val existingIds = list.items.map { it.itemId }
        allItems = friends.map {
            XBNAddCustomListItemData(
                id = it.xuid,
                iconUrl = it.avatarUrl,
                name = it.gamerTag,
                info = "",
                detail = "",
                itemType = 0,
                canSelect = !existingIds.contains(it.xuid),
                isSelected = existingIds.contains(it.xuid)
            )
        }
        filteredItems.update { allItems }
    }

    /**
     * On success, the loading flag is cleared before Success is sent. On failure, the alert and
     * the loading flag are set in one state copy, so the UI sees both together.
     */
    private suspend fun save() {
        val result = useCases.save(
            listId = list.id,
            items = itemsToSave()
        )
        if (result.isSuccess) {
            setIsLoading(false)
            _uiEvent.send(UIEvent.Success)
        } else {
            state = state.copy(
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.add_custom_list_items_failed_title),
                    message = UIText.StringResource(R.string.please_try_again)
                ),
                isLoading = false
            )
        }
    }

    /**
     * Positions continue after the list's current items. For example, with 3 existing items and
     * two chosen, the new items get positions 3 and 4. Achievement lists save in selection order;
     * other lists save their selected, selectable candidates in sorted order.
     */
    private fun itemsToSave(): List<XBNListItem> {
        var index = list.items.size
        return (if (list.type == XBNListType.ACHIEVEMENTS) {
            selectedAchievementItems
        } else {
            allItems.filter { it.isSelected && it.canSelect }
        }).map {
            XBNListItem(
                "",
                userId = loggedInUserRepository.userId(),
                listId = list.id,
                itemId = it.id,
                name = it.name,
                type = list.type,
                iconUrl = it.iconUrl,
                detail = it.detail,
                position = index++,
                itemType = it.itemType,
                "",
                0
            )

        }
    }

    /**
     * copy keeps every other field, including any error alert.
     */
    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            listId: String,
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always builds this view model with the captured listId. The
            // unchecked cast depends on callers requesting this class.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }

    /**
     * Hilt implements this, so listId can be passed at runtime while the other constructor
     * arguments are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String): XBNAddCustomListItemsViewModel
    }
}

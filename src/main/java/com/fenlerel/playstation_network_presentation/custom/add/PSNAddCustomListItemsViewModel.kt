/*
 * Drives the screen that adds games, friends or trophies to an existing custom list, choosing the
 * mode from the list's type when the view model is built. Games and friends are loaded once into
 * allItems, filtered by the search text into items, and toggled in place. Trophies instead come
 * from a paging flow rebuilt for each sort filter, with selections kept in two side lists. Screen
 * state is a Compose state value replaced by copy on each change, and one-off results go out
 * through a channel. On save, the chosen entries become list items numbered after the existing
 * ones, followed by a success event or an error alert.
 */
package com.fenlerel.playstation_network_presentation.custom.add

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_domain.model.PSNAddCustomListItemData
import com.fenlerel.playstation_network_domain.use_case.custom.PSNAddCustomListItemsUseCases
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNCustomTrophyListAddItemsPagingSource
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Looks up the assisted factory through the Hilt entry point of the current activity. It scopes
 * the view model to the given store owner, so callers sharing that owner get the same instance.
 * The owner's default creation extras are used when it offers them, and empty extras otherwise.
 */
@Composable
fun psnAddCustomListItemsViewModel(listId: String, storeOwner: ViewModelStoreOwner): PSNAddCustomListItemsViewModel {
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(activity, PSNViewModelFactoryProvider::class.java).psnAddCustomListItemsViewModelFactory()
    val viewModel: PSNAddCustomListItemsViewModel = viewModel(
        factory = PSNAddCustomListItemsViewModel.provideFactory(factory, listId),
        viewModelStoreOwner = storeOwner,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
    return viewModel
}

class PSNAddCustomListItemsViewModel @AssistedInject constructor(
    private val useCases: PSNAddCustomListItemsUseCases,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val trophyRepository: PSNTrophyRepository,
    @Assisted listId: String
): ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(listId: String): PSNAddCustomListItemsViewModel
    }

    companion object {
        /**
         * Ignores modelClass and always builds this view model bound to listId, so it must only be
         * requested for PSNAddCustomListItemsViewModel or the unchecked cast will fail at the call
         * site.
         */
        fun provideFactory(
            assistedFactory: Factory,
            listId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(listId) as T
            }
        }
    }

    /**
     * The list is read once at construction; its type fixes the title, the loading path and the
     * save source for the whole life of this view model.
     */
    private val list = useCases.list(listId)
    private val _searchText = MutableStateFlow("")

    private val text = when (list.type) {
        PSNListType.GAMES -> UIText.StringResource(R.string.add_games)
        PSNListType.FRIENDS -> UIText.StringResource(R.string.add_friends)
        PSNListType.TROPHIES -> UIText.StringResource(R.string.add_trophies)
    }

    /**
     * Starts with isLoading true, so the screen shows loading until init finishes, or for trophies
     * until init immediately clears it.
     */
    private var _state = mutableStateOf(PSNAddCustomListItemsState(title = text, isTrophies = list.type == PSNListType.TROPHIES))
    val state: PSNAddCustomListItemsState get() = _state.value
    val searchText = _searchText.asStateFlow()

    /**
     * Full source for games and friends; every change reassigns it and then pushes it into
     * filteredItems, which the search filter reads.
     */
    private var allItems = emptyList<PSNAddCustomListItemData>()
    private val filteredItems = MutableStateFlow(allItems)
    /**
     * A blank search passes the list through unchanged. Otherwise both sides are lowercased, so a
     * search of "Ab" becomes "ab" and matches a name like "Abyss". Loaded items have an empty
     * info, so only the name matters for them. The upstream is kept alive for 5 seconds after the
     * last collector leaves.
     */
    val items = combine(_searchText, filteredItems) { search, items ->
        if (search.isBlank()) return@combine items

        val term = search.lowercase()

        items.filter { item ->
            item.name.lowercase().contains(term) || item.info.lowercase().contains(term)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = filteredItems.value
    )

    /**
     * The default channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private var _sortFilter = MutableStateFlow(PSNTrophyCabinetSortFilterData.default)
    private val sortFilter = _sortFilter.asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0),
            initialValue = PSNTrophyCabinetSortFilterData.default,
        )

    /**
     * Ids and full items are kept side by side. The id list goes to the paging source and to
     * isTrophySelected, and the item list is what gets saved.
     */
    private val selectedTrophyItemIds = mutableListOf<String>()
    private var selectedTrophyItems = mutableListOf<PSNAddCustomListItemData>()

    /**
     * Each new sort filter cancels the previous pager through transformLatest and starts a fresh
     * one. Its source receives the ids already in the list and the live selected-id list, with
     * pages of 100 items.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val trophies = sortFilter
        .transformLatest { sortFilter ->
            emitAll(
                Pager(
                    config = PagingConfig(pageSize = 100),
                    pagingSourceFactory = {
                        PSNCustomTrophyListAddItemsPagingSource(
                            repository = trophyRepository,
                            sortFilter = sortFilter,
                            pageSize = 100,
                            tags = loggedInUserRepository.listTags(),
                            existingItemIds = list.items.map { item -> item.itemId },
                            selectedItemIds = selectedTrophyItemIds
                        )
                    }
                )
                    .flow
            )
        }

    /**
     * Trophies need no upfront load because they page in on demand, so only games and friends are
     * fetched here before loading is cleared.
     */
    init {
        viewModelScope.launch {
            when (list.type) {
                PSNListType.GAMES -> loadGames()
                PSNListType.FRIENDS -> loadFriends()
                PSNListType.TROPHIES -> {}
            }

            setIsLoading(false)
        }
    }

    private fun setState(state: PSNAddCustomListItemsState) {
        _state.value = state
    }

    /**
     * For trophies, the selection lives outside state, so updateCounter is bumped to give
     * observers a changed state value. The contains checks stop duplicates on repeated selects and
     * ignore deselects of unknown ids. Other list types rewrite the matching item's isSelected and
     * re-emit the list so items recomputes.
     */
    fun onEvent(event: PSNAddCustomListItemsEvent) {
        when (event) {
            is PSNAddCustomListItemsEvent.OnItemSelected -> {
                if (list.type == PSNListType.TROPHIES) {
                    if (event.isSelected && !selectedTrophyItemIds.contains(event.item.id)) {
                        selectedTrophyItemIds.add(event.item.id)
                        selectedTrophyItems.add(event.item)
                        setState(state.copy(updateCounter = state.updateCounter + 1))
                    }
                    else if (!event.isSelected && selectedTrophyItemIds.contains(event.item.id)) {
                        selectedTrophyItemIds.remove(event.item.id)
                        // Reassigned to a new filtered list rather than removing in place, which
                        // drops every entry with that id.
                        selectedTrophyItems = selectedTrophyItems.filter { item -> item.id != event.item.id }.toMutableList()
                        setState(state.copy(updateCounter = state.updateCounter + 1))
                    }
                }
                else {
                    allItems = allItems.map {
                        if (it.id == event.item.id) it.copy(isSelected = event.isSelected)
                        else it
                    }

                    filteredItems.update { allItems }
                }
            }

            PSNAddCustomListItemsEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
            PSNAddCustomListItemsEvent.OnSave -> {
                // Loading is set before the coroutine starts, so the UI shows it immediately while
                // save suspends.
                setIsLoading(true)
                viewModelScope.launch {
                    save()
                }
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Lets the trophy rows read selection straight from the id list, which never appears in state.
     */
    fun isTrophySelected(id: String): Boolean {
        return selectedTrophyItemIds.contains(id)
    }

    /**
     * Games are sorted case-insensitively by name. Ones already in the list come out preselected
     * with canSelect false, so they show as checked but are skipped when saving. A null icon URL
     * becomes an empty string.
     */
    private suspend fun loadGames() {
        val games = useCases.games().sortedBy { it.name.lowercase() }
        val existing = list.items.map { it.itemId }

        allItems = games.map { game ->
            val canSelect = !existing.contains(game.id)

            PSNAddCustomListItemData(
                id = game.id,
                iconUrl = game.iconUrl ?: "",
                name = game.name,
                detail = "",
                info = "",
                itemType = 0,
                isSelected = !canSelect,
                canSelect = canSelect,
            )
        }

        filteredItems.update { allItems }
    }

    /**
     * Mirrors loadGames for friends. It sorts by onlineId and matches existing entries by
     * accountId, which becomes the item id.
     */
    private suspend fun loadFriends() {
        val friends = useCases.friends().sortedBy { it.onlineId.lowercase() }
        val existing = list.items.map { it.itemId }

        allItems = friends.map { friend ->
            val canSelect = !existing.contains(friend.accountId)

            PSNAddCustomListItemData(
                id = friend.accountId,
                iconUrl = friend.mediumAvatarUrl() ?: "",
                name = friend.onlineId,
                detail = "",
                info = "",
                itemType = 0,
                isSelected = !canSelect,
                canSelect = canSelect
            )
        }

        filteredItems.update { allItems }
    }

    /**
     * On success, loading is cleared and Success is sent, which suspends until the screen collects
     * it. On failure, one copy clears loading and sets the retry alert, which OnDismissAlert later
     * removes.
     */
    private suspend fun save() {
        val result = useCases.save(list.id, itemsToSave())

        if (result.isSuccess) {
            setIsLoading(false)
            _uiEvent.send(UIEvent.Success)
        }
        else {
            setState(state.copy(isLoading = false, errorAlert = UIAlert(
                title = UIText.StringResource(R.string.add_custom_list_items_failed_title),
                message = UIText.StringResource(R.string.please_try_again)
            )))
        }
    }

    /**
     * Trophies save their selected items as is. Other types keep only items that are selected and
     * selectable, so preselected existing entries are never added twice. For example, with 3 items
     * already in the list and 2 new picks, the picks get positions 3 and 4.
     */
    private fun itemsToSave(): List<PSNListItem> {
        // New items are placed after the items already in the list
        var index = list.items.size

        return (
            if (list.type == PSNListType.TROPHIES) selectedTrophyItems
            else allItems.filter { it.isSelected && it.canSelect }
        )
            .map {
                PSNListItem(
                    id = "",
                    userId = loggedInUserRepository.userId(),
                    listId = list.id,
                    name = it.name,
                    itemId = it.id,
                    type = list.type,
                    iconUrl = it.iconUrl,
                    detail = it.detail,
                    position = index++,
                    itemType = it.itemType,
                    gameId = "",
                    trophyId = 0
                )
            }
    }

    /**
     * Copies the current state, so all other fields, including any alert, are kept.
     */
    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }
}

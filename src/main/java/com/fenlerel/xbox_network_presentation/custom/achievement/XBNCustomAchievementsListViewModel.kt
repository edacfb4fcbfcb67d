/*
 * Backs a screen showing one user-defined achievement list, which is either a hand-picked list or
 * a saved sort/filter list. The composable helper builds the view model through a Hilt entry point
 * and an assisted factory bound to the list id. On creation the view model loads the list and
 * derives Compose state from it, then derives that state again whenever the observed list changes.
 * A separate paged flow is rebuilt from the current sort/filter. User events and sort/filter
 * results become either state changes or one-shot UI events sent over a channel.
 */
package com.fenlerel.xbox_network_presentation.custom.achievement

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem
import com.fenlerel.xbox_network_domain.paging.XBNAchievementCollectionPagingSource
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAchievementsListUseCases
import com.fenlerel.xbox_network_domain.util.XBNAchievementCollectionSortFilterProvider
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.navigation.XBNAchievementDetailsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNAddCustomListItemsRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNReorderCustomListItemsRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Resolves the assisted factory from the host activity's Hilt entry point and asks the given store
 * owner for the view model; if that owner already holds one of this class under the default key,
 * the existing instance is returned and the listId passed here is not used.
 */
@Composable
fun xbnCustomAchievementsViewModel(
    listId: String,
    storeOwner: ViewModelStoreOwner
): XBNCustomAchievementsListViewModel {
    // The cast throws if the composition provides no activity.
    val context = LocalActivity.current as Activity

    val entryPoint = EntryPointAccessors.fromActivity(
        context,
        XBNViewModelFactoryProvider::class.java
    )

    val factory = XBNCustomAchievementsListViewModel.provideFactory(
        entryPoint.customXbnAchievementsListViewModelFactory(),
        listId
    )

    return viewModel(viewModelStoreOwner = storeOwner, factory = factory)
}

/**
 * listId is supplied at creation through the assisted factory below, while the other dependencies
 * come from injection.
 */
class XBNCustomAchievementsListViewModel @AssistedInject constructor(
    private val useCases: XBNCustomAchievementsListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val inMemoryCache: XBNInMemoryCache,
    private val achievementRepository: XBNAchievementRepository,
    @Assisted val listId: String
) : ViewModel() {

    /**
     * Read synchronously at construction and replaced by the observer started in init; every later
     * updateState call reads whichever list is current.
     */
    private var list: XBNList = useCases.list(listId)

    /**
     * Built from the list loaded above, so list must be declared first. Filter lists get their own
     * empty message and no button, while hand-picked lists get an add-achievements button title.
     */
    var state by mutableStateOf(
        XBNCustomAchievementsListState(
            isSortFilterList = list.isSavedFilterList,
            emptyState = EmptyStateData(
                title = UIText.StringResource(resId = R.string.empty_custom_achievements_list_title),
                message = UIText.StringResource(resId = if (list.isSavedFilterList) R.string.empty_custom_achievements_list_message_filter else R.string.empty_custom_achievements_list_message),
                buttonTitle = if (!list.isSavedFilterList) UIText.StringResource(resId = R.string.add_achievements) else null
            )
        )
    )
        private set

    /**
     * Channel() is rendezvous by default, so each send suspends until the screen collects it,
     * which is why every send below runs inside viewModelScope.launch; receiveAsFlow hands each
     * event to one collector only.
     */
    private val _uiEvent = Channel<XBNCustomAchievementsListUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    /**
     * HH is the 24-hour field, so 2:05 pm shows as 14:05; SimpleDateFormat uses the default locale
     * and time zone.
     */
    private val timeFormatter = SimpleDateFormat("HH:mm")

    /**
     * Holds the active sort/filter, seeded from the list; the SAVE branch of sortFilterResult
     * writes new values here.
     */
    private var _sortFilter = MutableStateFlow(useCases.sortFilter(list))
    /**
     * With WhileSubscribed this view only follows _sortFilter while something collects it, and it
     * starts from the same value the list gave.
     */
    private val sortFilter: StateFlow<XBNAchievementCollectionSortFilterData> = _sortFilter
        .asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            useCases.sortFilter(list)
        )

    /**
     * Each sort/filter change makes flatMapLatest drop the previous pager and start a new one with
     * pages of 100. The factory lambda runs for every new paging source, so the user's list tags
     * are fetched again on each invalidation.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val achievements: Flow<PagingData<XBNAchievementItem>> = sortFilter
        .flatMapLatest { sortFilter ->

            Pager(
                config = PagingConfig(pageSize = 100),
                pagingSourceFactory = {
                    XBNAchievementCollectionPagingSource(
                        repository = achievementRepository,
                        sortFilter = sortFilter,
                        pageSize = 100,
                        tags = userRepository.listTags(),
                    )
                }
            ).flow
        }

    /**
     * Runs after all the property initialisers above because updateState reads state, list, the
     * formatters and _sortFilter; placed earlier, it would touch uninitialised fields.
     */
    init {
        updateState()

        viewModelScope.launch {
            // observeList returns LiveData, which is turned into a flow here; null emissions are
            // ignored and each non-null list triggers a full rebuild of the state.
            useCases.observeList(listId).asFlow().collect { newList ->
                newList?.let {
                    list = newList
                    updateState()
                }
            }
        }

        // Reported once per view model instance, with the list's type.
        useCases.trackScreenViewed(list.type)
    }

    fun onEvent(event: XBNCustomAchievementsListEvent) {
        // Every event is dropped while a deletion is in progress, including dismissing alerts.
        if (state.isLoading) return

        when (event) {
            is XBNCustomAchievementsListEvent.OnAchievementSelected -> {
                viewModelScope.launch {
                    val achievement = event.achievement
                    // If no game is found for the achievement's game id, nothing is cached and no
                    // navigation happens; otherwise the achievement and game are cached before the
                    // navigation event is sent.
                    useCases.gameForAchievement(gameId = achievement.gameId)?.let { game ->
                        inMemoryCache.setAchievement(achievement = event.achievement, game = game)

                        _uiEvent.send(
                            XBNCustomAchievementsListUiEvent.Navigate(
                                XBNAchievementDetailsRoute(
                                    userId = userRepository.userId(),
                                    gameId = game.id,
                                    achievementId = event.achievement.id
                                )
                            )
                        )
                    }
                }
            }

            is XBNCustomAchievementsListEvent.OnDismissAlert -> {
                // Clears both prompts at once; the cancel button of the delete prompt also routes
                // here.
                state = state.copy(deleteListAlert = null, errorAlert = null)
            }

            is XBNCustomAchievementsListEvent.OnActionSelected -> {
                // Only DELETE, SORT and ADD_TO_LIST are handled here; FILTER, EXTRAS, CUSTOMIZE
                // and any other action reach the else branch and do nothing.
                when (event.action) {
                    ListActionType.DELETE -> {
                        displayDeleteListAlert()
                    }

                    // SORT is offered only for hand-picked lists (see updateState) and opens the
                    // reorder screen for this list id.
                    ListActionType.SORT -> {
                        viewModelScope.launch {
                            _uiEvent.send(
                                XBNCustomAchievementsListUiEvent.Navigate(
                                    XBNReorderCustomListItemsRoute(
                                        listId = listId
                                    )
                                )
                            )
                        }
                    }

                    ListActionType.ADD_TO_LIST -> {
                        viewModelScope.launch {
                            _uiEvent.send(
                                XBNCustomAchievementsListUiEvent.Navigate(
                                    XBNAddCustomListItemsRoute(
                                        listId = listId
                                    )
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Builds the sort/filter sheet content from the current value of sortFilter, passing 500 as
     * maxGamerscore.
     */
    fun sortFilterContent(): SortFilterContent = XBNAchievementCollectionSortFilterProvider.sortFilterContent(
        data = this@XBNCustomAchievementsListViewModel.sortFilter.value,
        maxGamerscore = 500
    )

    /**
     * SAVE replaces the active sort/filter, which restarts paging through the achievements flow,
     * and refreshes the subtitle. SAVE_NEW_LIST serialises the new settings to JSON and asks the
     * screen to create a list from it. A null from the provider or the serialiser ends either
     * branch without effect, and any other save option is ignored.
     */
    fun sortFilterResult(result: SortFilterResult) {
        when (result.saveOption) {
            SortFilterSaveOption.SAVE -> {
                XBNAchievementCollectionSortFilterProvider.xbnAchievementCollectionSortFilterData(
                    result = result,
                    current = sortFilter.value
                )?.also { updatedSortFilter ->
                    viewModelScope.launch {
                        _sortFilter.emit(updatedSortFilter)
                    }

                    state = state.copy(
                        subtitle = UIText.StringResource(resId = _sortFilter.value.sortType.sortedBySubtitle)
                    )
                }
            }

            SortFilterSaveOption.SAVE_NEW_LIST -> {
                XBNAchievementCollectionSortFilterProvider.xbnAchievementCollectionSortFilterData(
                    result = result,
                    current = sortFilter.value
                )?.also { updatedSortFilter ->
                    useCases.sortFilterJson(data = updatedSortFilter)
                        ?.also { sortFilterJson ->
                            // Navigate to new list screen
                            viewModelScope.launch {
                                _uiEvent.send(
                                    XBNCustomAchievementsListUiEvent.CreateCustomList(
                                        sortFilterJson
                                    )
                                )
                            }
                        }
                }
            }

            else -> Unit
        }
    }

    /**
     * Rebuilds the whole screen state from the current list in a coroutine on viewModelScope; init
     * and the list observer both call it.
     */
    private fun updateState() {
        viewModelScope.launch {

            // Create the achievement list
            val achievementList: ArrayList<XBNAchievement> =
                ArrayList()

            // Get the supported achievements
            val achievements = useCases.achievements(list)

            // Follow the list's item order, skipping items without a matching achievement
            list.items
                .sortedBy { it.position }
                .forEach { item ->
                    achievements
                        .find { game -> game.uniqueAchievementId == item.itemId }
                        ?.let { achievement -> achievementList.add(achievement) }
                }

            // Example: items at positions 2, 0, 1 are added in order 0, 1, 2, and an item whose id
            // matches no achievement is left out, so three items can yield two rows. The icon URL
            // is built only for a non-blank image id. Unlocked achievements show their unlock date
            // and locked ones their rarity. isEmptyList stays false for filter lists even when no
            // rows match.
            state = state.copy(
                name = list.name,
                subtitle = if (list.isSavedFilterList) UIText.StringResource(
                    resId = _sortFilter.value.sortType.sortedBySubtitle
                ) else UIText.Empty,
                description = list.description,
                iconResId = list.icon.iconResourceId(),
                iconUrl = if (list.displayConfig.iconImageId.isNotBlank()) userImageRepository.imageUrl(
                    imageId = list.displayConfig.iconImageId,
                    userId = userRepository.userId()
                ) else "",
                actions = if (list.isSavedFilterList) {
                    // Filter lists show FILTER where hand-picked lists show ADD_TO_LIST, and their
                    // extras leave out SORT.
                    listOf(ListActionType.FILTER, ListActionType.EXTRAS)
                } else {
                    listOf(ListActionType.ADD_TO_LIST, ListActionType.EXTRAS)
                },
                extraActions = if (list.isSavedFilterList) {
                    listOf(ListActionType.CUSTOMIZE, ListActionType.DELETE)
                } else {
                    listOf(ListActionType.SORT, ListActionType.CUSTOMIZE, ListActionType.DELETE)
                },
                achievements = achievementList.map { achievement ->
                    XBNAchievementItem(
                        achievement = achievement,
                        detail = if (achievement.unlocked) dateUnlocked(achievement) else rarity(
                            achievement
                        )
                    )
                },
                isEmptyList = !list.isSavedFilterList && achievementList.isEmpty()
            )
        }
    }

    /**
     * Cancel dispatches OnDismissAlert. Delete clears the prompt and sets isLoading before
     * deletion starts, so onEvent ignores further input until deleteList finishes.
     */
    private fun displayDeleteListAlert() {
        val deleteAlert = PromptData(
            title = UIText.StringResource(resId = R.string.delete_list_alert_title),
            message = UIText.StringResource(resId = R.string.delete_list_alert_message),
            actions = listOf(
                PromptAction(
                    title = UIText.StringResource(resId = R.string.cancel),
                    action = {
                        onEvent(XBNCustomAchievementsListEvent.OnDismissAlert)
                    },
                    type = PromptActionType.DISMISS
                ),
                PromptAction(
                    title = UIText.StringResource(resId = R.string.delete_list),
                    action = {
                        state = state.copy(isLoading = true, deleteListAlert = null)

                        viewModelScope.launch {
                            deleteList()
                        }
                    },
                    type = PromptActionType.DESTRUCTIVE
                )
            )
        )
        state = state.copy(deleteListAlert = deleteAlert)
    }

    /**
     * Deletes by the current list's id and type, and counts a Result with no exception as success.
     * isLoading is cleared either way: on success the screen is told to navigate up, and on
     * failure an error alert is shown and the screen stays.
     */
    private suspend fun deleteList() {
        val result = useCases.deleteList(listId = list.id, type = list.type)
        if (result.exceptionOrNull() == null) {
            state = state.copy(isLoading = false)
            _uiEvent.send(XBNCustomAchievementsListUiEvent.NavigateUp)
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(resId = R.string.delete_custom_list_failed_title),
                    message = UIText.StringResource(resId = R.string.please_try_again)
                )
            )
        }
    }

    /**
     * Returns date-and-time text for the unlock moment, or plain unlocked text when the user
     * progress or its unlock date is null.
     */
    private fun dateUnlocked(achievement: XBNAchievement): UIText {
        return achievement.userProgress?.dateUnlocked?.let {
            val date = ordinalDateFormatter.format(it)
            val time = timeFormatter.format(it)

            UIText.DoubleFormatString(
                format = R.string.unlocked_at_format,
                textA = UIText.DynamicString(date),
                textB = UIText.DynamicString(time)
            )
        } ?: UIText.StringResource(resId = R.string.unlocked)
    }

    /**
     * A missing rarity or percentage goes through orZero and is shown as zero rather than left
     * out.
     */
    private fun rarity(achievement: XBNAchievement): UIText {
        return UIText.FormatString(
            format = R.string.xbn_earned_rate,
            text = UIText.DynamicString(achievement.rarity?.percentageGamersEarned.orZero().toString())
        )
    }

    /**
     * Lets Hilt create the view model with a listId known only at runtime; it is used through
     * provideFactory.
     */
    @AssistedFactory
    interface Factory {
        fun create(listId: String): XBNCustomAchievementsListViewModel
    }

    companion object {

        /**
         * modelClass is ignored and the result is cast unchecked, so this factory must only be
         * asked for XBNCustomAchievementsListViewModel; each create call builds a new instance
         * bound to the captured listId.
         */
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: Factory,
            listId: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(listId) as T
                }
            }
        }
    }
}

/*
 * Backs the platinum list screen for one user. A composable helper builds the view model through a
 * Hilt entry point and an assisted factory, and the view model exposes a Compose state snapshot
 * plus a flow of navigation events. On creation it applies the stored layout, loads platinums,
 * calls observeUser and keeps following live layout changes. Loaded platinums are kept raw and
 * re-sorted into display items whenever the sort/filter changes, while selections, toolbar actions
 * and login taps become navigation events or sheet toggles. Toolbar actions and caching of the
 * sort choice are offered only to the device user.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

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
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsUseCases
import com.fenlerel.playstation_network_domain.util.PSNPlatinumsSortFilterProvider
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatusType
import com.fenlerel.playstation_network_presentation.navigation.PSNEditPlatinumsRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNGameTrophiesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNPlatinumScreenshotRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNTrophyDetailsRoute
import com.fenlerel.psn_domain.model.game.logo
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Returns the view model scoped to storeOwner, so callers sharing an owner get the same instance;
 * userId is captured in the factory and only takes effect when the owner has no instance yet.
 */
@Composable
fun psnPlatinumsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner,
): PSNPlatinumsViewModel {
    // Requires LocalActivity to provide an activity, since the non-null cast throws otherwise; the
    // assisted factory is read from that activity's Hilt entry point.
    val factory = (LocalActivity.current as Activity).let { activity ->
        EntryPointAccessors.fromActivity(activity, PSNViewModelFactoryProvider::class.java)
            .psnPlatinumsViewModelFactory()
            .let { PSNPlatinumsViewModel.provideFactory(it, userId) }
    }

    // The owner's default extras are passed along when it has them, but the factory below only
    // overrides create(modelClass), so it does not read them.
    val extras =
        if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty

    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = extras,
    )
}

/**
 * The repository handed to BasePSNViewModel is picked for userId; userRepository, userId and
 * isDeviceUser used below come from that base class.
 */
class PSNPlatinumsViewModel @AssistedInject constructor(
    private val useCases: PSNPlatinumsUseCases,
    private val inMemoryCache: PSNInMemoryCache,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String
) : BasePSNViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository
) {

    /**
     * Seeded from the stored value and replaced only in sortFilterResult; it is declared before
     * _state because the initial subtitle reads its sort type.
     */
    private var sortFilter : PSNPlatinumSortFilterData = useCases.sortFilter()

    /**
     * Initial state depends on the user type: the device user gets the filter and extras actions
     * and full items, another user gets no actions and basic items, and isLoggedIn starts from
     * whether a PSN user exists.
     */
    private val _state =
        mutableStateOf(
            PSNPlatinumsState(
                isLoggedIn = userRepository.psnUser() != null,
                subtitle = UIText.StringResource(sortFilter.sortType.subtitle),
                actions = if (isDeviceUser()) {
                    listOf(ListActionType.FILTER, ListActionType.EXTRAS)
                } else {
                    emptyList()
                },
                extraActions = if (isDeviceUser()) {
                    listOf(ListActionType.SHARE, ListActionType.EDIT, ListActionType.CUSTOMIZE)
                } else {
                    emptyList()
                },
                displayBasicItems = !isDeviceUser(),
                username = userRepository.user()?.username.orEmpty(),
                emptyStateStatus = if (isDeviceUser()) {
                    PSNLoggedInStatusType.NOT_LOGGED_IN
                } else if (userRepository.psnUser() != null) {
                    PSNLoggedInStatusType.PRIVATE_PROFILE
                } else {
                    PSNLoggedInStatusType.PROFILE_NOT_CONNECTED
                }
            )
        )
    private fun setState(state: PSNPlatinumsState) {
        _state.value = state
    }
    /**
     * Reads the snapshot state, so composables reading it recompose after each setState.
     */
    val state: PSNPlatinumsState
        get() = _state.value

    /**
     * With no replay or buffer, emit suspends until every current collector receives the event,
     * and events emitted while nothing collects are dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Unsorted platinums from the last load, kept so a new sort/filter can be reapplied and a
     * selected item can be mapped back to its source by gameId.
     */
    private var platinums: List<PSNPlatinum> = emptyList()
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMM yyyy")

    /**
     * These steps need the fields above, including ordinalDateFormatter, to be initialised first.
     * The stored layout is applied synchronously before loading, and the live source then
     * re-delivers configs that updateLayout ignores when unchanged.
     */
    init {
        updateLayout(useCases.layoutConfig(userRepository))
        loadData()
        observeUser()
        useCases.trackScreenViewed(isDeviceUser())

        viewModelScope.launch {
            // Null configs are skipped, and collection lasts until viewModelScope is cancelled.
            useCases.layoutConfigLive().asFlow().collect {
                it?.let { config -> updateLayout(config) }
            }
        }
    }

    /**
     * A newly linked PSN account sets loading and reloads, while losing the account clears the
     * login flag and closes the sort sheet. A value that matches the current flag does nothing.
     */
    override fun psnUserUpdated(psnUser: PSNUser?) {
        if (psnUser != null && !state.isLoggedIn) {
            setState(state.copy(isLoading = true, isLoggedIn = true))
            loadData()
        } else if (psnUser == null && state.isLoggedIn) {
            setState(state.copy(isLoggedIn = false, isSortFilterSheetOpen = false))
        }
    }

    //Methods
    fun onEvent(event: PSNPlatinumEvent) {
        when (event) {
            is PSNPlatinumEvent.OnLogin -> {
                // Navigation is emitted in a coroutine because emit suspends until collectors
                // receive it.
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(PSNLoginRoute))
                }
            }

            is PSNPlatinumEvent.OnPlatinumSelected -> platinumSelected(event.platinum)
            is PSNPlatinumEvent.OnAction -> handleAction(event.action)
            is PSNPlatinumEvent.OnDismissSortFilter -> setState(
                state.copy(isSortFilterSheetOpen = false, isExtraOptionsSheetOpen = false))
        }
    }

    /**
     * Built afresh from the current sortFilter on each call.
     */
    fun sortFilterContent(): SortFilterContent =  PSNPlatinumsSortFilterProvider.sortFilterContent(sortFilter)

    /**
     * A null mapping result leaves everything unchanged. Otherwise the new sort/filter updates the
     * subtitle, re-sorts the stored raw platinums and is cached only for the device user.
     */
    fun sortFilterResult(result: SortFilterResult) {
        PSNPlatinumsSortFilterProvider.psnPlatinumsSortFilterData(result, sortFilter)?.let { data->
            sortFilter = data
            setState(state.copy(
                subtitle = UIText.StringResource(sortFilter.sortType.subtitle)))
            // Sorting runs on the raw list rather than state.items because sortPlatinums takes
            // PSNPlatinum, not mapped items.
            sortGames(platinums)

            if (isDeviceUser()) {
                useCases.cacheSortFilter(sortFilter)
            }
        }
    }

    /**
     * Share and edit get platinum-specific titles, and every other action uses its own title.
     */
    fun actionTitle(action: ListActionType): UIText = when(action) {
        ListActionType.SHARE -> UIText.StringResource(R.string.share_platinums)
        ListActionType.EDIT -> UIText.StringResource(R.string.edit_platinum_arrangement)
        else -> UIText.StringResource(action.title)
    }

    /**
     * Layout Methods
     */
    private fun updateLayout(config: PSNPlatinumsListLayoutConfig) {
        // Copies into state only when at least one field differs, so repeated identical configs
        // from the live source create no new state. For example, a config changing numberOfColumns
        // from 3 to 4 with all else equal produces one copy. Note that config.showIcon maps to
        // showTrophyIcon.
        if (config.type != state.layoutType ||
            config.showPlatinum != state.showPlatinum ||
            config.showLogo != state.showLogo ||
            config.showIcon != state.showTrophyIcon ||
            config.showName != state.showName ||
            config.showEarnedDate != state.showEarnedDate ||
            config.showRarity != state.showRarity ||
            config.horizontalPadding != state.horizontalPadding ||
            config.verticalPadding != state.verticalPadding ||
            config.staggeredPadding != state.staggeredPadding ||
            config.numberOfColumns != state.numberOfColumns
        ) {
            setState(state.copy(
                layoutType = config.type,
                showPlatinum = config.showPlatinum,
                showLogo = config.showLogo,
                showTrophyIcon = config.showIcon,
                showName = config.showName,
                showEarnedDate = config.showEarnedDate,
                showRarity = config.showRarity,
                horizontalPadding = config.horizontalPadding,
                verticalPadding = config.verticalPadding,
                staggeredPadding = config.staggeredPadding,
                numberOfColumns = config.numberOfColumns
            ))
        }
    }

    /**
     * Called from init and again when a PSN account appears; each finished call replaces the
     * stored list and the displayed items.
     */
    private fun loadData() {
        viewModelScope.launch {
            updatePlatinums(useCases.platinums(userRepository))
        }
    }

    private fun updatePlatinums(platinums: List<PSNPlatinum>) {
        this.platinums = platinums
        sortGames(platinums)
    }

    /**
     * Maps sorted platinums to items. A missing game id becomes an empty string, and the logo
     * falls back to the game icon and then to empty. isLogoSquare is true only when the fallback
     * is used for a PS5 game.
     */
    private fun sortGames(platinums: List<PSNPlatinum>) {
        val items = useCases.sortPlatinums(platinums, sortFilter, userRepository.listTags()).map {
            PSNPlatinumItem(
                gameId = it.game?.id ?: "",
                trophyIconUrl = it.trophy?.trophyIconUrl.orEmpty(),
                logoUrl = it.images.logo()?.url ?: it.game?.iconUrl.orEmpty(),
                isLogoSquare = it.images.logo()?.url == null && it.game?.platform == Platform.PS5,
                name = it.game?.name.orEmpty(),
                earnedDate = earnedText(it.trophyProgress),
                rarity = rarityText(it.trophyProgress)
            )
        }

        // For an ExternalUserRepository, the user counts as logged in if any PSN games are cached
        // or any platinums loaded; for example, no cached games and zero platinums gives false.
        // Any other repository always counts as logged in.
        val isLoggedIn = if (userRepository is ExternalUserRepository) {
            userRepository.cachedPsnGames().isNotEmpty() ||
                    platinums.isNotEmpty()
        } else true

        // Every load or re-sort ends loading, so the screen leaves its loading state even when
        // items is empty.
        setState(state.copy(
            isLoading = false,
            isLoggedIn = isLoggedIn,
            items = items
        ))
    }

    private fun platinumSelected(item: PSNPlatinumItem) {
        // Takes the first raw platinum whose game id matches, and does nothing if none matches or
        // it has no game.
        val platinum = platinums.firstOrNull { item.gameId == it.game?.id } ?: return
        val trophy = platinum.trophy
        val game = platinum.game ?: return

        // With a trophy, the details are put in the in-memory cache and trophy details open.
        // Without one, the game is cached and its trophy list opens.
        if (trophy != null) {
            // Fills missing game images from the platinum; this changes the same game object that
            // platinums holds.
            if (game.images.isEmpty()) {
                game.images = platinum.images
            }
            val details = PSNTrophyDetails(
                trophy = trophy,
                progress = platinum.trophyProgress,
                game = game)
            inMemoryCache.setTrophyDetails(details)
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(PSNTrophyDetailsRoute(trophy.id, userId, "")))
            }
        } else {
            inMemoryCache.setGame(game)
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(PSNGameTrophiesRoute(userId, game.id)))
            }
        }
    }

    /**
     * Filter and extras each open their own sheet and close the other, so at most one is open.
     * Share and edit navigate, and any other action closes both sheets.
     */
    private fun handleAction(action: ListActionType) {
        when (action) {
            ListActionType.FILTER -> setState(state.copy(isSortFilterSheetOpen = true, isExtraOptionsSheetOpen = false))
            ListActionType.EXTRAS -> setState(state.copy(isExtraOptionsSheetOpen = true, isSortFilterSheetOpen = false))
            ListActionType.SHARE -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(PSNPlatinumScreenshotRoute))
            }
            ListActionType.EDIT -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(PSNEditPlatinumsRoute))
            }

            else -> setState(state.copy(isExtraOptionsSheetOpen = false, isSortFilterSheetOpen = false))
        }
    }

    /**
     * Helpers
     */
    private fun earnedText(trophy: PSNTrophyProgress?) : UIText {
        // Unless trophyEarned resolves to true, this returns the not-earned text. An earned trophy
        // shows its formatted date, or a generic earned label when the date is missing.
        if (trophy?.trophyEarned.orFalse().not()) {
            return UIText.StringResource(R.string.not_earned_yet)
        }

        trophy?.dateEarned?.let {
            return UIText.DynamicString(ordinalDateFormatter.format(it))
        } ?: return UIText.StringResource(R.string.earned)
    }

    private fun rarityText(trophy: PSNTrophyProgress?): UIText {
        // PSNTrophyRarity.type receives null when progress is missing.
        return UIText.StringResource(PSNTrophyRarity.type(trophy?.earnedRate).title)
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always creates PSNPlatinumsViewModel with
         * the captured userId, so it must only be asked for that class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId) as T
                }
            }
        }
    }

    /**
     * Hilt implements this; userId is the only argument supplied at runtime, and the other
     * constructor parameters are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(userId: String): PSNPlatinumsViewModel
    }
}

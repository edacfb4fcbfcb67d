/*
 * Builds and updates the PlayStation Network profile screen state and turns trophy statistics into
 * chart rows. A composable helper gets the assisted factory through a Hilt entry point and creates
 * the view model scoped to a given store owner. At construction the view model seeds a Compose
 * MutableState from the user repository and starts observing the user and premium tier. onEvent
 * either toggles sheet flags or changes one of the division, rarity or duration filters and then
 * calls updateState. updateState launches a coroutine that fetches stats through the use cases and
 * copies them into a new state, so a filter must be stored before that call. Navigation goes out
 * through the uiEvent shared flow.
 */
package com.fenlerel.playstation_network_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.theme.PSNDark
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_domain.model.PSNProfileStats
import com.fenlerel.playstation_network_domain.model.PSNStat
import com.fenlerel.playstation_network_domain.use_case.profile.PSNProfileUseCases
import com.fenlerel.playstation_network_domain.util.PSNProfileSortFilterProvider
import com.fenlerel.playstation_network_presentation.BasePSNViewModel
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatusType
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute
import com.fenlerel.psn_domain.model.sort_filter.PSNDurationType
import com.fenlerel.psn_domain.model.sort_filter.PSNProfileTrophyDurationSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Composable
fun psnProfileViewModel(userId: String, storeOwner: ViewModelStoreOwner): PSNProfileViewModel {
    // LocalActivity yields a nullable Activity, so this cast throws when the composition has no
    // hosting activity.
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(activity, PSNViewModelFactoryProvider::class.java)
    val factory = entryPoint.psnProfileViewModelFactory()

    // The view model is cached in storeOwner under its class key, so the factory, and with it
    // userId, is used only on the first call for that owner; later calls return the existing
    // instance.
    return viewModel<PSNProfileViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = PSNProfileViewModel.provideFactory(factory, userId)
    )
}

// Each pair holds (earned, total) for its trophy type
fun Map<PSNTrophyType, Pair<Int, Int>>.toChart() = listOf(
    HorizontalBarChartItem(
        icon = PSNTrophyType.PLATINUM.icon,
        total = this[PSNTrophyType.PLATINUM]?.second.orZero(),
        progress = this[PSNTrophyType.PLATINUM]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyType.GOLD.icon,
        total = this[PSNTrophyType.GOLD]?.second.orZero(),
        progress = this[PSNTrophyType.GOLD]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyType.SILVER.icon,
        total = this[PSNTrophyType.SILVER]?.second.orZero(),
        progress = this[PSNTrophyType.SILVER]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyType.BRONZE.icon,
        total = this[PSNTrophyType.BRONZE]?.second.orZero(),
        progress = this[PSNTrophyType.BRONZE]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    )
)

/**
 * Unlike toChart, an empty map gives an empty list; otherwise there are always four rows ordered
 * ULTRA_RARE to COMMON, with absent rarities shown as 0 of 0, e.g. a map holding only RARE to (3,
 * 10) yields progress 3 of total 10 for RARE and zeros elsewhere.
 */
fun Map<PSNTrophyRarity, Pair<Int, Int>>.toChartItems() = if (this.isEmpty()) listOf() else listOf(
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.ULTRA_RARE.icon,
        total = this[PSNTrophyRarity.ULTRA_RARE]?.second.orZero(),
        progress = this[PSNTrophyRarity.ULTRA_RARE]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.VERY_RARE.icon,
        total = this[PSNTrophyRarity.VERY_RARE]?.second.orZero(),
        progress = this[PSNTrophyRarity.VERY_RARE]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.RARE.icon,
        total = this[PSNTrophyRarity.RARE]?.second.orZero(),
        progress = this[PSNTrophyRarity.RARE]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.COMMON.icon,
        total = this[PSNTrophyRarity.COMMON]?.second.orZero(),
        progress = this[PSNTrophyRarity.COMMON]?.first.orZero(),
        gradient = Color.PSNLight to Color.PSNDark
    ),
)

/**
 * The assisted userId picks the user repository from the provider and is passed on to the base
 * class together with that repository.
 */
class PSNProfileViewModel @AssistedInject constructor(
    private val useCases: PSNProfileUseCases,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted userId: String,
) : BasePSNViewModel(
    userId,
    userRepositoryProvider.userRepository(userId),
    loggedInUserRepository
) {

    // Dagger generates the implementation; provideFactory calls create to build instances with a
    // runtime userId.
    @AssistedFactory
    interface Factory {
        fun create(userId: String): PSNProfileViewModel
    }

    // It has no replay and no buffer, so a Navigate emitted while nothing collects uiEvent is
    // dropped.
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    // Assigned once in init before anything reads state; because it is Compose state, each
    // setState triggers recomposition of readers.
    private val stateHolder: MutableState<PSNProfileState>

    // Kept outside PSNProfileState, read by updateState and by the title and date format helpers,
    // and replaced only after a non-null sort-filter result.
    private var trophyDurationSortFilter: PSNProfileTrophyDurationSortFilterData =
        PSNProfileTrophyDurationSortFilterData.DEFAULT

    // Every update replaces the whole value with a copy of the current state, so changes made
    // elsewhere between read and write are not merged.
    private fun setState(state: PSNProfileState) {
        stateHolder.value = state
    }

    val state: PSNProfileState
        get() = stateHolder.value

    // stateHolder is created first because updateState and the observers all read state.
    init {
        val psnUser = userRepository.psnUser()

        // isLoading starts true only when a PSN user exists, since only then is a fetch launched
        // below.
        stateHolder = mutableStateOf(
            PSNProfileState(
            isLoggedIn = psnUser != null,
            isLoading = psnUser != null,
            actions = if (isDeviceUser()) listOf(ListActionType.CUSTOMIZE) else emptyList(),
            userHasPro = userRepository.premiumTier() == PremiumTier.PRO,
            areaxUsername = userRepository.user()?.username ?: "",
            emptyStateStatus = if (isDeviceUser()) {
                // When isDeviceUser() is true the status is NOT_LOGGED_IN whatever psnUser is;
                // otherwise a present PSN user gives PRIVATE_PROFILE and an absent one
                // PROFILE_NOT_CONNECTED.
                PSNLoggedInStatusType.NOT_LOGGED_IN
            } else if (psnUser != null) {
                PSNLoggedInStatusType.PRIVATE_PROFILE
            } else {
                PSNLoggedInStatusType.PROFILE_NOT_CONNECTED
            }
        ))

        // Starts the first stats fetch; with no PSN user the state keeps its seeded values.
        psnUser?.let {
            updateState(it)
        }

        observeUser()
        observeProSubscription()

        // Reports the screen view, passing whether the profile belongs to the device user.
        useCases.trackScreenViewed.invoke(isDeviceUser())
    }

    // Reacts only when isDeviceUser() is true. A user appearing while logged out starts a fetch; a
    // user disappearing while logged in only clears isLoggedIn and leaves the other fields;
    // unchanged login status does nothing.
    override fun psnUserUpdated(psnUser: PSNUser?) {
        if (!isDeviceUser()) {
            return
        }

        if (psnUser != null && !state.isLoggedIn) {
            updateState(psnUser)
        } else {
            if (psnUser == null && state.isLoggedIn) {
                setState(
                    state.copy(
                        isLoggedIn = false
                    )
                )
            }
        }
    }

    fun onEvent(event: PSNProfileEvent) {
        when (event) {
            is PSNProfileEvent.OnLogin -> {
                // emit is a suspend call, so it runs in a coroutine on viewModelScope.
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(PSNLoginRoute))
                }
            }
            is PSNProfileEvent.OnFilterTrophyDivision -> {
                setState(
                    state.copy(
                        showTrophyDivisionSelect = true
                    )
                )
            }
            is PSNProfileEvent.OnFilterTrophyRarity -> {
                setState(
                    state.copy(
                        showTrophyRarityTrophyTypeSelect = true
                    )
                )
            }
            is PSNProfileEvent.OnSortTrophyDurations -> {
                setState(
                    state.copy(
                        showTrophyDurationFilter = true
                    )
                )
            }
            is PSNProfileEvent.OnDismissSortFilter -> {
                // Clears all three sheet flags at once, whichever sheet was open.
                setState(
                    state.copy(
                        showTrophyDivisionSelect = false,
                        showTrophyRarityTrophyTypeSelect = false,
                        showTrophyDurationFilter = false
                    )
                )
            }
            is PSNProfileEvent.OnTrophyDivisionSelected -> {
                // Picking the division already shown returns early, so no refetch happens.
                if (event.division == state.nextDivision) {
                    return
                }

                // Without a PSN user the event is ignored and the state is left as it was.
                val psnUser = userRepository.psnUser() ?: return

                // IMMEDIATE UI UPDATE: Update nextDivision and show loading state
                setState(
                    state.copy(
                        isLoading = true,
                        nextDivision = event.division,
                        showTrophyDurationFilter = false,
                    )
                )

                // nextDivision was written into state first because the launched fetch passes
                // state.nextDivision to the stats use case.
                updateState(psnUser)
            }
            is PSNProfileEvent.OnRarityTrophyTypeSelected -> {
                // Reselecting the current rarity trophy type returns early without a refetch.
                if (event.trophyTypeFilter == state.selectedRarityTrophyType) {
                    return
                }

                val psnUser = userRepository.psnUser() ?: return

                // IMMEDIATE UI UPDATE: Update selected rarity trophy type and show loading state
                setState(
                    state.copy(
                        isLoading = true,
                        selectedRarityTrophyType = event.trophyTypeFilter,
                        showTrophyDurationFilter = false,
                    )
                )

                // The fetch reads state.selectedRarityTrophyType, which the setState above has
                // just updated.
                updateState(psnUser)
            }
            is PSNProfileEvent.OnTrophyDurationSortFilterResult -> {
                trophyDurationSortFilterResult(event.result)
            }
        }
    }


    // region - Sort Filter
    fun trophyDurationSortFilterContent(): SortFilterContent {
        // Built from the stored filter so the sheet opens showing the current selections.
        return PSNProfileSortFilterProvider.sortFilterContent(
            trophyDurationSortFilter
        )
    }

    // A non-null result from the provider is stored, loading is shown and stats are refetched; a
    // null result only closes the sheet. The field is assigned before updateState because the
    // fetch and the title helpers read it.
    private fun trophyDurationSortFilterResult(result: SortFilterResult) {
        PSNProfileSortFilterProvider.trophyDurationSortFilterData(
            result = result,
            current = trophyDurationSortFilter
        )?.let {
            trophyDurationSortFilter = it
            setState(
                state.copy(
                    isLoading = true,
                    showTrophyDurationFilter = false
                )
            )

            updateState()
        } ?: setState(state.copy(showTrophyDurationFilter = false))
    }
    // endregion

    private fun updateState() {
        // With no PSN user nothing is fetched, so the state is not touched here.
        userRepository.psnUser()?.let {
            updateState(it)
        }
    }

    // Each call launches its own coroutine; if several overlap, whichever finishes last writes the
    // state. The final copy reads state after the suspension, so flags changed meanwhile are kept.
    private fun updateState(psnUser: PSNUser) {
        viewModelScope.launch {
            val stats = useCases.stats.invoke(
                userRepository = userRepository,
                nextDivision = state.nextDivision,
                rarityTrophyType = state.selectedRarityTrophyType,
                trophyDurationSortFilter = trophyDurationSortFilter
            )

            // Example: when isDeviceUser() is false and totalGames is 0, the status is
            // PRIVATE_PROFILE and isLoggedIn is false; with 5 games it is PROFILE_NOT_CONNECTED
            // and isLoggedIn is true.
            val type = if (isDeviceUser()) {
                PSNLoggedInStatusType.NOT_LOGGED_IN
            } else {
                if (stats.totalGames == 0) {
                    PSNLoggedInStatusType.PRIVATE_PROFILE
                } else {
                    PSNLoggedInStatusType.PROFILE_NOT_CONNECTED
                }
            }

            // Computed after the fetch, from the filter value current at that moment.
            val trophies = trophiesPerDurationText()
            val isLoggedIn = isDeviceUser() || stats.totalGames > 0

            setState(
                state.copy(
                    isLoggedIn = isLoggedIn,
                    isLoading = false,
                    emptyStateStatus = type,
                    avatarUrl = psnUser.largestAvatarUrl() ?: "",
                    username = psnUser.onlineId,
                    totalGames = stats.totalGames,
                    totalFriends = stats.totalFriends,
                    totals = stats.totals,
                    currentLevel = stats.currentLevel,
                    nextLevel = stats.nextLevel,
                    currentDivision = stats.currentDivision,
                    nextDivision = stats.nextDivision,
                    trophyDivisions = stats.availableDivisions,
                    divisionProgress = stats.divisionProgress,
                    levelProgress = stats.levelProgress,
                    trophiesToNextLevel = stats.trophiesToNextLevel,
                    trophiesToNextDivision = stats.trophiesToNextDivision,
                    trophyChartItems = stats.trophyChartItems.toChart(),
                    totalTrophies = stats.totalTrophies,
                    totalTrophiesEarned = stats.totalTrophiesEarned,
                    rarityChartItems = stats.rarityChartItems.toChartItems(),
                    rarityChartKey = PSNTrophyRarity.entries.map { it.icon to it.title },
                    stats = sessionStats(stats),
                    trophiesPerDuration = stats.trophyDurationCounts,
                    trophiesPerDurationDateFormat = durationCountsDateFormat(),
                    trophiesPerDurationTitle = trophies.first,
                    trophiesPerDurationSubtitle = trophies.second,
                )
            )
        }
    }

    // Returns the three session rows (count, total time, average) only when totalSessions is above
    // zero; with 0 sessions it returns an empty list.
    private fun sessionStats(stats: PSNProfileStats): List<PSNStat> {
        return if (stats.totalSessions > 0) {
            listOf(
                PSNStat(
                    icon = com.fenlerel.psn_domain.R.drawable.ic_tally,
                    title = UIText.StringResource(R.string.total_sessions),
                    value = UIText.DynamicString(stats.totalSessions.toString())
                ),
                PSNStat(
                    icon = com.fenlerel.psn_domain.R.drawable.ic_hourglass,
                    title = UIText.StringResource(R.string.total_time_played),
                    value = UIText.DynamicString(stats.totalTimePlayed)
                ),
                PSNStat(
                    icon = com.fenlerel.playstation_network_presentation.R.drawable.ic_average,
                    title = UIText.StringResource(R.string.average_session),
                    value = UIText.DynamicString(stats.averageSession)
                ),
            )
        } else {
            emptyList()
        }
    }

    // Collects the LiveData as a flow for the view model's lifetime. A new state is set only when
    // the tier flips between PRO and BASIC against userHasPro, e.g. PRO while userHasPro is false
    // sets it to true; any other tier value leaves the state alone.
    private fun observeProSubscription() {
        viewModelScope.launch {
            userRepository.premiumTierLive()
                .asFlow()
                .collect { tier ->
                    // Only update if premium state actually changed
                    if (
                        (tier == PremiumTier.PRO && !state.userHasPro) ||
                        (tier == PremiumTier.BASIC && state.userHasPro)
                    ) {
                        setState(state.copy(userHasPro = tier == PremiumTier.PRO))
                    }
                }
        }
    }

    // Returns the title, per year or per month, and a subtitle naming the trophy filters. An empty
    // set or one containing ALL gives the all-trophies text, a single type gives its own title,
    // and several are joined by descending value, e.g. three types give "X, Y and Z".
    private fun trophiesPerDurationText(): Pair<UIText, UIText> {
        val duration = when (trophyDurationSortFilter.duration) {
            PSNDurationType.YEARS -> {
                UIText.StringResource(R.string.trophies_per_year)
            }
            PSNDurationType.MONTHS -> {
                UIText.StringResource(R.string.trophies_per_month)
            }
        }

        val filters = (
            if (trophyDurationSortFilter.trophyFilterTypes.isNotEmpty()) {
                if (trophyDurationSortFilter.trophyFilterTypes.contains(PSNTrophyTypeFilter.ALL)) {
                    UIText.StringResource(com.fenlerel.psn_domain.R.string.all_trophies)
                } else {
                    if (trophyDurationSortFilter.trophyFilterTypes.size == 1) {
                        UIText.StringResource(trophyDurationSortFilter.trophyFilterTypes.first().title)
                    } else {
                        // The last-item check compares against the set's size, which equals the
                        // sorted list's size, so " and " precedes exactly the final name.
                        var str = ""

                        trophyDurationSortFilter.trophyFilterTypes
                            .sortedByDescending { it.value }
                            .forEachIndexed { index, type ->
                                if (index == 0) {
                                    str += type.trophyName
                                } else if ((index + 1) == trophyDurationSortFilter.trophyFilterTypes.size) {
                                    str += " and ${type.trophyName}"
                                } else {
                                    str += ", ${type.trophyName}"
                                }
                            }

                        UIText.DynamicString(str)
                    }
                }
            } else {
                UIText.StringResource(com.fenlerel.psn_domain.R.string.all_trophies)
            }
        )

        return duration to filters
    }

    // A new formatter is created on each call with the default locale; years use a four-digit
    // year, months a two-digit month, a dash and a two-digit year.
    private fun durationCountsDateFormat(): SimpleDateFormat {
        return when (trophyDurationSortFilter.duration) {
            PSNDurationType.YEARS -> SimpleDateFormat("yyyy")
            PSNDurationType.MONTHS -> SimpleDateFormat("MM-yy")
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The requested class is ignored and the cast is unchecked, so this factory must
                // only be asked for PSNProfileViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId) as T
                }
            }
    }
}

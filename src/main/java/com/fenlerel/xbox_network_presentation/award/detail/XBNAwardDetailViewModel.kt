/*
 * Builds the award detail state for one game and user, both passed at runtime through a Dagger
 * assisted factory. The state starts from the game's name, cover and tag id. The init block then
 * fills the emerald entry at once and, for completed games, fetches completion stats in a
 * coroutine and fills that entry later. Private helpers turn dates, durations and rarity
 * percentages into UIText, and return null when data is missing.
 */
package com.fenlerel.xbox_network_presentation.award.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.durationBetween
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.core_ui.R as C
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardDetailsUseCases
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbn_domain.model.game.XBNGame
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.min
import kotlinx.coroutines.launch

class XBNAwardDetailViewModel @AssistedInject constructor(
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    private val useCases: XBNAwardDetailsUseCases,
    @Assisted("game") val game: XBNGame,
    @Assisted("userId") userId: String
) : BaseXBNViewModel(
    userId = userId,
    userRepository = userRepositoryProvider.userRepository(userId),
    loggedInUserRepository = loggedInUserRepository
) {

    /**
     * Compose-observed state that only this class writes. 360 games get the plain no-cover
     * drawable and other games get the square one. It is declared before init because Kotlin runs
     * initialisers in order and init copies this value.
     */
    var state by mutableStateOf(
        XBNAwardDetailState(
            gameName = game.name,
            gameImageUrl = game.imageUrl,
            gameImagePlaceholder = if (game.is360Game())
                C.drawable.no_cover_placeholder
            else
                C.drawable.no_cover_square_placeholder,
            taggableId = game.idToMatchTag(null),
            displayOptions = userRepository.isDeviceUser()
        )
    )
        private set

    /**
     * Both formatters must stay above the init block: init calls dateEarnedText, and fields
     * declared after init would still be unset then.
     */
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    /**
     * Formats the time of day in 24-hour form, e.g. 14:05, using the current Compose locale's
     * platform locale.
     */
    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.current.platformLocale)

    /**
     * The image URL travels in iconUrl; detail is left empty.
     */
    fun customListItemData(): CustomListItemData {
        return CustomListItemData(
            itemId = game.id,
            itemName = game.name,
            iconUrl = game.imageUrl,
            detail = "",
            0,
            listType = XBNListType.GAMES
        )
    }

    init {
        useCases.trackScreenViewed(isDeviceUser())

        val subItems = mutableListOf<XBNAwardDetailItem>()

        val emerald = game.emerald
        if (emerald != null) {
            // Gamerscore is capped at 1,000, so a maximum of 1,500 shows 1,000 and 800 stays 800.
            // This is set synchronously, so the first state read already has it.
            state = state.copy(
                emerald = XBNAwardDetailItem(
                    gamerscore = min(1_000, game.userProgress?.maxGamerScore.orZero()),
                    dateEarned = dateEarnedText(dateEarned = emerald.dateEarned),
                    duration = durationText(startDate = emerald.dateStarted, endDate = emerald.dateEarned),
                    rarity = rarityText(percentageEarned = emerald.percentageEarned, isEmerald = true)
                )
            )
        }

        if (game.isCompleted()) {
            // Stats come from a suspending use case, so completion appears after construction. The
            // coroutine ends when viewModelScope is cleared.
            viewModelScope.launch {
                val completionStats = useCases.completionStats(gameId = game.id)
                // Copies the state current at resume time, so the emerald entry set above is kept.
                // Unlike emerald, this gamerscore is uncapped.
                state = state.copy(
                    completion = XBNAwardDetailItem(
                        gamerscore = game.userProgress?.maxGamerScore.orZero(),
                        dateEarned = dateEarnedText(dateEarned = completionStats.dateEarned),
                        duration = durationText(
                            startDate = completionStats.dateStarted,
                            endDate = completionStats.dateEarned
                        ),
                        rarity = rarityText(
                            percentageEarned = completionStats.percentageEarned,
                            isEmerald = false
                        )
                    )
                )
            }
        }
    }

    /**
     * Zero or negative percentages give null. Otherwise the Double's text, e.g. 12.5 becoming
     * "12.5", fills the emerald or completion rarity string.
     */
    private fun rarityText(percentageEarned: Double, isEmerald: Boolean): UIText? {
        return if (percentageEarned > 0.0) {
            if (isEmerald) {
                UIText.FormatString(
                    R.string.emerald_rarity,
                    UIText.DynamicString(percentageEarned.toString())
                )
            } else {
                UIText.FormatString(
                    R.string.completion_rarity,
                    UIText.DynamicString(percentageEarned.toString())
                )
            }
        } else {
            null
        }
    }

    /**
     * Null when the date is unknown. Otherwise the ordinal-formatted date and the HH:mm time fill
     * the two slots of award_date_earned.
     */
    private fun dateEarnedText(dateEarned: Date?): UIText? {
        return if (dateEarned != null) {
            val date = ordinalDateFormatter.format(dateEarned)
            val time = timeFormatter.format(dateEarned)
            UIText.DoubleFormatString(
                R.string.award_date_earned,
                UIText.DynamicString(date),
                UIText.DynamicString(time)
            )
        } else {
            null
        }
    }

    /**
     * Both ends are required, and a missing one gives null. durationBetween is called on the end
     * date.
     */
    private fun durationText(startDate: Date?, endDate: Date?): UIText? {
        return if (startDate != null && endDate != null) {
            UIText.DynamicString(endDate.durationBetween(startDate))
        } else {
            null
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("userId") userId: String,
            @Assisted("game") game: XBNGame
        ): XBNAwardDetailViewModel
    }

    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider.Factory so the lifecycle viewModel API
         * can build this class with a runtime userId and game.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            game: XBNGame
        ): ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass, so the cast holds only when XBNAwardDetailViewModel is
                    // requested, as xbnAwardDetailViewModel does.
                    return assistedFactory.create(userId, game) as T
                }
            }
        }
    }
}

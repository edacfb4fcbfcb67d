/*
 * Shows one achievement of one game for a given user and turns its guide selections into one-off
 * navigation events. Hilt builds it through the assisted Factory, with the achievement, game and
 * user id passed in at creation. The Compose state is built once in the constructor from those
 * objects, and the private text helpers and the formatters are read while it is built. onEvent
 * maps a chosen guide to either a YouTube search or a URL and emits it on uiEvent. The screen must
 * be collecting uiEvent, or the event is lost.
 */
package com.fenlerel.xbox_network_presentation.achievement.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_presentation.BaseXBNViewModel
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.model.XBNGuideType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

class XBNAchievementDetailViewModel @AssistedInject constructor(
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted("achievement") private val achievement: XBNAchievement,
    @Assisted("game") private val game: XBNGame,
    @Assisted("userId") userId: String,
): BaseXBNViewModel(userId, userRepositoryProvider.userRepository(userId), loggedInUserRepository) {

    // region UI Event
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    /**
     * Screens collect this stream for navigation, and it holds no replay.
     */
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()
    // endregion

    // region Formatters
    private val ordinalDateFormatter = OrdinalDateFormatter("d MMMM yyyy")
    /**
     * Both formatters are declared above state on purpose, because the state initializer calls
     * progressText, which reads them, and Kotlin initializes properties in declaration order.
     */
    private val timeFormatter = SimpleDateFormat("HH:mm")
    // endregion

    // region State
    var state: XBNAchievementDetailState by mutableStateOf(
        XBNAchievementDetailState(
            achievementIconUrl = achievement.imageUnlockedUrl,
            gameImageUrl = game.imageUrl,
            isImageFullWidth = !game.is360Game(),
            gameName = game.name,
            achievementName = achievement.name,
            gamerscore = achievement.gamerScore,
            detail = if (achievement.unlocked) achievement.unlockedDescription else achievement.lockedDescription,
            progress = progressText(),
            progressPercentage = if (achievement.unlocked) 100 else achievement.requirementsProgress.toInt(),
            rarity = rarityText(),
            canTag = isDeviceUser(),
            canAddToList = isDeviceUser(),
            taggableId = achievement.idToMatchTag(),
            taggableParentId = achievement.parentIdToMatchTag() ?: ""
        )
    )
    // endregion

    // region Events
    fun onEvent(event: XBNAchievementDetailEvent) {
        // Only OnGuideSelected is handled here, and every other event is ignored.
        when (event) {
            is XBNAchievementDetailEvent.OnGuideSelected -> {
                // YouTube gets a free-text search built from the sanitized game name and the
                // achievement name rather than a fixed URL.
                if (event.guide == XBNGuideType.YOUTUBE) {
                    // emit is a suspend call, so it runs in viewModelScope, which is cancelled
                    // when the ViewModel is cleared.
                    viewModelScope.launch {
                        // With the default MutableSharedFlow there is no buffer, so if nothing is
                        // collecting at this moment the event is dropped rather than queued.
                        _uiEvent.emit(
                            UIEvent.OpenYouTubeQuery(
                                query = "${game.sanitizedName} ${achievement.name} achievement guide"
                            )
                        )
                    }
                } else {
                    // Each other guide type builds its own address from the same two values.
                    val url = event.guide.url(game.sanitizedName, achievement.name)
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.OpenUrl(url)
                        )
                    }
                }
            }
            else -> {}
        }
    }
    // endregion

    // region Functions
    fun customListItemData() = CustomListItemData(
        achievement.uniqueAchievementId,
        achievement.name,
        achievement.imageUnlockedUrl,
        achievement.unlockedDescription,
        0,
        XBNListType.ACHIEVEMENTS
    )

    /**
     * Picks one of three texts: locked; unlocked with the date and time when userProgress has an
     * unlock date; or plain unlocked when that date is null.
     */
    private fun progressText(): UIText {
        if (!achievement.unlocked) {
            return UIText.StringResource(R.string.locked)
        }

        val date = achievement.userProgress?.dateUnlocked
        if (date != null) {
            // The format resource takes two arguments, the ordinal date first and the 24-hour time
            // second.
            return UIText.DoubleFormatString(
                R.string.unlocked_at_format,
                UIText.DynamicString(ordinalDateFormatter.format(date)),
                UIText.DynamicString(timeFormatter.format(date))
            )
        }
        return UIText.StringResource(R.string.unlocked)
    }

    /**
     * A null rarity makes the safe call yield null, which goes through orZero before it is put
     * into the earned-rate string.
     */
    private fun rarityText(): UIText {
        return UIText.FormatString(
            R.string.xbn_earned_rate,
            UIText.DynamicString("${achievement.rarity?.percentageGamersEarned.orZero()}")
        )
    }
    // endregion

    // region Assisted Factory
    companion object {
        /**
         * Returns a factory that ignores modelClass and always creates this ViewModel from the
         * given user, achievement and game.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            achievement: XBNAchievement,
            game: XBNGame
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked, so asking this factory for any other ViewModel type fails at
            // the point of use.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    userId = userId,
                    achievement = achievement,
                    game = game
                ) as T
            }
        }
    }

    /**
     * The Assisted names must match the constructor's names one for one, because all three
     * parameters are ordinary values that Dagger tells apart by name.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("userId") userId: String,
            @Assisted("achievement") achievement: XBNAchievement,
            @Assisted("game") game: XBNGame
        ): XBNAchievementDetailViewModel
    }
    // endregion

}

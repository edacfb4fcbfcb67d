/*
 * Holds one immutable snapshot of the data shown for a single game's achievements: loading and
 * error state, the selected page, header totals, overview statistics and chart data, and guide
 * links. Its defaults describe a state that is still loading, with every list empty and every
 * count zero, so only the page list, the ownership flag and the cover image URL must be supplied
 * when it is created.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.award.XBNGameAwardProgress
import com.fenlerel.xbn_domain.model.game.XBNGameUserStat
import com.fenlerel.xbox_network_domain.model.XBNAchievementItem
import com.fenlerel.xbox_network_domain.model.XBNGameProgressOverTimeStats
import com.fenlerel.xbox_network_domain.model.XBNGameStatProgress
import com.fenlerel.xbox_network_domain.model.XBNSpecialAchievement
import com.fenlerel.xbox_network_presentation.model.XBNGuideType

/**
 * Being a data class, it is normally updated through copy, which yields a new instance that
 * compares equal only when every field matches. The nullable fields default to null, so readers
 * must handle each one being absent.
 */
data class XBNAchievementsState(
    val isLoading: Boolean = true,
    val extraActions: List<ListActionType> = emptyList(),
    val pages: List<XBNAchievementsPageType>,
    val doesUserOwnGame: Boolean,
    val coverImageUrl: String,
    val achievements: List<XBNAchievementItem> = emptyList(),
    val imagePlaceholder: Int = R.drawable.no_cover_horizontal_placeholder,
    val selectedPage: XBNAchievementsPageType = XBNAchievementsPageType.ACHIEVEMENTS,
    val errorAlert: UIAlert? = null,

    // Game Data Header
    val gamerscoreProgress: Int = 0,
    val gamerscoreTotal: Int = 0,
    val achievementsProgress: Int = 0,
    val achievementsTotal: Int = 0,
    val progress: Int = 0,
    val hasEmerald: Boolean = false,

    // Overview Data
    val gamerscoreProgressStats: XBNGameStatProgress = XBNGameStatProgress(),
    val achievementsProgressStats: XBNGameStatProgress = XBNGameStatProgress(),
    val rarityChartItems: List<HorizontalBarChartItem> = emptyList(),
    val rarityChartKey: List<Pair<Int, Int>> = emptyList(),
    val specialAchievements: List<XBNSpecialAchievement> = emptyList(),
    val almostCompleteAchievements: List<XBNAchievement> = emptyList(),
    val nextEasiestAchievement: XBNAchievementItem? = null,
    val stats: List<XBNGameUserStat> = emptyList(),
    val dateChartData: List<Pair<Long, Long>> = emptyList(),
    val durationValues: XBNGameProgressOverTimeStats? = null,
    val emeraldProgress: XBNGameAwardProgress? = null,
    val completionProgress: XBNGameAwardProgress? = null,

    val links: List<XBNGuideType> = emptyList(),
)

/*
 * Holds the immutable state for an Xbox network profile screen: login and loading flags, profile
 * counters, chart data and the texts and date formats that go with two duration charts. Every
 * field is a constructor value, so a change means building a new instance, most simply with the
 * data class's copy(), which keeps the other fields as they are.
 */
package com.fenlerel.xbox_network_presentation.profile

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatusType
import java.text.SimpleDateFormat

/**
 * Only isLoggedIn has no default, so every construction must supply it. Left at their defaults,
 * the other fields describe a profile that is still loading, with zero counts, empty lists and
 * texts and a NOT_LOGGED_IN empty-state status. Each default date format is a new SimpleDateFormat
 * using the pattern "yyyyy".
 */
data class XBNProfileState(
    val isLoggedIn: Boolean,
    val actions: List<ListActionType> = emptyList(),
    val isLoading: Boolean = true,
    val isDeviceUser: Boolean = true,

    val avatarUrl: String = "",
    val gamerTag: String = "",
    val gamerscore: Long = 0L,
    val emeralds: Int = 0,
    val completions: Int = 0,
    val totalGamerscore: Int = 0,
    val games: Int = 0,
    val earnedAchievements: Int = 0,
    val gamesWithAllAchievements: Int = 0,
    val gamesWith1000Gamerscore: Int = 0,
    val friends: Int = 0,
    val tenure: Int = 0,
    val rarityChartItems: List<HorizontalBarChartItem> = emptyList(),
    val rarityChartKey: List<Pair<Int, Int>> = emptyList(),
    val gamerscoreDurations: List<Pair<Long, Long>> = emptyList(),
    val gamerscoreDurationsDateFormat: SimpleDateFormat = SimpleDateFormat("yyyyy"),
    val gamerscoreDurationsTitle: UIText = UIText.Empty,
    val gamerscoreDurationsSubtitle: UIText = UIText.Empty,
    val achievementsDurations: List<Pair<Long, Long>> = emptyList(),
    val achievementsDurationsDateFormat: SimpleDateFormat = SimpleDateFormat("yyyyy"),
    val achievementsDurationsTitle: UIText = UIText.Empty,
    val achievementsDurationsSubtitle: UIText = UIText.Empty,
    val emptyStateStatus: XBNLoggedInStatusType = XBNLoggedInStatusType.NOT_LOGGED_IN,
    val username: String = "",
    val showGamerscoreDurationSortFilter: Boolean = false,
    val showAchievementDurationSortFilter: Boolean = false
)

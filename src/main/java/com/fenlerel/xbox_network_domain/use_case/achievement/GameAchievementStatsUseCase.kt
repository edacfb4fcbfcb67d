/*
 * Builds an XBNGameStats summary for one game from its achievement list. A single pass tallies
 * gamerscore, achievement counts and rare/common counts, split by unlocked state. Filtered views
 * of the same list then pick the special achievements, the nearly complete locked achievements and
 * the points of a cumulative-unlock chart. Only unlocked achievements that carry rarity data feed
 * the special picks and the chart. The repository is called once, at the end, for emerald and
 * completion progress, which is why invoke suspends.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.core_domain.domain.extensions.durationBetween
import com.fenlerel.core_domain.domain.extensions.isSameDay
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.OrdinalDateFormatter
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbox_network_domain.R
import com.fenlerel.xbox_network_domain.model.XBNGameProgressOverTimeStats
import com.fenlerel.xbox_network_domain.model.XBNGameStatProgress
import com.fenlerel.xbox_network_domain.model.XBNGameStats
import com.fenlerel.xbox_network_domain.model.XBNRarityProgress
import com.fenlerel.xbox_network_domain.model.XBNSpecialAchievement
import java.text.SimpleDateFormat
import java.util.Date

class GameAchievementStatsUseCase(
    private val xbnEmeraldRepository: XBNEmeraldRepository
) {
    suspend operator fun invoke(
        achievements: List<XBNAchievement>
    ): XBNGameStats {
        // Both formatters are shared by the special-achievement entries and the chart's first and
        // last dates; "HH:mm" gives 24-hour time in the default time zone.
        val formatter = OrdinalDateFormatter("d MMMM yyyy")
        val fullTimeFormatter = SimpleDateFormat("HH:mm")

        var totalScoreLocked = 0
        var totalAchievementsLocked = 0
        var totalScoreUnlocked = 0
        var totalAchievementsUnlocked = 0
        var totalRare = 0
        var totalCommon = 0
        var totalRareUnlocked = 0
        var totalCommonUnlocked = 0

        // Each achievement adds its gamerscore and a count to either the unlocked or the locked
        // totals. One without rarity data is left out of the rare and common totals, and any
        // rarity type other than RARE counts as common, so totalRare plus totalCommon can be below
        // the achievement count.
        achievements.forEach { achievement ->
            if (achievement.unlocked) {
                totalScoreUnlocked += achievement.gamerScore
                totalAchievementsUnlocked++

                // Rarity unlocked
                achievement.rarity?.let { rarity ->
                    when (rarity.rarity) {
                        // An unlocked rare achievement raises both the earned and the total count,
                        // so rareEarned can never exceed rareTotal; the same holds for common.
                        XBNAchievementRarityType.RARE -> {
                            totalRareUnlocked++
                            totalRare++
                        }
                        else -> {
                            totalCommonUnlocked++
                            totalCommon++
                        }
                    }
                }
            } else {
                totalScoreLocked += achievement.gamerScore
                totalAchievementsLocked++

                // Rarity locked
                achievement.rarity?.let { rarity ->
                    when (rarity.rarity) {
                        XBNAchievementRarityType.RARE -> totalRare++
                        else -> totalCommon++
                    }
                }
            }
        }

        // Special Stats
        val specialStats = mutableListOf<XBNSpecialAchievement>()
        // Locked achievements and those without rarity are excluded here, so none of them can
        // become a special pick or a chart point.
        val unlockedAchievementsWithRarity = achievements.filter { it.unlocked && it.rarity != null }

        // The lowest earned percentage wins, so 2.1% beats 14.5%. A missing percentage ranks as
        // 100, so it is picked only if nothing lower exists.
        val hardestAchievement = unlockedAchievementsWithRarity.minByOrNull { achievement ->
            achievement.rarity?.percentageGamersEarned ?: 100.0
        }
        hardestAchievement?.let {
            specialStats.add(
                XBNSpecialAchievement(
                    title = UIText.StringResource(R.string.hardest_achievement),
                    achievement = it,
                    name = it.name,
                    detail = UIText.FormatString(
                        R.string.xbn_earned_rate,
                        UIText.DynamicString(hardestAchievement.rarity?.percentageGamersEarned.orZero().toString())
                    )
                )
            )
        }

        // Mirrors the hardest pick: the highest percentage wins, and a missing percentage ranks as
        // 0.
        val easiestAchievement = unlockedAchievementsWithRarity.maxByOrNull { achievement ->
            achievement.rarity?.percentageGamersEarned ?: 0.0
        }
        easiestAchievement?.let {
            specialStats.add(
                XBNSpecialAchievement(
                    title = UIText.StringResource(R.string.easiest_achievement),
                    achievement = it,
                    name = it.name,
                    detail = UIText.FormatString(
                        R.string.xbn_earned_rate,
                        UIText.DynamicString(easiestAchievement.rarity?.percentageGamersEarned.orZero().toString())
                    )
                )
            )
        }

        // Takes the minimum unlock date, which is the earliest unlock, for the first_achievement
        // entry. A missing date ranks as the current time, and if the chosen achievement has no
        // date, the let below adds nothing.
        val mostRecentUnlock = unlockedAchievementsWithRarity.minByOrNull {
            achievement -> achievement.userProgress?.dateUnlocked ?: Date()
        }
        mostRecentUnlock?.userProgress?.dateUnlocked?.let { date ->
            val dateUnlocked = formatter.format(date)
            val timeUnlocked = fullTimeFormatter.format(date)
            specialStats.add(XBNSpecialAchievement(
                title = UIText.StringResource(R.string.first_achievement),
                achievement = mostRecentUnlock,
                name = mostRecentUnlock.name,
                detail = UIText.DoubleFormatString(
                    format = R.string.unlocked_at_format,
                    textA = UIText.DynamicString(dateUnlocked),
                    textB = UIText.DynamicString(timeUnlocked)
                )
            ))
        }

        // Takes the maximum unlock date, which is the latest unlock, for the last_achievement
        // entry. A missing date ranks as epoch 0.
        val mostRecentLocked = unlockedAchievementsWithRarity.maxByOrNull {
            achievement -> achievement.userProgress?.dateUnlocked ?: Date(0)
        }
        mostRecentLocked?.userProgress?.dateUnlocked?.let { date ->
            val dateUnlocked = formatter.format(date)
            val timeUnlocked = fullTimeFormatter.format(date)

            specialStats.add(XBNSpecialAchievement(
                title = UIText.StringResource(R.string.last_achievement),
                achievement = mostRecentLocked,
                name = mostRecentLocked.name,
                detail = UIText.DoubleFormatString(
                    format = R.string.unlocked_at_format,
                    textA = UIText.DynamicString(dateUnlocked),
                    textB = UIText.DynamicString(timeUnlocked)
                )
            ))
        }

        // Stats
        val unlockedAchievements = achievements.filter { !it.unlocked }
        // unlockedAchievements holds the achievements not yet unlocked. Of those, only ones with
        // requirementsProgress strictly between 89 and 100 are kept, highest first, at most four.
        // From 99, 95, 93, 91, 90 the first four stay, and 89 or 100 would be dropped.
        val mainAchievements = unlockedAchievements
            .filter { achievement -> achievement.requirementsProgress < 100.0f && achievement.requirementsProgress > 89.0f }
            .sortedByDescending { it.requirementsProgress }.take(4)

        // From the same not-unlocked list, picks the highest earned percentage as the next easiest
        // target; missing rarity ranks as 0, and an empty list gives null.
        val mostCommonAchievement = unlockedAchievements.maxByOrNull { achievement
            -> achievement.rarity?.percentageGamersEarned ?: 0.0 }

        // Progress Over Time

        val orderedAchievements = unlockedAchievementsWithRarity.filter {
            it.userProgress?.dateUnlocked != null
        }.sortedBy {
            it.userProgress?.dateUnlocked ?: Date(0)
        }
        // The list is sorted by ascending date, so mostRecent holds the earliest unlock and oldest
        // the latest; both are null when no dated unlock exists.
        val mostRecent = orderedAchievements.firstOrNull()?.userProgress?.dateUnlocked
        val oldest = orderedAchievements.lastOrNull()?.userProgress?.dateUnlocked

        val data = mutableListOf<Pair<Long, Long>>()
        val difference = if (mostRecent != null && oldest != null) {
            // A day is 86,400,000 ms, so a gap of 432,000,000 ms gives 5.0 days and enables the
            // thinning below.
            val days = (oldest.time - mostRecent.time) / (1000 * 60 * 60 * 24.0)

            if (days > 4.0) {
                var lastTime: Date? = null
                // Index 0 only seeds lastTime. A later unlock becomes a point (seconds, index+1 as
                // the running count) unless it shares a day with the last kept point. Unlocks on
                // days 1, 1, 3 and 9 give points (day 3, 3) and (day 9, 4).
                orderedAchievements.forEachIndexed { index, achievement ->
                    if (lastTime == null) {
                        lastTime = achievement.userProgress?.dateUnlocked
                    } else {
                        // The final achievement is never merged, so the thinned chart ends at the
                        // latest unlock's full count.
                        val isWthinAHour = if (index != (orderedAchievements.size - 1)) {
                            lastTime?.isSameDay(achievement.userProgress?.dateUnlocked) == true
                        } else false

                        if (!isWthinAHour) {
                            val step = achievement.userProgress?.dateUnlocked?.time ?: 0L
                            // Seconds since epoch, truncated to Int
                            data.add(Pair((step / 1000).toInt().toLong(), (index + 1).toLong()))
                            lastTime = achievement.userProgress?.dateUnlocked
                        }
                    }
                }
            }

            // difference is whatever durationBetween returns for the two dates; with no dated
            // unlock it is an empty string.
            oldest.durationBetween(mostRecent)
        } else ""

        // Runs when the span is four days or less, or when no points were added. In that case
        // every dated unlock becomes a point with its running count.
        if (data.isEmpty()) {
            orderedAchievements.forEachIndexed { index, achievement ->
                val step = achievement.userProgress?.dateUnlocked?.time ?: return@forEachIndexed

                data.add(Pair((step / 1000).toInt().toLong(), (index+1).toLong()))
            }
        }

        // The pair's first value becomes emeraldProgress and its second becomes
        // completionProgress.
        val awardProgress = xbnEmeraldRepository.awardProgress(achievements)

        // Percentages are truncated by toInt: 750 of 1000 gamerscore gives 75, and 2 of 3
        // achievements gives 66. An empty list divides 0f by 0, which gives NaN, and toInt turns
        // NaN into 0.
        return XBNGameStats(
            gamerscoreProgress = XBNGameStatProgress(
                earned = totalScoreUnlocked,
                missed = totalScoreLocked,
                progress = ((totalScoreUnlocked.toFloat() / (totalScoreUnlocked + totalScoreLocked)) * 100).toInt()
            ),
            achievementsProgress = XBNGameStatProgress(
                earned = totalAchievementsUnlocked,
                missed = totalAchievementsLocked,
                progress = ((totalAchievementsUnlocked.toFloat() / (totalAchievementsUnlocked + totalAchievementsLocked)) * 100).toInt()
            ),
            rarityProgress = XBNRarityProgress(
                rareEarned = totalRareUnlocked,
                rareTotal = totalRare,
                commonEarned = totalCommonUnlocked,
                commonTotal = totalCommon
            ),
            specialAchievements = specialStats,
            almostCompleteAchievements = mainAchievements,
            nextEasiestAchievement = mostCommonAchievement,
            dateChartData = data,
            durationValues = XBNGameProgressOverTimeStats(
                firstDate = if (mostRecent != null) formatter.format(mostRecent) else "",
                lastDate = if (oldest != null) formatter.format(oldest) else "",
                duration = difference,
            ),
            emeraldProgress = awardProgress.first,
            completionProgress = awardProgress.second
        )
    }
}

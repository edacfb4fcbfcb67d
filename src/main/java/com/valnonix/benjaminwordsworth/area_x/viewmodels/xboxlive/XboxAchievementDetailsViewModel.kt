/*
 * Builds the unlock status text for one Xbox achievement of a game, choosing among locked, plain
 * unlocked, unlocked on a date, and unlocked on a date and time.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.content.Context

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.text.SimpleDateFormat

class XboxAchievementDetailsViewModel(val achievement: XboxAchievement, val game: XBLGame, user: UserCoordinator): BaseViewModel(user) {

    fun unlockedDateStr(context: Context): String {
        // Both patterns use the default locale and time zone, giving a two-digit day, full month
        // name and four-digit year, and a 24-hour time.
        val unlockedOnDateFormat = SimpleDateFormat("dd MMMM yyyy")
        val unlockedOnTimeFormat = SimpleDateFormat("HH:mm")

        if (achievement.unlocked) {
            val date = achievement.progress?.dateUnlocked
            val dateStr = date?.let { unlockedOnDateFormat.format(it) }
            // A missing progress or unlock date falls back to the plain unlocked text, so the time
            // step below only runs when a date is present.
            if (dateStr.isNullOrEmpty()) return context.getString(R.string.unlocked)

            val timeStr = unlockedOnTimeFormat.format(date)
            return if (timeStr.isNullOrEmpty()) {
                String.format(AppContext.instance.getString(R.string.unlocked_on), dateStr)
            } else {
                String.format(AppContext.instance.getString(R.string.unlocked_on_time), dateStr, timeStr)
            }
        }
        return context.getString(R.string.locked)
    }
}

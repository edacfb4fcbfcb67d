/*
 * Gives concrete achievement adapters a shared way to turn an achievement's unlock time into
 * display text. Subclasses set displayUnlockedDates and call unlockedDate while binding rows. The
 * result is a localized string with date and time, or null. Each adapter holds its own formatters
 * and reuses them across calls.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

import java.text.SimpleDateFormat

abstract class XBNBaseAchievementAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Off by default, so unlockedDate returns null until it is turned on.
     */
    var displayUnlockedDates: Boolean = false

    /**
     * These formatters use the default locale and are unsynchronized, so they suit calls from a
     * single thread such as the one binding rows.
     */
    private val dateFormatter = SimpleDateFormat("dd MMM yyyy")
    private val timeFormatter = SimpleDateFormat("HH:mm")

    // Text for the unlock date (with time when available), or null when dates are hidden or the achievement is locked
    internal fun unlockedDate(achievement: XboxAchievement): String? {
        achievement.progress?.let {
            val date = it.dateUnlocked
            // All three must hold: an unlock date is recorded, dates are enabled, and the
            // achievement is unlocked. A date on a locked achievement still yields null.
            if (date != null && displayUnlockedDates && achievement.unlocked) {
                val formattedDate = dateFormatter.format(date)
                if (formattedDate.isNotEmpty()) {
                    val formattedTime = timeFormatter.format(date)
                    return if (formattedTime.isNotEmpty()) {
                        // The string resource's two placeholders are filled in order: the date
                        // first, then the time.
                        String.format(AppContext.instance.getString(R.string.achievement_unlocked_at_time_short), formattedDate, formattedTime)
                    } else {
                        String.format(AppContext.instance.getString(R.string.unlocked_on), formattedDate)
                    }
                }
            }
        }
        return null
    }
}

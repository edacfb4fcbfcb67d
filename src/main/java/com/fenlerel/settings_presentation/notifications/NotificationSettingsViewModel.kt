/*
 * Drives the notification settings screen by loading the push toggle and stored wishlist reminder
 * intervals from the settings use cases, handling UI events, and exposing the result as
 * Compose-observable state. Intervals are stored as signed seconds relative to a wishlist date,
 * negative meaning before it; timeInterval builds that value from picker indices, and
 * intervalTimeData decodes it back for displayString. Adding or removing sets isLoading, runs the
 * use case in viewModelScope, then on success re-reads the list from settings instead of editing
 * it locally.
 */
package com.fenlerel.settings_presentation.notifications

import com.fenlerel.settings_presentation.R
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.constants.ValueConstants
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.use_case.NotificationSettingsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val useCases: NotificationSettingsUseCases
): ViewModel() {
    /**
     * Only this class writes it; Compose readers recompose whenever a new copy is assigned.
     */
    var state by mutableStateOf(NotificationSettingsState())
        private set

    /**
     * Largest day offset in either direction, and also the date picker index of "same day", which
     * addInterval relies on.
     */
    private val maxDays = 30

    init {
        // Settings are read synchronously at construction, so the first state already holds stored
        // values.
        state = state.copy(
            notificationsEnabled = useCases.settings().showNotifications,
            wishlistIntervals = wishlistIntervals()
        )
    }

    fun onEvent(event: NotificationSettingsEvent) {
        // Drops every event, alert dismissal included, while an add or remove is in flight, so a
        // second save cannot start before the first finishes.
        if (state.isLoading) return

        when(event) {
            is NotificationSettingsEvent.OnAddInterval -> {
                // At most three intervals; a fourth add only shows an alert and calls no use case.
                if (state.wishlistIntervals.size < 3) {
                    addInterval(timeIndex = event.timeIndex, dateIndex = event.dateIndex)
                } else {
                    state = state.copy(
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.max_wishlist_notifications_title),
                            message = UIText.StringResource(R.string.max_wishlist_notifications_message)
                        )
                    )
                }
            }
            is NotificationSettingsEvent.OnRemoveInterval -> {
                removeInterval(interval = event.interval)
            }
            NotificationSettingsEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
            is NotificationSettingsEvent.OnPushNotificationsEnabled -> {
                // The toggle updates before the use case runs; the launched call's return value is
                // not read and isLoading is not set.
                state = state.copy(notificationsEnabled = event.enabled)
                viewModelScope.launch {
                    useCases.enablePushNotifications(event.enabled)
                }
            }
        }
    }

    /**
     * Hour labels 0:00 to 22:00 have index equal to the hour; the 61 date labels run from 30 days
     * before at index 0 through same day at index 30 to 30 days after at index 60.
     */
    fun pickerValues(): Pair<List<String>,List<String>> {
        val timeValues = mutableListOf<String>()
        for (num in 0..22) timeValues.add("$num:00")

        val dateValues = mutableListOf<String>()
        for (num in maxDays downTo 2) dateValues.add("$num days before")
        dateValues.add("1 day before")
        dateValues.add("same day")
        dateValues.add("1 day after")
        for (num in 2..maxDays) dateValues.add("$num days after")
        return Pair(timeValues, dateValues)
    }

    private fun addInterval(timeIndex: Int, dateIndex: Int) {
        // Date picker index maxDays is "same day"; lower indices are days before it
        val before = dateIndex < maxDays

        // Distance from the same-day index: dateIndex 27 gives 3 days before, 30 gives 0 days
        // after, and 33 gives 3 days after.
        val days = if (before) maxDays - dateIndex else dateIndex - maxDays

        // Set before launching so onEvent ignores further events until either branch below clears
        // it.
        state = state.copy(isLoading = true)

        viewModelScope.launch {
            useCases.addInterval(
                interval = timeInterval(timeIndex, days, before)
            ).also { result ->
                if (result.isSuccess) {
                    // Reloads from settings instead of appending, so the list reflects what the
                    // use case stored.
                    state = state.copy(
                        isLoading = false,
                        wishlistIntervals = wishlistIntervals()
                    )
                } else {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.failed_to_save),
                            message = UIText.StringResource(R.string.please_try_again)
                        )
                    )
                }
            }
        }
    }

    /**
     * interval is the stored signed-seconds value, not a picker index.
     */
    private fun removeInterval(interval: Double) {
        state = state.copy(isLoading = true)

        viewModelScope.launch {
            useCases.removeInterval(
                interval = interval
            ).also { result ->
                if (result.isSuccess) {
                    state = state.copy(
                        isLoading = false,
                        wishlistIntervals = wishlistIntervals()
                    )
                } else {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.failed_to_save),
                            message = UIText.StringResource(R.string.please_try_again)
                        )
                    )
                }
            }
        }
    }

    /**
     * Each entry keeps its raw seconds next to its display text so the raw value can be passed
     * back to removeInterval.
     */
    private fun wishlistIntervals(): List<NotificationInterval> {
        return useCases.settings().wishlistIntervals.map { interval ->
            NotificationInterval(
                interval = interval,
                date = displayString(interval)
            )
        }
    }

    private fun displayString(interval: Double): UIText {
        val intervalData = intervalTimeData(interval)
        val time = "${intervalData.time}:00"
        // days 0 arises only from a non-negative value under one day, because negative values
        // round up to at least one day.
        return when {
            intervalData.days == 0 -> {
                UIText.FormatString(
                    R.string.notification_settings_same_day,
                    UIText.DynamicString(time)
                )
            }
            intervalData.days == 1 -> {
                if (intervalData.before) {
                    UIText.FormatString(
                        R.string.notification_settings_interval_1day_before,
                        UIText.DynamicString(time)
                    )
                } else {
                    UIText.FormatString(
                        R.string.notification_settings_interval_1day_after,
                        UIText.DynamicString(time)
                    )
                }
            }
            else -> {
                if (intervalData.before) {
                    // Two or more days pass the count as a second format argument after the hour.
                    UIText.DoubleFormatString(
                        R.string.notification_settings_interval_before,
                        UIText.DynamicString(time),
                        UIText.DynamicString(intervalData.days.toString())
                    )
                } else {
                    UIText.DoubleFormatString(
                        R.string.notification_settings_interval_after,
                        UIText.DynamicString(time),
                        UIText.DynamicString(intervalData.days.toString())
                    )
                }
            }
        }
    }

    private fun intervalTimeData(interval: Double): TimeIntervalData {
        // For negative values the hour is counted back from midnight, so days is the absolute value
        // in days rounded up.
        val before = interval < 0
        val value = abs(interval)
        // These floor-based values feed only the non-negative branch; for example, 1 day plus 9
        // hours gives days 1 and time 9.
        val days: Double = floor(x = value / ValueConstants.secondsInDay)
        val time: Double = (value - (ValueConstants.secondsInDay * days)) / 3600
        return if (before) {
            // Rounds days up and takes the hour as what remains to that day boundary: 15 hours
            // before decodes as days 1, time 9, the inverse of timeInterval(9, 1, true).
            TimeIntervalData(
                days = ceil(value / ValueConstants.secondsInDay).toInt(),
                time = ((ceil(value / ValueConstants.secondsInDay) * ValueConstants.secondsInDay - value) / 3600).toInt(),
                before = before
            )
        } else {
            TimeIntervalData(
                days = days.toInt(),
                time = time.toInt(),
                before = before
            )
        }
    }

    // Intervals before the date are stored as negative seconds
    private fun timeInterval(time: Int, days: Int, before: Boolean): Double {
        // Before with days 1 at hour 9 yields minus (one day less nine hours), that is, -15 hours
        // in seconds; after with days 2 at hour 9 yields two days plus nine hours.
        return if (before) {
            -1 * ((days * ValueConstants.secondsInDay) - (time * ValueConstants.secondsInHour))
        } else {
            (days * ValueConstants.secondsInDay) + (time * ValueConstants.secondsInHour)
        }.toDouble()
    }
}

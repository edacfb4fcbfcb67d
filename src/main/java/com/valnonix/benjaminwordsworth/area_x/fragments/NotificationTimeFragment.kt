/*
 * Shows a modal with two wheels, an hour of day and a day offset of up to maxDays before or after,
 * and turns the chosen pair into a signed number of seconds. onCreateView builds the labels and
 * defaults of both wheels and wires the buttons. saveSelection reads the wheel indices, converts
 * them with timeInterval and hands the result to the listener. onAttach takes the listener from
 * the host context and onDetach clears it.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import java.util.ArrayList

class NotificationTimeFragment : BaseModalFragment() {

    interface NotificationTimeSelector {

        fun cancelNotificationTimeSelector()
        /**
         * Receives the value built by timeInterval, whose sign follows the before or after choice.
         */
        fun notificationTimeSelected(interval: Double)
    }

    companion object {

        fun newInstance(): NotificationTimeFragment {
            return NotificationTimeFragment()
        }
    }

    var listener: NotificationTimeSelector? = null
    /**
     * Also the index of "same day" in the date picker, since exactly maxDays labels come before
     * it; saveSelection measures day offsets from this index.
     */
    val maxDays = 365
    lateinit var timePicker: NumberPicker
    lateinit var datePicker: NumberPicker

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_notification_time, container, false)

        this.timePicker = view.findViewById(R.id.time_picker)
        this.datePicker = view.findViewById(R.id.interval_picker)

        val confirmButton = view.findViewById<Button>(R.id.confirm_button)
        confirmButton.text = this.getString(R.string.save)
        confirmButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        confirmButton.setOnClickListener { this.saveSelection() }

        val cancelButton = view.findViewById<Button>(R.id.cancel_button)
        cancelButton.setOnClickListener { this.cancel() }

        // Waits for the first layout pass so animateIn runs once the views have size; removing the
        // listener first stops later layouts from animating again.
        confirmButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                confirmButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        val contentLayout = view.findViewById<RelativeLayout>(R.id.main_content_layout)
        // context!! needs the fragment to be attached, which holds during onCreateView; the bottom
        // padding grows to at least the navigation bar height but never shrinks.
        val bottonPadding = contentLayout.paddingBottom.coerceAtLeast(LayoutUtility.getNavBarHeight(context!!))
        contentLayout.setPadding(contentLayout.paddingLeft, contentLayout.paddingTop, contentLayout.paddingRight, bottonPadding)

        // Configure time picker
        val timesOfDay = arrayListOf<String>()
        // Each index equals its hour, so timePicker.value can be used directly as the hour count
        // in timeInterval.
        for (i in 0..23) {
            timesOfDay.add("$i:00")
        }

        this.timePicker.minValue = 0
        this.timePicker.maxValue = timesOfDay.size - 1
        this.timePicker.displayedValues = timesOfDay.toTypedArray()

        // Configure date picker
        val daysFrom = arrayListOf<String>()
        // Labels run from maxDays days before at index 0 down to 2 days before at index maxDays -
        // 2, then 1 day before, same day at index maxDays, 1 day after, and up to maxDays days
        // after, 2 * maxDays + 1 entries in all (731 for 365).
        for (i in this.maxDays downTo 2) {
            daysFrom.add("$i days before")
        }
        daysFrom.add("1 day before")
        daysFrom.add("same day")
        daysFrom.add("1 day after")
        for (i in 2..this.maxDays) {
            daysFrom.add("$i days after")
        }

        this.datePicker.minValue = 0
        this.datePicker.maxValue = daysFrom.size - 1
        this.datePicker.displayedValues = daysFrom.toTypedArray()

        // Defaults to same day at 12:00.
        this.datePicker.value = this.maxDays

        this.timePicker.value = 12

        return view
    }

    /**
     * {@inheritDoc}
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)

        // Only a host context that implements NotificationTimeSelector becomes the listener;
        // otherwise listener stays null and both buttons do nothing.
        when (context) {
            is NotificationTimeSelector -> { this.listener = context }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onDetach() {

        super.onDetach()

        this.listener = null
    }

    /**
     * Handles the cancellation of the notification time selector.
     */
    fun cancel() {

        this.listener?.cancelNotificationTimeSelector()
    }

    /**
     * Saves the current notification time selection.
     */
    fun saveSelection() {

        val selectedTime = this.timePicker.value
        val selectedDate = this.datePicker.value

        // Distance from the same-day index: with maxDays 365, index 363 gives 2 (2 days before),
        // index 366 gives 1 (1 day after) and index 365 gives 0.
        val dateInterval = when {
            selectedDate < this.maxDays -> { this.maxDays - selectedDate }
            selectedDate > this.maxDays -> { selectedDate - this.maxDays }
            else -> { 0 }
        }

        // Same day counts as not before, so it takes the additive branch of timeInterval.
        val isBefore = selectedDate < this.maxDays

        val interval = this.timeInterval(selectedTime, dateInterval, isBefore)
        this.listener?.notificationTimeSelected(interval)
    }

    /**
     * Creates a time interval for the parameters provided.
     * @param time the selected time interval.
     * @param days the selected date interval.
     * @param isBefore indicates whether we are notifying before or after.
     * @return a double representing the parameters requested.
     */
    fun timeInterval(time: Int, days: Int, isBefore: Boolean): Double {

        // Before: the hours are subtracted from the days and the whole is negated, giving hours
        // minus days, so 2 days before at 9:00 is 9 hours minus 2 days. After or same day: days
        // plus hours, so same day at 12:00 is 12 hours.
        return if (isBefore) {
            (((ValueConstants.secondsInDay * days) - (ValueConstants.secondsInHour * time)) * -1).toDouble()
        } else {
            ((ValueConstants.secondsInDay * days) + (ValueConstants.secondsInHour * time)).toDouble()
        }
    }
}

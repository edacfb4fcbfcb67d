/*
 * Shows one survey answer as a row whose icon marks whether it is chosen. select records the state
 * in isAnswerSelected and swaps the icon between a checked box and an empty circle. The owner
 * attaches its click handling to button and sets titleTextView itself.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R

class SurveyAnswerRowView(context: Context): ConstraintLayout(context) {
    val selectedIcon: ImageView
    var isAnswerSelected = false
    val titleTextView: TextView
    val button: Button

    init {
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.recycler_item_survey_answer, this)
        selectedIcon = findViewById(R.id.selected_icon)
        titleTextView = findViewById(R.id.title)
        button = findViewById(R.id.button)
    }

    fun select(selected: Boolean) {
        isAnswerSelected = selected
        if (selected) {
            selectedIcon.setImageResource(R.drawable.checkbox_selected)
        } else {
            selectedIcon.setImageResource(R.drawable.circle_border)
        }
    }
}

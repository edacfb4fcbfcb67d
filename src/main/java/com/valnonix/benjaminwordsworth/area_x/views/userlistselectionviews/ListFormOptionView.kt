/*
 * Inflates the option row into this ConstraintLayout and exposes its title and checkbox. It also
 * carries an integer value that callers may reassign. Nothing here listens to the checkbox.
 */
package com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R

open class ListFormOptionView(context: Context, value : Int) : ConstraintLayout(context)
{
    /* Members */
    var value : Int = value
    val textView: TextView
    val checkBox: CheckBox

    init
    {
        // Inflating with this as root attaches the children, so the lookups below can find them.
        View.inflate(context, R.layout.list_form_option_view, this)
        textView = findViewById(R.id.option_title)
        checkBox = findViewById(R.id.checkbox)
    }
}

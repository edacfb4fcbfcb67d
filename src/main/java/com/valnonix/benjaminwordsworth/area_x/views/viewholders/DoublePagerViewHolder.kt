/*
 * Holds a two-sided row, left and right, each side with an icon, a label and a background, and
 * highlights one side at a time. The labels get a semi-bold font once when the holder is created.
 * setActivePosition then restyles all six views on every call, so switching sides leaves no
 * styling from the previous state. Only the left views and both side layouts are public; the right
 * icon, right text and both backgrounds are private and are styled only here.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class DoublePagerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val leftLayout: LinearLayout = view.findViewById(R.id.left)
    val leftIcon: ImageView = view.findViewById(R.id.left_icon)
    val leftTextView: TextView = view.findViewById(R.id.left_text_view)
    val rightLayout: LinearLayout = view.findViewById(R.id.right)
    private val rightIcon: ImageView = view.findViewById(R.id.right_icon)
    private val rightTextView: TextView = view.findViewById(R.id.right_text_view)

    private val leftbackground: View = view.findViewById(R.id.bg_left)
    private val rightbackground: View = view.findViewById(R.id.bg_right)


    init {
        leftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        rightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * Position 0 makes the left side active, and any other value, including negatives, makes the
     * right side active. The active side gets the bg_pair_pager background and is tinted with the
     * colour for mainBackground. The other side loses its background and is tinted with the colour
     * for mainTextColor. For example, position 1 paints the right half and leaves the left text in
     * the text colour.
     */
    fun setActivePosition(position: Int) {
        if (position == 0) {
            leftbackground.background = ContextCompat.getDrawable(AppContext.instance, R.drawable.bg_pair_pager)
            rightbackground.background = null
            // The value returned by ThemeHelper.themeAttributeToColor is passed to
            // ContextCompat.getColor as a colour resource id.
            leftTextView.setTextColor(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
            rightTextView.setTextColor(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
            leftIcon.setColorFilter(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
            rightIcon.setColorFilter(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
        } else {
            rightbackground.background = ContextCompat.getDrawable(AppContext.instance, R.drawable.bg_pair_pager)
            leftbackground.background = null
            rightTextView.setTextColor(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
            leftTextView.setTextColor(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
            rightIcon.setColorFilter(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
            leftIcon.setColorFilter(ContextCompat.getColor( AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
        }
    }
}

/*
 * Holds a row with two side-by-side choices, left and right, each made of a layout, an icon, a
 * label and a background view. Construction gives both labels the SemiBold font. After that,
 * setLeftActive is the only code here that changes the look, styling one side as active and the
 * other as inactive. The two layouts are public, while icons, labels and backgrounds stay private,
 * so their styling goes only through setLeftActive.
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

class PairPagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Keeps the root view as a public property so callers can reach it after construction.
     */
    val view = view

    val leftLayout: LinearLayout = view.findViewById(R.id.left)
    private val leftIcon: ImageView = view.findViewById(R.id.left_icon)
    private val leftTextView: TextView = view.findViewById(R.id.left_text_view)

    val rightLayout: LinearLayout = view.findViewById(R.id.right)
    private val rightIcon: ImageView = view.findViewById(R.id.right_icon)
    private val rightTextView: TextView = view.findViewById(R.id.right_text_view)

    /**
     * These background views are separate from leftLayout and rightLayout, and only they receive
     * the highlight drawable.
     */
    private val leftbackground: View = view.findViewById(R.id.bg_left)
    private val rightbackground: View = view.findViewById(R.id.bg_right)
    
    init {
        leftTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-SemiBold.ttf")
        rightTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-SemiBold.ttf")
    }
    
    // The active side gets the highlighted background and inverted text/icon colors
    fun setLeftActive(isActive: Boolean) {
        // Each branch sets both sides, not only the active one, so a holder reused after an
        // earlier call never keeps two highlighted sides; for example, setLeftActive(false) after
        // true clears the left background to null.
        if (isActive) {
            leftbackground.background = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.bg_pair_pager)
            rightbackground.background = null
            // The themeAttributeToColor result is passed to ContextCompat.getColor, so it is used
            // as a color resource id; the active side uses mainBackground and the inactive side
            // mainTextColor, with R.color.black_default passed for both.
            leftTextView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.getInstance(), R.color.black_default)))
            rightTextView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.getInstance(), R.color.black_default)))
            leftIcon.setColorFilter(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.getInstance(), R.color.black_default)))
            rightIcon.setColorFilter(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.getInstance(), R.color.black_default)))
        } else {
            rightbackground.background = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.bg_pair_pager)
            leftbackground.background = null
            rightTextView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.getInstance(), R.color.black_default)))
            leftTextView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.getInstance(), R.color.black_default)))
            rightIcon.setColorFilter(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.getInstance(), R.color.black_default)))
            leftIcon.setColorFilter(ContextCompat.getColor(AppContext.getInstance(), ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.getInstance(), R.color.black_default)))
        }
    }
}

/*
 * Holds the views of a three-segment selector row (left, center, right) that a RecyclerView
 * adapter binds, and marks one segment as active. Construction looks up each segment's container,
 * icon, label and background view once and sets the label typeface. The adapter then reaches the
 * containers and the left-side views through the getters. It calls setActivePosition whenever the
 * selection changes, so for 0, 1 or 2 exactly one segment shows the highlight drawable and
 * inverted colors.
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

/**
 * The view passed in must contain every id looked up below. findViewById returns null for a
 * missing id, and assigning that null to these non-null properties fails when the holder is
 * constructed.
 */
class TriplePagerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val leftLayout : LinearLayout = view.findViewById(R.id.left)
    private val leftIcon : ImageView = view.findViewById(R.id.left_icon)
    private val leftTextView : TextView = view.findViewById(R.id.left_text_view)

    private val rightLayout : LinearLayout = view.findViewById(R.id.right)
    private val rightIcon : ImageView = view.findViewById(R.id.right_icon)
    private val rightTextView : TextView = view.findViewById(R.id.right_text_view)

    private val centerLayout : LinearLayout = view.findViewById(R.id.center)
    private val centerIcon : ImageView = view.findViewById(R.id.center_icon)
    private val centerTextView : TextView = view.findViewById(R.id.center_text_view)

    /**
     * The background views are separate from the layouts above, so the highlight drawable is
     * swapped on these without touching the containers that the getters hand out.
     */
    private val leftbackground : View = view.findViewById(R.id.bg_left)
    private val rightbackground : View = view.findViewById(R.id.bg_right)
    private val centerbackground : View = view.findViewById(R.id.bg_center)

    /**
     * The label typeface is set once per holder here rather than on each bind. It is loaded from
     * the application-wide AppContext assets, not from this view's context.
     */
    init {
        leftTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        rightTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        centerTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
    }

    /**
     * Only the three containers and the left icon and label are exposed; the right and center
     * icons and labels change only through setActivePosition.
     */
    fun getLeftLayout(): LinearLayout {
        return leftLayout
    }



    fun getLeftIcon(): ImageView  {
        return leftIcon
    }

    fun getLeftTextView(): TextView {
        return leftTextView
    }
    fun getRightLayout(): LinearLayout {
        return rightLayout
    }
    fun getCenterLayout(): LinearLayout {
        return centerLayout
    }


    /**
     * Highlights the segment at position: 0 is left, 1 is center, 2 is right. Any other value
     * matches no branch and leaves every view as it was. Each branch sets all three backgrounds
     * and all six colors, so the previous highlight is cleared whatever it was, with no need to
     * remember the old position.
     */
    fun setActivePosition(position: Int) {
        when(position) {
            // Example: with position 0, bg_left gets the bg_pair_pager drawable and the other two
            // backgrounds are cleared. The left label and icon take the mainBackground color,
            // while the center and right ones take mainTextColor.
            0-> {
                leftbackground.setBackground(ContextCompat.getDrawable(AppContext.instance, R.drawable.bg_pair_pager))
                rightbackground.setBackground(null)
                centerbackground.setBackground(null)
                // Each color is obtained by passing a theme attribute, the application context and
                // R.color.black_default to ThemeHelper.themeAttributeToColor and handing that
                // result to ContextCompat.getColor. The active segment uses mainBackground and the
                // inactive ones use mainTextColor.
                leftTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
                rightTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                centerTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                // Icons get the same color as their label through a color filter, so the icon tint
                // follows the text in every state.
                leftIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
                rightIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                centerIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
            }

            // Same pattern as position 0, with the center segment active.
            1-> {
                centerbackground.setBackground(ContextCompat.getDrawable(AppContext.instance, R.drawable.bg_pair_pager))
                leftbackground.setBackground(null)
                rightbackground.setBackground(null)
                centerTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
                leftTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                rightTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                centerIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
                leftIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                rightIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
            }
            // Same pattern, with the right segment active.
            2-> {
                rightbackground.setBackground(ContextCompat.getDrawable(AppContext.instance, R.drawable.bg_pair_pager))
                leftbackground.setBackground(null)
                centerbackground.setBackground(null)
                rightTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
                leftTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                centerTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                rightIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainBackground, AppContext.instance, R.color.black_default)))
                leftIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                centerIcon.setColorFilter(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
            }
        }
    }
}

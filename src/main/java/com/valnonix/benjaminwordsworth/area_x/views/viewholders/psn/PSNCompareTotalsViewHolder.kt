/*
 * Shows two sets of PSN trophy counts side by side, as a left and a right column that each have a
 * name, platinum, gold, silver, bronze, total and percentage field. Every text view is looked up
 * by ID once when the holder is built and gets its font then, so binding only changes text. Each
 * call to setTotals rewrites all fourteen fields and blanks a column whose totals are null, so
 * values from a recycled row do not carry over.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

class PSNCompareTotalsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameLeftTextView: TextView = view.findViewById(R.id.left_name) as TextView
    val platinumLeftTextView: TextView = view.findViewById(R.id.platinum_left) as TextView
    val goldLeftTextView: TextView = view.findViewById(R.id.gold_left) as TextView
    val silverLeftTextView: TextView = view.findViewById(R.id.silver_left) as TextView
    val bronzeLeftTextView: TextView = view.findViewById(R.id.bronze_left) as TextView
    val totalLeftTextView: TextView = view.findViewById(R.id.left_total) as TextView
    val percentageLeftTextView: TextView = view.findViewById(R.id.left_percentage) as TextView

    val nameRightTextView: TextView = view.findViewById(R.id.right_name) as TextView
    val platinumRightTextView: TextView = view.findViewById(R.id.platinum_right) as TextView
    val goldRightTextView: TextView = view.findViewById(R.id.gold_right) as TextView
    val silverRightTextView: TextView = view.findViewById(R.id.silver_right) as TextView
    val bronzeRightTextView: TextView = view.findViewById(R.id.bronze_right) as TextView
    val totalRightTextView: TextView = view.findViewById(R.id.right_total) as TextView
    val percentageRightTextView: TextView = view.findViewById(R.id.right_percentage) as TextView

    /**
     * Names get the bold face and every count, total and percentage field gets semibold; each line
     * loads its font from assets through AppContext.instance, so that instance must be usable when
     * a holder is created.
     */
    init {
        nameLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        platinumLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        goldLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        silverLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bronzeLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        totalLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")

        nameRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        platinumRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        goldRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        silverRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bronzeRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        totalRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * Counts come from the PSNTrophyTotals objects, and the total comes from totalTrophies(). The
     * percentage text comes from the separate totalTrophiesLeft and totalTrophiesRight ints, which
     * are printed as given and not computed here.
     */
    fun setTotals(leftTotals: PSNTrophyTotals?, rightTotals: PSNTrophyTotals?, leftName: String?, rightName: String?, totalTrophiesLeft: Int, totalTrophiesRight: Int) {
        // Names are written before the null checks, so a column whose totals are null still shows
        // its name.
        nameLeftTextView.text = leftName
        nameRightTextView.text = rightName

        if (leftTotals != null) {
            platinumLeftTextView.text = leftTotals.platinum.toString()
            goldLeftTextView.text= leftTotals.gold.toString()
            silverLeftTextView.text = leftTotals.silver.toString()
            bronzeLeftTextView.text = leftTotals.bronze.toString()
            totalLeftTextView.text = leftTotals.totalTrophies().toString()
            // A positive value is printed in brackets with a percent sign, so totalTrophiesLeft 37
            // gives " (37%)"; zero or a negative value gives " (0%)".
            if (totalTrophiesLeft > 0) {
                percentageLeftTextView.text = String.format(" (%d%%)", totalTrophiesLeft)
            } else {
                percentageLeftTextView.text = " (0%)"
            }
        } else {
            // Null totals leave every left count field blank, percentage included, rather than
            // showing zeros.
            platinumLeftTextView.text = ""
            goldLeftTextView.text = ""
            silverLeftTextView.text = ""
            bronzeLeftTextView.text = ""
            totalLeftTextView.text = ""
            percentageLeftTextView.text = ""
        }

        if (rightTotals != null) {
            platinumRightTextView.text = rightTotals.platinum.toString()
            goldRightTextView.text = rightTotals.gold.toString()
            silverRightTextView.text = rightTotals.silver.toString()
            bronzeRightTextView.text = rightTotals.bronze.toString()
            totalRightTextView.text = rightTotals.totalTrophies().toString()
            // Here the branch is chosen by the right totals' own totalTrophies(), but the printed
            // number is still totalTrophiesRight. For example, totalTrophies() 120 with
            // totalTrophiesRight 45 gives " (45%)", and totalTrophies() 0 gives " (0%)" whatever
            // totalTrophiesRight holds.
            if (rightTotals.totalTrophies() > 0) {
                percentageRightTextView.text = String.format(" (%d%%)", totalTrophiesRight)
            } else {
                percentageRightTextView.text = " (0%)"
            }
        } else {
            // Blanks the right column the same way as the left one when the right totals are null.
            platinumRightTextView.text = ""
            goldRightTextView.text = ""
            silverRightTextView.text = ""
            bronzeRightTextView.text = ""
            totalRightTextView.text = ""
            percentageRightTextView.text = ""
        }
    }
}

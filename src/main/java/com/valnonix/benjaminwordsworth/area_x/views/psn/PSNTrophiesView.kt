/*
 * Inflates the trophy-totals layout into this view, finds its platinum, gold, silver and bronze
 * count text views and gives each the regular Montserrat font; callers fill in the counts through
 * the exposed fields.
 */
package com.valnonix.benjaminwordsworth.area_x.views.psn

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R

class PSNTrophiesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    val platinum: TextView
    val gold: TextView
    val silver: TextView
    val bronze: TextView

    init {
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById lookups below must come after this call.
        View.inflate(context, R.layout.psn_trophies_view, this)

        platinum = this.findViewById(R.id.platinum_total)
        gold = this.findViewById(R.id.gold_total)
        silver = this.findViewById(R.id.silver_total)
        bronze = this.findViewById(R.id.bronze_total)

        // Each line loads the font from the assets again, and createFromAsset throws if the font
        // file is missing.
        platinum.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        gold.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        silver.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        bronze.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
    }
}

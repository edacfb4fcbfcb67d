/*
 * Binds one trophy group row. The constructor looks up the cover image, the title, the progress
 * text, and a user-count and group-total text view for each of platinum, gold, silver and bronze,
 * and gives each its font. setTrophyGroup then fills them from two sources: a PSNTrophyGroup
 * supplies the id, name and group totals, and a PSNTrophyUserGroup supplies the progress and the
 * user's earned counts. Besides the view text, imageId is the only state it writes. It has to run
 * on every bind, because a recycled holder keeps the previous group's text.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup

class PSNTrophyGroupViewHolder(view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    /**
     * Stays empty until setTrophyGroup copies the group id into it.
     */
    override var imageId: String = ""
    override val imageView: ImageView = view.findViewById(R.id.cover_image_view)

    val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    val percentageTextView: TextView = view.findViewById(R.id.percentage_text_view)
    val percentageView: View = view.findViewById(R.id.percentage_view)

    val platinumUserTextView: TextView = view.findViewById(R.id.platinum_user)
    val platinumTotalTextView: TextView = view.findViewById(R.id.platinum_total)
    val goldUserTextView: TextView = view.findViewById(R.id.gold_user)
    val goldTotalTextView: TextView = view.findViewById(R.id.gold_total)
    val silverUserTextView: TextView = view.findViewById(R.id.silver_user)
    val silverTotalTextView: TextView = view.findViewById(R.id.silver_total)
    val bronzeUserTextView: TextView = view.findViewById(R.id.bronze_user)
    val bronzeTotalTextView: TextView = view.findViewById(R.id.bronze_total)

    /**
     * The title, percentage and user counts use SemiBold, while the group totals use Regular. Each
     * assignment loads its own Typeface from assets, so building one holder runs ten loads, and a
     * missing asset makes the constructor throw.
     */
    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        platinumUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        platinumTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
        goldUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        goldTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
        silverUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        silverTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
        bronzeUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")
        bronzeTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
    }

    fun setTrophyGroup(trophyGroup: PSNTrophyGroup, userProgress: PSNTrophyUserGroup) {
        imageId = trophyGroup.groupId
        titleTextView.text = trophyGroup.groupName
        // The percentage resource gets two arguments, the progress value and a literal "%". For a
        // progress of 75 they are 75 and "%", and where they land depends on the resource string.
        percentageTextView.text = String.format(AppContext.instance.getString(R.string.percentage),
                userProgress.progress, "%")
        // Earned counts come from the user's progress and the denominators come from the group, so
        // each medal row shows what the user has against what the group holds.
        val totals: PSNTrophyTotals = userProgress.getTotals()
        val groupTotals: PSNTrophyTotals = trophyGroup.totals
        platinumUserTextView.text = totals.platinum.toString()
        goldUserTextView.text = totals.gold.toString()
        silverUserTextView.text = totals.silver.toString()
        bronzeUserTextView.text = totals.bronze.toString()
        // Each total is turned into a string before it is passed to fraction_total, so that
        // resource must use a string conversion such as %s, since a numeric %d would throw. A
        // group with 12 bronze trophies passes "12".
        platinumTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total),
                groupTotals.platinum.toString())
        goldTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total),
                groupTotals.gold.toString())
        silverTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total),
                groupTotals.silver.toString())
        bronzeTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total),
                groupTotals.bronze.toString())
    }

}

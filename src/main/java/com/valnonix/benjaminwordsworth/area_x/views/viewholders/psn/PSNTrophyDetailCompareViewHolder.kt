/*
 * Binds one trophy into a row that compares two earn states side by side, with a date and a
 * trophy-type icon for each side. setTophyDetails fills the texts and icons. The left date alone
 * decides whether the icon card shows, whether the lock appears, and whether setHidden masks a
 * hidden trophy's content. The right date only changes its icon's alpha.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy

class PSNTrophyDetailCompareViewHolder(view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder{
    override val imageView: ImageView = view.findViewById(R.id.icon_image_view)
    val lockedImageView: ImageView = view.findViewById(R.id.locked_image_view)
    val trophyImageViewLeft: ImageView = view.findViewById(R.id.trophy_image_view_left)
    val trophyImageViewRight: ImageView = view.findViewById(R.id.trophy_image_view_right)
    val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    val detailTextView: TextView =  view.findViewById(R.id.detail_text_view)
    val percentageTextView: TextView =  view.findViewById(R.id.percentage_text_view)
    val dateLeftTextView: TextView = view.findViewById(R.id.date_left)
    val dateRightTextView: TextView = view.findViewById(R.id.date_right)
    val hiddenLayout: LinearLayout = view.findViewById(R.id.hidden_layout)
    val mainContentLayout: LinearLayout = view.findViewById(R.id.content_view_layout)
    val bottomLayout: LinearLayout = view.findViewById(R.id.bottom_layout)
    val iconCardView: CardView = view.findViewById(R.id.icon_card_view)

    /**
     * Starts empty; setTophyDetails sets it to the trophy id as text, so it tracks whichever
     * trophy this recycled holder last showed.
     */
    override var imageId: String = ""

    init {
        // Load fonts
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        detailTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        // The hidden-trophy message is styled but not kept as a field, because setHidden toggles
        // its parent layout instead.
        view.findViewById<TextView>(R.id.hidden_text_view).typeface =
            Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        dateLeftTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        dateRightTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    /**
     * Both sides use the same icon from iconResourceId(false), so only alpha tells earned from
     * unearned. A null date leaves that side's date text empty and dims its icon to 0.25.
     */
    fun setTophyDetails(trophyDetail: PSNGameTrophy, leftEarnedDate: String?, rightEarnedDate: String?) {
        imageId = trophyDetail.trophyId.toString()
        trophyImageViewLeft.setImageResource(trophyDetail.trophyType.iconResourceId(false))
        trophyImageViewRight.setImageResource(trophyDetail.trophyType.iconResourceId(false))
        titleTextView.text = trophyDetail.trophyName
        detailTextView.text = trophyDetail.trophyDetail
        dateLeftTextView.text = leftEarnedDate
        dateRightTextView.text = rightEarnedDate

        // Each branch sets visibility and alpha explicitly, because a recycled holder keeps the
        // previous trophy's state. For example, an earned left side passes false to setHidden, so
        // the content shows even when trophyDetail.hidden is true.
        if (leftEarnedDate != null) {
            iconCardView.visibility = View.VISIBLE
            lockedImageView.visibility = View.GONE
            trophyImageViewLeft.alpha = 1f
            setHidden(false)
        }
        else {
            iconCardView.visibility = View.GONE
            lockedImageView.visibility = View.VISIBLE
            trophyImageViewLeft.alpha = 0.25f
            setHidden(trophyDetail.hidden)
        }

        if (rightEarnedDate != null) {
            trophyImageViewRight.alpha = 1f
        }
        else {
            trophyImageViewRight.alpha = 0.25f

        }
    }

    /**
     * Content uses INVISIBLE rather than GONE, so the row keeps its size while hiddenLayout takes
     * the same space. bottomLayout copies mainContentLayout's result.
     */
    fun setHidden(isTrophyHidden: Boolean) {
        mainContentLayout.visibility = if (isTrophyHidden) View.INVISIBLE else View.VISIBLE
        bottomLayout.visibility = mainContentLayout.visibility
        hiddenLayout.visibility = if (isTrophyHidden) View.VISIBLE else View.INVISIBLE
    }
}

/*
 * Binds one trophy into a view-binding row showing its icon, name, description, earned rate,
 * earned state and optional progress. Fonts are set once in init. setTrophyDetail fills the
 * per-trophy state, and setHidden separately masks the text of a hidden trophy, so a binder that
 * needs both must call each. imageId holds the trophy id for image loading through
 * ImageViewListViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPsnTrophyDetailBinding

class PSNTrophyDetailViewHolder(
    val binding: RecyclerItemPsnTrophyDetailBinding
) : RecyclerView.ViewHolder(binding.root), ImageViewListViewHolder {

    override var imageId: String = ""
    override val imageView: ImageView = binding.iconImageView

    init {
        // Load fonts
        binding.titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        binding.detailTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        binding.percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        binding.hiddenTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        binding.progressTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * earnedRate is turned into text with Double.toString, so 12.5 becomes "12.5" and 3.0 becomes
     * "3.0". That text and a literal percent sign are passed as the two format arguments of
     * psn_trophy_earned_rate.
     */
    fun setTrophyDetail(trophyDetail: PSNGameTrophy, earned: Boolean, earnedRate: Double, progress:Int, hasProgress: Boolean) {
        imageId = trophyDetail.trophyId.toString()
        binding.trophyImageView.setImageResource(trophyDetail.trophyType.iconResourceId(false))
        binding.titleTextView.text = trophyDetail.trophyName
        binding.detailTextView.text = trophyDetail.trophyDetail

        val earnedRateFormat = AppContext.instance.getString(R.string.psn_trophy_earned_rate)
        val earnedRateText = String.format(earnedRateFormat, earnedRate.toString(), "%")
        binding.percentageTextView.text = earnedRateText

        // Both branches set the alpha and the lock visibility, so a recycled holder does not keep
        // the previous trophy's earned look.
        if (earned) {
            binding.trophyImageView.alpha = 1f
            binding.lockedImageView.visibility = View.INVISIBLE
        }
        else {
            binding.trophyImageView.alpha = 0.5f
            binding.lockedImageView.visibility = View.VISIBLE
        }

        // progress feeds both the bar and the text. For example, 40 sets the bar to 40 and passes
        // "40" and "%" to the percentage string. Without progress, the text is GONE but the bar is
        // INVISIBLE and keeps its space.
        if (hasProgress) {
            binding.progressTextView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.progress = progress
            val progressFormat = AppContext.instance.getString(R.string.percentage)
            val progressText = String.format(progressFormat, progress.toString(), "%")
            binding.progressTextView.text = progressText
        }
        else {
            binding.progressTextView.visibility = View.GONE
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * The texts go INVISIBLE, not GONE, so the row keeps its layout while hiddenLayout shows in
     * their place. Nothing in setTrophyDetail calls this.
     */
    fun setHidden(isTrophyHidden: Boolean) {
        binding.titleTextView.visibility = if (isTrophyHidden) View.INVISIBLE else View.VISIBLE
        binding.detailTextView.visibility = if (isTrophyHidden) View.INVISIBLE else View.VISIBLE
        binding.percentageTextView.visibility = if (isTrophyHidden) View.INVISIBLE else View.VISIBLE
        binding.hiddenLayout.visibility = if (isTrophyHidden) View.VISIBLE else View.INVISIBLE
    }
}

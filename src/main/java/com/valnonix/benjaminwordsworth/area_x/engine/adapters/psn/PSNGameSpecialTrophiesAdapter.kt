/*
 * Shows special trophies as rows with a cover, a title, the trophy name and a detail line, all
 * drawn from a PSNGameTrophiesViewModel. trophyCover returns an image that is shown at once, and
 * it may later deliver another bitmap through its callback. The detail line depends on the item's
 * type: type 0 shows rarity with the earned rate, and any other type shows the text from
 * dateLeftUserEarnedTrophy.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGameTrophiesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyDetailHorizontalViewHolder

class PSNGameSpecialTrophiesAdapter(val trophies: List<PSNSpecialTrophy>, val viewModel: PSNGameTrophiesViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return trophies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PSNTrophyDetailHorizontalViewHolder(parent.inflate(R.layout.recycler_item_psn_trophy_horizontal, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PSNTrophyDetailHorizontalViewHolder) {
            trophies[position].let {
                it.trophy.apply {
                    val coverId = this.trophyId.toString()
                    // Tag the holder with this trophy's id before asking for the cover. If the
                    // holder is rebound to another trophy before the callback runs, the ids no
                    // longer match and the late bitmap is dropped.
                    holder.imageId = coverId
                    // The callback delivers the cover once it has been loaded asynchronously
                    val image = viewModel.trophyCover(this, position) { bitmap ->
                        if (holder.imageId == coverId) {
                            holder.imageView.setImageBitmap(bitmap)
                        }
                    }

                    holder.imageView.setImageBitmap(image)
                }

                holder.titleTextView.text = it.title
                holder.nameTextView.text = it.trophy.trophyName

                if (it.type == 0) {
                    val earnedRate = viewModel.earnedRate(it.trophy.trophyId)

                    // Rarity comes from the user trophy with the same id. COMMON is used when game
                    // data, the user trophy list or a matching entry is missing.
                    val rarity = viewModel.gameData?.data?.userTrophies?.firstOrNull { userTrophy: PSNGameUserTrophy ->
                        userTrophy.trophyId == it.trophy.trophyId
                    }?.rarity ?: PSNTrophyRarityType.COMMON

                    holder.detailTextView.text = rarity.titleWithPercentage(earnedRate)
                } else {
                    holder.detailTextView.text = viewModel.dateLeftUserEarnedTrophy(it.trophy)
                }
            }
        }
    }
}

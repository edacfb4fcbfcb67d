/*
 * Feeds a RecyclerView with franchise and value pairs, capping the stat rows at maxRows and adding
 * one trailing "show all" row only when data is longer than that cap. getItemViewType picks the
 * row kind for each position, and onCreateViewHolder inflates the matching binding. Stat rows show
 * the name and value, a rating bar for FRANCHISE_RATINGS, and, when showPosition is set, a rank
 * and a timeline icon found by comparing each value with its neighbours. Logos come from
 * franchiseImageOfType, and on a miss they are fetched through retrieveFranchiseImage. Row clicks
 * are passed to selector.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.franchise.FranchiseStatViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.CenterTextViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFranchiseStatBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemTextCenterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Rows read data by index, so rank numbers and timeline icons only join equal values that sit next
 * to each other in the list.
 */
class FranchiseStatsAdapter(
    private val type: UserStatType,
    var data: List<Pair<Franchise, Int>>,
    private val showPosition: Boolean,
    private val maxRows: Int,
    val emptyDataText: String,
    val franchiseImageCache: FranchiseImageCache
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FranchiseImageRetrieval {
    /**
     * While this is null, taps on any row do nothing.
     */
    var selector: FranchiseStatSelector? = null
    override val imageRetriever = GameImageCoordinator()
    override var franchiseImageRecyclerView: RecyclerView? = null
    override var franchiseImages = mutableMapOf<FranchiseImageType, MutableMap<String, Bitmap>>()
    override var updatedFranchiseImageIds = mutableMapOf<FranchiseImageType, MutableList<String>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // 1 is the trailing "show all" row
            1 -> DataBindingUtil.inflate<RecyclerItemTextCenterBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_text_center,
                parent,
                false
            ).run {
                CenterTextViewHolder(this)
            }
            else -> DataBindingUtil.inflate<RecyclerItemFranchiseStatBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_franchise_stat,
                parent,
                false
            ).run {
                FranchiseStatViewHolder(this)
            }
        }
    }

    /**
     * With maxRows 5, eight items give 6 rows (5 stats plus "show all"), three items give 3 rows,
     * and exactly five give 5 rows with no extra row.
     */
    override fun getItemCount(): Int = if (data.size > maxRows) {
        min(data.size, maxRows) + 1
    } else {
        min(data.size, maxRows)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FranchiseStatViewHolder -> {
                // position is always below min(data.size, maxRows) here, because getItemViewType
                // sends every later position to the text row.
                val item = data[position]
                val itemId = item.first.id
                // The holder keeps this id so the async image callback can tell whether the row
                // was rebound to another franchise before the logo arrived.
                holder.franchiseId = itemId

                holder.binding.titleTextView.text = item.first.name
                holder.binding.percentageTextView.text = item.second.toString()

                ViewCompat.setTransitionName(holder.binding.coverImage, itemId)

                // INVISIBLE rather than GONE keeps the bar's space, so rows line up across stat
                // types.
                holder.binding.progressBar.visibility = if (type == UserStatType.FRANCHISE_RATINGS) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                holder.binding.sideLayout.visibility = if (!showPosition) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                if (type == UserStatType.FRANCHISE_RATINGS) {
                    holder.binding.progressBar.progress = item.second.toFloat()
                }

                if (showPosition) {
                    holder.binding.sideTextView.text = sideText(position)
                    holder.binding.groupIconImageView.setImageResource(
                        positionImage(position)
                    )
                    // The height is set only in this branch, so a recycled holder used without
                    // showPosition keeps whatever height its layout params already had.
                    holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                        this.height =
                            holder.itemView.context.resources.getDimensionPixelSize(R.dimen.franchise_stat_large_height)
                    }
                }

                val bitmap = franchiseImageOfType(FranchiseImageType.LOGO_RECT, itemId)
                // This is called even with null so that a recycled holder does not keep the
                // previous franchise's logo.
                holder.setFranchiseImage(bitmap)
                if (bitmap == null) {
                    retrieveFranchiseImage(
                        imageType = FranchiseImageType.LOGO_RECT,
                        franchiseId = itemId,
                        position = position,
                        franchiseCache = franchiseImageCache,
                        reloadRow = true
                    ) { bitmap ->
                        GlobalScope.launch(Dispatchers.Main) {
                            // Skips the update if the holder now shows a different franchise or
                            // the fetch gave no bitmap.
                            if (bitmap != null && holder.franchiseId == itemId) {
                                holder.setFranchiseImage(bitmap)
                            }
                        }
                    }
                }

                holder.itemView.setOnClickListener {
                    // The logo is looked up again at click time, so a logo that loaded after
                    // binding is still passed along with the cover view for the transition.
                    selector?.franchiseSelected(
                        item.first,
                        type,
                        franchiseImageOfType(FranchiseImageType.LOGO_RECT, itemId),
                        holder.binding.coverImage
                    )
                }
            }
            is CenterTextViewHolder -> {
                holder.binding.textView.text =
                    holder.binding.root.context.getString(R.string.show_all)
                holder.itemView.setOnClickListener {
                    selector?.showFranchiseStat(type)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 8 items and maxRows 5, positions 0 to 4 are stat rows and position 5 is the text
        // row.
        return if (position >= min(data.size, maxRows)) {
            1
        } else {
            0
        }
    }

    /**
     * Picks the segment that links rows with equal values. For values [10, 10, 7], row 0 gets top
     * (no previous row, next is equal), row 1 gets bottom (previous is equal, next differs), and
     * row 2 gets single. A row whose neighbours both match gets full.
     */
    private fun positionImage(position: Int): Int {
        val item = data[position]
        val next = nextItem(position)
        val previous = previousItem(position)

        return if (previous == null) {
            if (next == null || next.second != item.second) {
                R.drawable.ic_timeline_target_single
            } else {
                R.drawable.ic_timeline_target_top
            }
        } else if (next == null) {
            if (previous.second != item.second) {
                R.drawable.ic_timeline_target_single
            } else {
                R.drawable.ic_timeline_target_bottom
            }
        } else {
            if (previous.second != item.second) {
                if (next.second == item.second) {
                    R.drawable.ic_timeline_target_top
                } else {
                    R.drawable.ic_timeline_target_single
                }
            } else {
                if (next.second == item.second) {
                    R.drawable.ic_timeline_target_full
                } else {
                    R.drawable.ic_timeline_target_bottom
                }
            }
        }
    }

    private fun nextItem(position: Int): Pair<Franchise, Int>? {
        // Neighbours are looked up in the whole data list, not only the shown rows, so the last
        // shown row can link to a hidden row below it.
        return if (data.size > (position + 1)) {
            data[position + 1]
        } else {
            null
        }
    }

    private fun previousItem(position: Int): Pair<Franchise, Int>? {
        return if (position == 0) {
            null
        } else {
            data[position - 1]
        }
    }

    /**
     * A row that ties with the one above shows no number. For values [10, 10, 7] the texts are
     * "1", null and "3", so the rank after a tie skips ahead to match position + 1.
     */
    private fun sideText(position: Int): String? {
        val item = data[position]
        val previous = previousItem(position)
        val previousSame = previous != null && previous.second == item.second
        return if (previousSame) {
            null
        } else {
            (position + 1).toString()
        }
    }
}

/*
 * Lists company and value pairs in data order, at most maxRows of them, and adds one show-all row
 * when more pairs exist than fit. getItemCount and getItemViewType share the same min(data.size,
 * maxRows) cutoff: positions below it are type 0 stat rows, and the one extra position is the type
 * 1 show-all row. A tap on that row is passed to selector if one is set. With showPosition, each
 * stat row also gets a rank label and a timeline icon that links rows holding equal values.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.company.CompanyStatViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.CenterTextViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemCompanyStatBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemTextCenterBinding

class CompanyStatsAdapter(private val type: UserStatType,
                          var data: List<Pair<Company, Int>>,
                          private val showPosition: Boolean,
                          private val maxRows: Int,
                          val emptyDataText: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional listener; taps on the show-all row do nothing while it is null.
     */
    var selector: CompanyStatSelector? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: RecyclerItemTextCenterBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.recycler_item_text_center, parent, false)
                CenterTextViewHolder(binding)
            }
            else -> {
                val binding: RecyclerItemCompanyStatBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.recycler_item_company_stat, parent, false)
                CompanyStatViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 12 pairs with maxRows 10 give 11 items, the last one being show-all, while 7
        // pairs give 7 items and no show-all row.
        return if (data.size > maxRows) {
            Math.min(data.size, maxRows) + 1
        } else {
            Math.min(data.size, maxRows)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompanyStatViewHolder -> {
                val company = data[position]
                // Only the two rating stat types show the progress bar; for other types it stays
                // INVISIBLE, which keeps its space in the row layout.
                val isRating = type == UserStatType.DEVELOPER_RATINGS || type == UserStatType.PUBLISHER_RATINGS
                holder.binding.apply {
                    titleTextView.text = company.first.name
                    percentageTextView.text = company.second.toString()
                    progressBar.visibility = if (isRating) View.VISIBLE else View.INVISIBLE
                    sideLayout.visibility = if (showPosition) View.VISIBLE else View.GONE
                    if (isRating) {
                        progressBar.progress = company.second.toFloat()
                    }

                    if (showPosition) {
                        sideTextView.text = sideText(position)
                        groupIconImageView.setImageResource(positionImage(position))
                        // showPosition is a val, so every row of this adapter takes the same
                        // branch, and the larger height is never set back.
                        val params = holder.itemView.layoutParams
                        params.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.franchise_stat_large_height)
                        holder.itemView.layoutParams = params
                    }
                }
            }
            is CenterTextViewHolder -> {
                holder.binding.apply {
                    textView.text = root.context.getString(R.string.show_all)
                }
                holder.itemView.setOnClickListener {
                    selector?.showCompanyStat(type)
                }

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the cutoff map to view type 1, which onCreateViewHolder inflates as
        // the centered show-all row.
        return if (position >= Math.min(data.size, maxRows)) {
            return 1
        } else {
            0
        }
    }

    /**
     * Picks a timeline segment by comparing this value with its neighbours. It is full when both
     * neighbours match, top when only the next one matches, bottom when only the previous one
     * matches, and single otherwise. Example: values 9, 7, 7, 7, 5 give single, top, full, bottom,
     * single.
     */
    private fun positionImage(position: Int): Int {
        val item = data[position]
        val next = nextItem(position)
        val previous = previousItem(position)

        return if (previous != null) {
            if (next != null) {
                if (previous.second == item.second) {
                    if (next.second == item.second) {
                        R.drawable.ic_timeline_target_full
                    } else {
                        R.drawable.ic_timeline_target_bottom
                    }
                } else {
                    if (next.second == item.second) {
                        R.drawable.ic_timeline_target_top
                    } else {
                        R.drawable.ic_timeline_target_single
                    }
                }
            } else {
                if (previous.second == item.second) {
                    R.drawable.ic_timeline_target_bottom
                } else {
                    R.drawable.ic_timeline_target_single
                }
            }
        } else {
            if (next != null && next.second == item.second) {
                R.drawable.ic_timeline_target_top
            } else {
                R.drawable.ic_timeline_target_single
            }
        }
    }

    /**
     * Checks against the whole data list rather than maxRows, so the last visible row can still
     * link to a matching row that is hidden past the cutoff.
     */
    private fun nextItem(position: Int): Pair<Company, Int>? {
        return if (data.size > position + 1) {
            data[position + 1]
        } else {
            null
        }
    }

    private fun previousItem(position: Int): Pair<Company, Int>? {
        return if (position == 0) {
            null
        } else {
            data[position - 1]
        }
    }

    /**
     * A row tied with the one above gets no number, so each tie shows only its first rank.
     * Example: values 9, 7, 7, 5 give labels 1, 2, none, 4.
     */
    private fun sideText(position: Int): String? {
        val item = data[position]
        return if (previousItem(position)?.second == item.second) {
            null
        } else {
            (position + 1).toString()
        }
    }
}

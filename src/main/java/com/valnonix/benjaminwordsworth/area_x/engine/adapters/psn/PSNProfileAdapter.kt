/*
 * Drives a RecyclerView that lays out a PSN profile screen from a mixed list in which String
 * entries become section headers and PSNProfileStatType entries become stat rows. getItemViewType
 * maps each entry to an integer from the private ItemViewType enum, onCreateViewHolder turns that
 * integer into a layout and holder, and onBindViewHolder branches on the holder's class and, for
 * holders shared by several stats, on the stat at that position. Every value shown is read from
 * PSNProfileViewModel at bind time, so the items list only fixes the order and kind of rows.
 * updateData swaps the list and rebinds every row.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartYearValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNProfileStatType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNProfileViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.HorizontalListViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProfileDivisionViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProfileLevelViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProfileTrophiesToViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProfileTrophiesViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProfileUsernameViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyProgressStatsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.roundToInt

/**
 * items may be replaced through updateData; viewModel is only read during binding, so it must
 * already hold profile data before rows are bound.
 */
class PSNProfileAdapter(
        var items: List<Any>,
        val viewModel: PSNProfileViewModel
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Integer codes handed from getItemViewType through RecyclerView back into onCreateViewHolder;
     * each value must stay distinct because type() returns the first enum whose value matches.
     */
    private enum class ItemViewType(val value: Int) {
        UNKNOWN(0),
        DIVISION(1),
        LEVEL(2),
        TROPHIES_TO_LEVEL(3),
        TROPHIES_TO_DIV(4),
        HEADER(5),
        SESSIONS(6),
        TROPHY_PROGRESS(7),
        TROPHY_PROGRESS_STATS(8),
        USERNAME(9),
        TROPHIES(10),
        LINE_GRAPH(11),
        ;

        companion object {
            /**
             * Linear scan over the enum, so 11 resolves to LINE_GRAPH while an unmatched code such
             * as 42 resolves to UNKNOWN.
             */
            fun type(value: Int): ItemViewType {
                for(type in values())
                    if(type.value == value)
                        return type
                return UNKNOWN
            }
        }
    }

    /**
     * One formatter instance is shared by every line chart this adapter binds instead of being
     * built on each bind.
     */
    private val yearValueFormatter = LineChartYearValueFormatter()

    override fun getItemCount(): Int = items.size

    /**
     * Branches on the holder's class; the holder branches other than the header cast the item to
     * PSNProfileStatType, which holds because getItemViewType only routes PSNProfileStatType
     * entries to those holder kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only SESSIONS produces a HorizontalListViewHolder, and each bind builds a fresh inner
        // adapter over the current session data.
        if(holder is HorizontalListViewHolder) {
            when(items[position] as PSNProfileStatType) {
                PSNProfileStatType.SESSIONS ->
                    holder.recyclerView.adapter = PSNGameSessionStatsAdapter(viewModel.sessionData())
                PSNProfileStatType.TROPHY_PROGRESS -> {  }
                PSNProfileStatType.RARITY_PROGRESS -> {  }
                PSNProfileStatType.TROPHY_PROGRESS_STATS -> {  }
                PSNProfileStatType.TROPHIES_TO_DIVISION ->  {  }
                PSNProfileStatType.TROPHIES_TO_LEVEL ->  {  }
                PSNProfileStatType.TROPHIES_PER_DATE -> { }
                else -> {  }
            }
        }
        else if(holder is HeaderViewHolder && items[position] is String) {
            val title = items[position] as String
            holder.titleTextView.text = title
            // The font is loaded from the app's assets again on every header bind.
            holder.titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        }
        else if(holder is ProgressBarChartViewHolder) {
            when(items[position] as PSNProfileStatType) {
                PSNProfileStatType.SESSIONS -> { }
                PSNProfileStatType.TROPHY_PROGRESS ->
                    holder.chart.data = viewModel.trophyProgressChartData()
                PSNProfileStatType.RARITY_PROGRESS ->
                    holder.chart.data = viewModel.rarityProgressChartData()
                PSNProfileStatType.TROPHY_PROGRESS_STATS -> { }
                PSNProfileStatType.TROPHIES_TO_DIVISION -> { }
                PSNProfileStatType.TROPHIES_TO_LEVEL -> { }
                PSNProfileStatType.TROPHIES_PER_DATE -> { }
                else -> {  }
            }
        }
        else if(holder is PSNTrophyProgressStatsViewHolder) {
            when(items[position] as PSNProfileStatType) {
                PSNProfileStatType.SESSIONS -> { }
                PSNProfileStatType.TROPHY_PROGRESS -> { }
                PSNProfileStatType.RARITY_PROGRESS -> { }
                PSNProfileStatType.TROPHY_PROGRESS_STATS -> {
                    val total = viewModel.totalPossibleTrophies
                    val earned = viewModel.totalTrophies
                    // Missed is clamped so it cannot go negative when earned exceeds total.
                    val missed = Math.max(total - earned, 0)
                    // Guarding total > 0 avoids 0/0, which yields NaN and makes roundToInt throw.
                    // Example: total 200, earned 37 gives 18.5, which rounds to 19.
                    val percent = if(total > 0) (earned.toFloat() / total.toFloat() * 100f).roundToInt() else 0

                    holder.totalValueTextView.text = total.toString()
                    holder.earnedValueTextView.text = earned.toString()
                    holder.missedValueTextView.text = missed.toString()
                    // The number and the percent sign are passed as two separate arguments to the
                    // percentage format string.
                    holder.percentValueTextView.text = String.format( AppContext.instance.getString(R.string.percentage), percent.toString(), "%" )
                }
                PSNProfileStatType.TROPHIES_TO_DIVISION -> { }
                PSNProfileStatType.TROPHIES_TO_LEVEL -> { }
                PSNProfileStatType.TROPHIES_PER_DATE -> { }
                else -> {  }
            }
        }
        else if(holder is PSNProfileUsernameViewHolder) {
            holder.username.text = viewModel.username
            // The avatar bitmap arrives through a callback and is set on the holder's image view
            // whenever that callback runs.
            viewModel.userCoordinator.avatar(GameServiceType.PSN) { holder.avatar.setImageBitmap(it) }
        }
        else if(holder is PSNProfileTrophiesViewHolder) {
            // The safe calls pass null to setTotals when there is no PSN user or summary.
            holder.setTotals(viewModel.userCoordinator.psnUser?.summary?.totals)
        }
        else if(holder is PSNProfileDivisionViewHolder) {
            // The next division is passed as returned, which may be null (the title code below
            // also allows for a null next division).
            holder.setCurrent( viewModel.trophyDivision, viewModel.trophyDivision.getNextDivision(), viewModel.trophyDivisionProgress() )
        }
        else if(holder is PSNProfileLevelViewHolder) {
            holder.setProgress( viewModel.trophyLevel, viewModel.trophyLevelProgress )
        }
        else if(holder is PSNProfileTrophiesToViewHolder) {
            when(items[position] as PSNProfileStatType) {
                PSNProfileStatType.SESSIONS -> { }
                PSNProfileStatType.TROPHY_PROGRESS -> { }
                PSNProfileStatType.RARITY_PROGRESS -> { }
                PSNProfileStatType.TROPHY_PROGRESS_STATS -> { }
                PSNProfileStatType.TROPHIES_TO_DIVISION -> {
                    // With no next division, the title is formatted with an empty string in place
                    // of its name.
                    holder.title.text = String.format(
                            AppContext.instance.getString(R.string.trophies_to),
                            viewModel.trophyDivision.getNextDivision()?.title ?: ""
                    )
                    holder.setTotals(viewModel.trophiesToDivision( viewModel.trophyDivision.getNextDivision() ))
                }
                PSNProfileStatType.TROPHIES_TO_LEVEL -> {
                    // The target level is the current level plus one; at level 12 both the title
                    // and the totals refer to level 13.
                    holder.title.text = String.format(
                            AppContext.instance.getString(R.string.trophies_to_level),
                            viewModel.trophyLevel + 1
                    )
                    holder.setTotals(viewModel.trophiesToLevel( viewModel.trophyLevel + 1 ))
                }
                PSNProfileStatType.TROPHIES_PER_DATE -> { }
                else -> {  }
            }
        }
        else if(holder is LineChartViewHolder) {
            when(items[position] as PSNProfileStatType) {
                PSNProfileStatType.SESSIONS -> { }
                PSNProfileStatType.TROPHY_PROGRESS -> { }
                PSNProfileStatType.RARITY_PROGRESS -> { }
                PSNProfileStatType.TROPHY_PROGRESS_STATS -> { }
                PSNProfileStatType.TROPHIES_TO_DIVISION -> { }
                PSNProfileStatType.TROPHIES_TO_LEVEL -> { }
                PSNProfileStatType.TROPHIES_PER_DATE -> {
                    // Each data point becomes a float Entry whose x value is the one
                    // yearValueFormatter labels on the x axis.
                    val entries = viewModel.trophiesDatePeriodChartData().map {
                        Entry(it.xValue.toFloat(), it.yValue.toFloat())
                    }

                    val lineDataSet = LineDataSet(entries, "")
                    lineDataSet.circleColor = ContextCompat.getColor(AppContext.instance, R.color.psnLight)
                    lineDataSet.color = ContextCompat.getColor(AppContext.instance, R.color.psnDark)
                    // A single-color list gives every value label on the line the same color.
                    lineDataSet.valueTextColors = listOf( ContextCompat.getColor(AppContext.instance, R.color.psnDark) )
                    lineDataSet.valueTextSize = 12f

                    holder.chart.xAxis.valueFormatter = yearValueFormatter

                    holder.chart.setDrawGridBackground(false)
                    holder.chart.xAxis.setDrawGridLines(false)
                    holder.chart.xAxis.setDrawAxisLine(true)
                    holder.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

                    holder.chart.axisLeft.setDrawGridLines(false)

                    holder.chart.axisRight.isEnabled = false
                    // The mainTextColor theme attribute is resolved to a color resource, falling
                    // back to black_default, and that resource is then turned into a color value.
                    holder.chart.xAxis.textColor = ContextCompat.getColor(AppContext.instance,
                            ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
                    holder.chart.axisLeft.textColor = ContextCompat.getColor(AppContext.instance,
                            ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
                    // Tilts the x-axis labels slightly so long labels overlap less.
                    holder.chart.xAxis.labelRotationAngle = -20f

                    holder.chart.description.isEnabled = false
                    holder.chart.legend.isEnabled = false

                    // The data is replaced and invalidate is called so the chart redraws with the
                    // new data set and styling.
                    holder.chart.data = LineData(listOf(lineDataSet))
                    holder.chart.invalidate()
                }
                else -> {  }
            }
        }
    }

    /**
     * viewType is the integer produced by getItemViewType for some position; it is decoded back to
     * the enum before picking a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = ItemViewType.type(viewType)

        return when(type) {
            ItemViewType.HEADER -> {
                val headerView = parent.inflate(R.layout.recycler_item_header, false)
                HeaderViewHolder(headerView)
            }
            ItemViewType.TROPHIES -> {
                val view = parent.inflate(R.layout.recycler_item_psn_profile_trophies, false)
                PSNProfileTrophiesViewHolder(view)
            }
            ItemViewType.DIVISION -> {
                val view = parent.inflate(R.layout.recycler_item_psn_profile_division, false)
                PSNProfileDivisionViewHolder(view)
            }
            ItemViewType.LEVEL -> {
                val view = parent.inflate(R.layout.recycler_item_psn_profile_level, false)
                PSNProfileLevelViewHolder(view)

            }
            ItemViewType.SESSIONS -> {
                val view = parent.inflate(R.layout.recycler_item_psn_sessions_list, false)
                HorizontalListViewHolder(view, parent.context)
            }
            ItemViewType.TROPHY_PROGRESS -> {
                val view = parent.inflate(R.layout.recycler_item_progress_chart, false)
                ProgressBarChartViewHolder(view)
            }
            ItemViewType.TROPHY_PROGRESS_STATS -> {
                val view = parent.inflate(R.layout.recycler_item_psn_trophy_progress_stats, false)
                PSNTrophyProgressStatsViewHolder(view)
            }
            ItemViewType.USERNAME -> {
                val view = parent.inflate(R.layout.recycler_item_psn_profile_username, false)
                PSNProfileUsernameViewHolder(view)
            }
            // Both stat kinds use the same layout and holder; onBindViewHolder fills the title and
            // totals according to which stat sits at the position.
            ItemViewType.TROPHIES_TO_DIV, ItemViewType.TROPHIES_TO_LEVEL -> {
                val view = parent.inflate(R.layout.recycler_item_trophies_wrap, false)
                PSNProfileTrophiesToViewHolder(view)
            }
            ItemViewType.LINE_GRAPH -> {
                val view = parent.inflate(R.layout.recycler_item_line_chart, false)
                LineChartViewHolder(view)
            }
            else -> {
                val otherView = parent.inflate(R.layout.recycler_item_header, false)
                HeaderViewHolder(otherView)
            }
        }
    }

    /**
     * Strings map to HEADER, each stat maps to its own view type except the two progress stats,
     * which share one; every other entry maps to UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = items[position]) {
            is String ->  ItemViewType.HEADER.value
            is PSNProfileStatType -> when(item) {
                PSNProfileStatType.USERNAME -> ItemViewType.USERNAME.value
                PSNProfileStatType.TROPHIES -> ItemViewType.TROPHIES.value
                PSNProfileStatType.DIVISION -> ItemViewType.DIVISION.value
                PSNProfileStatType.LEVEL -> ItemViewType.LEVEL.value
                PSNProfileStatType.SESSIONS -> ItemViewType.SESSIONS.value
                PSNProfileStatType.RARITY_PROGRESS,
                PSNProfileStatType.TROPHY_PROGRESS -> ItemViewType.TROPHY_PROGRESS.value
                PSNProfileStatType.TROPHY_PROGRESS_STATS -> ItemViewType.TROPHY_PROGRESS_STATS.value
                PSNProfileStatType.TROPHIES_TO_DIVISION -> ItemViewType.TROPHIES_TO_DIV.value
                PSNProfileStatType.TROPHIES_TO_LEVEL -> ItemViewType.TROPHIES_TO_LEVEL.value
                PSNProfileStatType.TROPHIES_PER_DATE -> ItemViewType.LINE_GRAPH.value
                else -> ItemViewType.UNKNOWN.value
            }
            else -> ItemViewType.UNKNOWN.value
        }
    }

    /**
     * notifyDataSetChanged rebinds every row with no diffing, and rebinding is the only point at
     * which changes in the view model reach the screen.
     */
    fun updateData(data: List<Any>) {
        this.items = data
        notifyDataSetChanged()
    }
}

/*
 * Shows a user's game statistics as a RecyclerView list of sections, where each section is either
 * a header or one stat drawn as a totals card, a chart or a nested list. getItemViewType turns
 * each section's stat type into its int value, onCreateViewHolder turns that int back into a
 * UserStatType to pick a layout, and onBindViewHolder fills the holder from a precomputed value in
 * cachedValues keyed by the same type. Nothing is shown until updateValues supplies both the
 * sections and their values. The franchise and company selectors are handed to the nested list
 * adapters when those rows are bound.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.BarChartData
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartYearValueFormatter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.CompanyStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats.FranchiseStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchisesTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserCollectionStatTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserRatingsStatTotals
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStat
import com.valnonix.benjaminwordsworth.area_x.models.user.stats.UserStatSection
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.ListViewViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats.BarChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats.CollectionStatsTotalsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats.FranchiseStatsTotalsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats.PieChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats.RatingStatsTotalsViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemListViewBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemStatsTotalsBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight

import kotlin.math.max

class UserGameStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * One entry per row, indexed directly by adapter position in both getItemViewType and
     * onBindViewHolder.
     */
    private var stats: List<UserStatSection> = listOf()
    /**
     * The value type depends on the stat type: totals models, PieData, LineData, BarChartData,
     * FranchisesTotals or a whole nested adapter. Each bind branch casts with as?, so a value of
     * the wrong type is treated the same as a missing one.
     */
    private var cachedValues: Map<UserStatType, Any> = mapOf()

    /**
     * Read only while a list row is bound, so setting it after binding reaches only rows bound
     * later.
     */
    var franchiseSelector: FranchiseStatSelector? = null
    var companySelector: CompanyStatSelector? = null

    /**
     * A single formatter instance is shared by both axes of every line chart this adapter binds.
     */
    private val intValueFormatter = LineChartYearValueFormatter()

    /**
     * Both fields are replaced together before notifyDataSetChanged, so each row is rebound
     * against the new values; there is no diffing.
     */
    fun updateValues(
        stats: List<UserStatSection>,
        values: Map<UserStatType, Any>
    )
    {
        this.stats = stats
        this.cachedValues = values

        notifyDataSetChanged()
    }

    /**
     * viewType is the int from getItemViewType. Stat types that share a layout share a holder
     * class, and onBindViewHolder then tells them apart by looking up the stat itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val type: UserStatType? = UserStatType.type(viewType)

        return when(type)
        {
            UserStatType.COLLECTION_TOTALS ->
            {
                val binding = parent.inflate(R.layout.recycler_item_collection_stats_totals, false)
                CollectionStatsTotalsViewHolder(
                    binding
                )
            }
            UserStatType.COLLECTION_YEAR_TOTALS,
            UserStatType.COMPLETED_GAMES_YEAR_TOTALS,
            UserStatType.AVERAGE_RATING_PER_YEAR,
            UserStatType.HIGHEST_RATING_PER_YEAR ->
            {
                val binding = parent.inflate(R.layout.recycler_item_line_chart, false)
                LineChartViewHolder(
                    binding
                )
            }
            UserStatType.COLLECTION_PLATFORM_TOTALS,
            UserStatType.COMPLETED_GAMES_PLATFORM_TOTALS,
            UserStatType.COLLECTION_PLATFORM_PUBLISHER_TOTALS,
            UserStatType.COMPLETED_GAMES_PLATFORM_PUBLISHER_TOTALS ->
            {
                val binding = parent.inflate(R.layout.recycler_item_pie_chart, false)
                PieChartViewHolder(
                    binding
                )
            }
            UserStatType.RATING_TOTALS ->
            {
                val binding = parent.inflate(R.layout.recycler_item_ratings_totals, false)
                RatingStatsTotalsViewHolder(
                    binding
                )
            }
            UserStatType.AVERAGE_PLATFORM_RATING,
            UserStatType.HIGHEST_PLATFORM_RATING,
            UserStatType.AVERAGE_CONSOLE_MAKER_RATING ->
            {
                val binding = parent.inflate(R.layout.recycler_item_bar_chart, false)
                BarChartViewHolder(
                    binding
                )
            }
            UserStatType.FRANCHISE_TOTALS ->
            {
                // This branch and the list-view branch inflate through DataBindingUtil to get
                // typed binding classes. The parent is passed with attachToRoot false so layout
                // params come from the RecyclerView without adding the view twice.
                val binding: RecyclerItemStatsTotalsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.recycler_item_stats_totals, parent, false)
                FranchiseStatsTotalsViewHolder(binding)
            }
            UserStatType.FRANCHISE_COLLECTION,
            UserStatType.FRANCHISE_RATINGS,
            UserStatType.FRANCHISE_COMPLETED,
            UserStatType.FRANCHISE_GOTYS,
            UserStatType.DEVELOPER_COLLECTION,
            UserStatType.PUBLISHER_COLLECTION,
            UserStatType.DEVELOPER_COMPLETED,
            UserStatType.PUBLISHER_COMPLETED,
            UserStatType.DEVELOPER_RATINGS,
            UserStatType.PUBLISHER_RATINGS ->
            {
                val binding: RecyclerItemListViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.recycler_item_list_view, parent, false)
                ListViewViewHolder(binding)
            }
            else ->
            {
                // Any type not listed above falls back to the header layout, including a null from
                // UserStatType.type.
                val binding = parent.inflate(R.layout.recycler_item_header, false)
                HeaderViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * Branches are tried in order and the first holder-class match wins. Every non-header branch
     * also needs a non-null stat, so a section without a stat binds nothing unless its holder is a
     * header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val usersStatSection: UserStatSection = stats[position]
        val userStat: UserStat? = usersStatSection.stat
        val stat: UserStatType? = userStat?.stat

        when
        {
            holder is HeaderViewHolder ->
            {
                // A header row takes its text from the section, not from cachedValues.
                holder.titleTextView.text = usersStatSection.header
            }
            holder is CollectionStatsTotalsViewHolder && stat != null ->
            {
                // A missing or mistyped totals object is not skipped; each field goes through
                // orZero, so the card is still bound with fallback numbers.
                val totals: UserCollectionStatTotals? = cachedValues[stat] as? UserCollectionStatTotals
                val collectionTotal: Int = totals?.collectionTotal.orZero()
                val completedGames: Int = totals?.completedTotal.orZero()
                val percentageCompleted: Float = totals?.percentage.orZero()

                holder.setCollection(collectionTotal, completedGames, percentageCompleted)
            }
            holder is RatingStatsTotalsViewHolder && stat != null ->
            {
                val totals: UserRatingsStatTotals? = cachedValues[stat] as? UserRatingsStatTotals
                val ratingsTotal: Int = totals?.total.orZero()
                val ratingsAverage: Float = totals?.average.orZero()
                val ratingsHighest: Int = totals?.highest.orZero()
                val ratingsLowest: Int = totals?.lowest.orZero()

                holder.setTotal(ratingsTotal, ratingsAverage, ratingsHighest, ratingsLowest)
            }
            holder is PieChartViewHolder && stat != null ->
            {
                // With no PieData cached, the branch does nothing and the recycled chart keeps
                // whatever it showed before.
                val data: PieData? = cachedValues[stat] as? PieData
                data?.let {
                    holder.pieChart.legend.isEnabled = false
                    holder.pieChart.data = it
                    // An empty highlight array clears any slice selection carried over from a
                    // previous binding of this recycled view.
                    holder.pieChart.highlightValues(emptyArray<Highlight>())
                    holder.pieChart.invalidate()
                }
            }
            holder is LineChartViewHolder && stat != null ->
            {
                val data: LineData? = cachedValues[stat] as? LineData
                data?.let {
                    // All axis styling is reapplied on every bind because a recycled chart may
                    // have been set up for another line stat.
                    holder.chart.xAxis?.valueFormatter = intValueFormatter
                    holder.chart.axisLeft?.valueFormatter = intValueFormatter
                    holder.chart.setDrawGridBackground(false)
                    holder.chart.xAxis?.setDrawGridLines(false)
                    holder.chart.xAxis?.setDrawAxisLine(true)
                    holder.chart.xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
                    holder.chart.axisLeft?.setDrawGridLines(false)
                    holder.chart.axisRight?.isEnabled = false
                    // The label colour comes from the theme's mainTextColor attribute, with
                    // black_default used when it cannot be resolved, read through the application
                    // context.
                    holder.chart.xAxis?.setTextColor(ContextCompat.getColor(AppContext.instance,
                        ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                    holder.chart.axisLeft?.setTextColor(ContextCompat.getColor(AppContext.instance,
                        ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
                    holder.chart.xAxis?.setLabelRotationAngle(-20f)
                    holder.chart.description?.isEnabled = false
                    holder.chart.legend?.isEnabled = false
                    // Data is assigned after styling, and invalidate forces the chart to redraw
                    // with both.
                    holder.chart.data = it
                    holder.chart.invalidate()
                }
            }
            holder is BarChartViewHolder && stat != null ->
            {
                // BarChartData bundles the chart data with an optional x-axis formatter. When the
                // formatter is null, the axis keeps whatever formatter it already had.
                val barChartData: BarChartData? = cachedValues[stat] as? BarChartData
                barChartData?.let {
                    holder.chart.data = it.data
                    it.xValueFormatter?.let { formatter ->
                        holder.chart.xAxis.valueFormatter = formatter
                    }
                    // Zoom in horizontally in proportion to the number of bars
                    val entries: Int = it.data.dataSets.firstOrNull()?.entryCount.orZero()
                    // Only the first data set's entry count is used. Ten bars give 0.10 × 10 + 0.5
                    // = 1.5, a 1.5× zoom. Three bars give 0.8, which the max below raises to 1,
                    // meaning no zoom.
                    val scaleFactor = 0.10f * entries.toFloat() + 0.5f
                    // The chart's zoom is relative to its current state. Resetting the view scale
                    // and calling fitScreen first keeps zooms from compounding each time a
                    // recycled holder is rebound.
                    holder.chart.scaleX = 1f
                    holder.chart.scaleY = 1f
                    holder.chart.fitScreen()
                    // The zoom is anchored at pixel (0, 0), so the first bars stay in view and the
                    // rest scroll off to the right.
                    holder.chart.zoom(max(scaleFactor, 1f), 1f, 0f, 0f)
                }
            }
            holder is FranchiseStatsTotalsViewHolder && stat != null ->
            {
                // Only the three count fields are written; if no FranchisesTotals is cached, the
                // text views keep their previous contents.
                val data: FranchisesTotals? = cachedValues[stat] as? FranchisesTotals
                data?.let {
                    holder.binding.franchisesTotal.text = it.totalFranchises.toString()
                    holder.binding.gamesTotal.text = it.totalGames.toString()
                    holder.binding.gamesNotTotal.text = it.totalGamesNotInFranchises.toString()
                }
            }
            holder is ListViewViewHolder && stat != null ->
            {
                // Here the cached value is a nested adapter object rather than data. The same
                // instance is reattached to whichever holder binds this stat, and any other value
                // type is ignored.
                cachedValues[stat]?.let {
                    when (it)
                    {
                        is FranchiseStatsAdapter ->
                        {
                            val recyclerView: RecyclerView = holder.binding.recyclerView
                            recyclerView.adapter = it
                            // Only the franchise adapter is given the inner RecyclerView as well
                            // as being set as its adapter.
                            it.franchiseImageRecyclerView = holder.binding.recyclerView
                            it.selector = franchiseSelector

                            // Either the list or the empty message is visible, never both. The
                            // empty text comes from the nested adapter, so each stat can word its
                            // own message.
                            if(it.data.isEmpty())
                            {
                                holder.binding.recyclerView.visibility = View.GONE
                                holder.binding.emptyTextView.visibility = View.VISIBLE
                                holder.binding.emptyTextView.text = it.emptyDataText
                            } else
                            {
                                holder.binding.recyclerView.visibility = View.VISIBLE
                                holder.binding.emptyTextView.visibility = View.GONE
                            }
                        }
                        is CompanyStatsAdapter ->
                        {
                            val recyclerView: RecyclerView = holder.binding.recyclerView
                            recyclerView.adapter = it
                            // The company adapter receives companySelector, the counterpart to
                            // franchiseSelector above.
                            it.selector = companySelector

                            // Same empty-state toggle as in the franchise branch, driven by the
                            // company adapter's own data and empty text.
                            if(it.data.isEmpty())
                            {
                                holder.binding.recyclerView.visibility = View.GONE
                                holder.binding.emptyTextView.visibility = View.VISIBLE
                                holder.binding.emptyTextView.text = it.emptyDataText
                            } else
                            {
                                holder.binding.recyclerView.visibility = View.VISIBLE
                                holder.binding.emptyTextView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int
    {
        // One row per section; headers and stats are counted alike.
        return stats.count()
    }

    override fun getItemViewType(position: Int): Int
    {
        // Reads the same section that onBindViewHolder will later bind at this position.
        val userStat: UserStat? = stats[position].stat
        val stat: UserStatType? = userStat?.stat

        // A section without a stat reports 0. That only becomes a header row if
        // UserStatType.type(0) matches none of the listed types in onCreateViewHolder.
        return stat?.value ?: 0
    }
}

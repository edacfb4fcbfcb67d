/*
 * Renders one Xbox game's achievements screen in a RecyclerView from a mixed list whose rows are
 * told apart only by the runtime type of each element. getItemViewType maps each element to an
 * ItemViewType code, onCreateViewHolder turns that code into a layout and holder, and
 * onBindViewHolder pairs holder class with element type to fill the row. Images, chart data,
 * per-achievement progress and special achievements are pulled from viewModel at bind time, and
 * taps are forwarded to selector. updateData swaps the list and rebinds every row; while viewModel
 * is null, the rows that read from it show empty charts, zero progress or no image.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartDateValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartDoubleViewHolder
import com.valnonix.benjaminwordsworth.area_x.constants.DateConstants
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLGameStatType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLAchievementSelector
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGameAchievementsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.DoublePagerViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.HorizontalListViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProgressDurationValuesViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XBLAchievementProgressViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XBLGameStatViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XBLProgressViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XboxLiveAchievementViewHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.text.SimpleDateFormat

/**
 * items is read by position in all three RecyclerView callbacks, so it must only be replaced
 * through updateData, which notifies the view; game decides between the narrow and wide
 * achievement layouts.
 */
class XBLGameAchievementsAdapter(
    var items: List<Any>,
    var game: XBLGame
): XBNBaseAchievementAdapter<RecyclerView.ViewHolder>() {

    /**
     * Codes passed between getItemViewType and onCreateViewHolder; the Int value, not the ordinal,
     * is what RecyclerView sees, so values must stay unique.
     */
    private enum class ItemViewType(val value: Int) {

        UNKNOWN(0),
        ACHIEVEMENT(1),
        ACHIEVEMENT_WIDE(2),
        SWITCHER(3),
        PROGRESS(4),
        RARITY(5),
        SPECIAL_ACHIEVEMENTS(6),
        NEARLY_ACHIEVEMENT(7),
        STAT(8),
        PROGRESS_DURATION(9),
        PROGRESS_DURATION_STATS(10),
        HEADER(11);

        companion object {

            // Unmatched values fall back to UNKNOWN
            fun type(value: Int): ItemViewType = values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /**
     * Both are nullable and optional; every use goes through a safe call, so a missing listener
     * just drops taps.
     */
    var viewModel: XboxLiveGameAchievementsViewModel? = null
    var selector: XBLGameAchievementsAdapterListener? = null
    /**
     * Built once per adapter, so the date pattern follows the locale at construction, not at bind
     * time.
     */
    private val progressDurationFormatter: LineChartDateValueFormatter = LineChartDateValueFormatter(SimpleDateFormat(DateConstants.localisedDateFormatDDMMYY()))

    /**
     * Adds page switching to the achievement selection callbacks for the two-page switcher row.
     */
    interface XBLGameAchievementsAdapterListener : XBLAchievementSelector {

        fun pageSelected(page: Int)
    }

    /**
     * Branches are tested in order and each needs both the holder class and the element type to
     * match; a row whose element does not fit its holder is left unbound and keeps whatever a
     * recycled holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        if (holder is XboxLiveAchievementViewHolder && item is XboxAchievement) {

            // The position is passed along with the achievement, so the cover lookup may depend on
            // where the row sits.
            val imageForCover = viewModel?.achievementCover(item, position)
            holder.imageView.setImageBitmap(imageForCover)
            val unlockedDateForAchievement = unlockedDate(item)
            holder.setAchievement(item, !item.unlocked, null, unlockedDateForAchievement)
            holder.itemView.setOnClickListener { selector?.xboxAchievementSelected(item) }

        } else if (holder is DoublePagerViewHolder && item is Int) {

            // An Int element is the currently active page; the left half reports page 0 and the
            // right half page 1.
            holder.setActivePosition(item)
            holder.leftLayout.setOnClickListener { selector?.pageSelected(0) }
            holder.rightLayout.setOnClickListener { selector?.pageSelected(1) }

        } else if (holder is HeaderViewHolder && item is String) {

            holder.titleTextView.text = item
            holder.titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,"Montserrat-SemiBold.ttf")

        } else if (holder is XBLProgressViewHolder && item is XBLProgressStat) {

            // Worked example: 30 earned and 10 missed give total 40, ratio 0.75 and bar value 75.
            // With both zero the division yields NaN, which Kotlin's toInt turns into 0.
            val total: Int = item.earned + item.missed
            val progress: Float = item.earned.toFloat() / total
            holder.setProgress((progress * 100F).toInt())
            holder.topValue.text = item.earned.toString()
            holder.centerValue.text = item.missed.toString()
            holder.bottomValue.text = total.toString()
            holder.icon.setImageResource(item.icon)

        } else if (holder is ProgressBarChartDoubleViewHolder) {

            holder.chart.setBarBackground(R.drawable.bg_xbl_progress_bar)
            holder.chart.setData(viewModel?.rarityChartData() ?: emptyList())

        } else if (holder is XBLAchievementProgressViewHolder && item is XBLCloseAchievement) {

            holder.titleTextView.text = item.achievement.achievementName
            holder.valueTextView.text = item.achievement.lockedDescription
            // Progress is truncated to an Int and falls back to 0 when there is no view model or
            // no value.
            holder.setProgress(viewModel?.userProgressForAchievement(item.achievement)?.toInt() ?: 0)
            holder.imageId = item.achievement.id.toString() ?: ""
            holder.setImage(viewModel?.achievementCover(item.achievement, position))
            holder.itemView.setOnClickListener { selector?.xboxAchievementSelected(item.achievement) }

        } else if (holder is HorizontalListViewHolder) {

            val specialTrophies = viewModel?.specialAchievements() ?: emptyList()
            val adapter = XBLGameSpecialAchievementsAdapter(specialTrophies, viewModel, selector)
            holder.recyclerView.adapter = adapter

        } else if (holder is LineChartViewHolder) {
            val progressData = viewModel?.progressDurationChartData()
            val dataSet = LineDataSet(progressData?.map { Entry(it.xValue.toFloat(), it.yValue.toFloat()) } ?: emptyList(), "")
            dataSet.circleColor = ContextCompat.getColor(AppContext.instance, R.color.xboxLiveLight)
            dataSet.color = ContextCompat.getColor(AppContext.instance, R.color.xboxLiveDark)
            // X values are formatted as localised dates by the shared formatter, and the labels
            // are tilted by 20 degrees counter-clockwise.
            holder.chart.xAxis.valueFormatter = progressDurationFormatter
            holder.chart.setDrawGridBackground(false)
            holder.chart.xAxis.setDrawGridLines(false)
            holder.chart.xAxis.setDrawAxisLine(true)
            holder.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            holder.chart.axisLeft.setDrawGridLines(false)
            holder.chart.axisRight.isEnabled = false
            // The theme attribute is resolved to a color resource with black_default as fallback,
            // then converted to a color for both visible axes.
            holder.chart.xAxis.textColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(
                R.attr.mainTextColor,
                AppContext.instance, R.color.black_default
            ))
            holder.chart.axisLeft.textColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(
                R.attr.mainTextColor,
                AppContext.instance, R.color.black_default
            ))
            holder.chart.xAxis.labelRotationAngle = -20F
            holder.chart.description.isEnabled = false
            holder.chart.legend.isEnabled = false
            holder.chart.data = LineData(listOf(dataSet))
            // The chart does not redraw on its own after new data is assigned, so it is
            // invalidated explicitly.
            holder.chart.invalidate()

        } else if (holder is PSNProgressDurationValuesViewHolder && item is XBLProgressDurationStats) {

            holder.firstValueTextView.text = item.first
            holder.lastValueTextView.text = item.last
            holder.durationValueTextView.text = item.duration

        } else if (holder is XBLGameStatViewHolder && item is XBLStat) {

            holder.title.text = item.title
            holder.value.text = item.value

        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * UNKNOWN and any unmatched code fall to the else branch, which builds the same narrow
     * achievement row as ACHIEVEMENT.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val type = ItemViewType.type(viewType)

        val view = when (type) {
            ItemViewType.ACHIEVEMENT -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_xbox_achievement, false)
                XboxLiveAchievementViewHolder(viewForRow)
            }
            ItemViewType.ACHIEVEMENT_WIDE -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_xbox_achievement_wide, false)
                XboxLiveAchievementViewHolder(viewForRow)
            }
            ItemViewType.SWITCHER -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_page_double, false)
                DoublePagerViewHolder(viewForRow)
            }
            ItemViewType.HEADER -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_header, false)
                HeaderViewHolder(viewForRow)
            }
            ItemViewType.PROGRESS -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_xbl_progress, false)
                XBLProgressViewHolder(viewForRow)
            }
            ItemViewType.RARITY -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_progress_chart_double, false)
                ProgressBarChartDoubleViewHolder(viewForRow)
            }
            ItemViewType.NEARLY_ACHIEVEMENT -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_xbl_achievement_progress, false)
                XBLAchievementProgressViewHolder(viewForRow)
            }
            ItemViewType.SPECIAL_ACHIEVEMENTS -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_psn_special_trophies_list, false)
                // Unlike the other holders, this one also receives the parent's context.
                HorizontalListViewHolder(viewForRow, parent.context)
            }
            ItemViewType.PROGRESS_DURATION -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_line_chart, false)
                LineChartViewHolder(viewForRow)
            }
            ItemViewType.PROGRESS_DURATION_STATS -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_psn_progress_duration_values, false)
                PSNProgressDurationValuesViewHolder(viewForRow)
            }
            ItemViewType.STAT -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_xbl_stat, false)
                XBLGameStatViewHolder(viewForRow)
            }
            else -> {
                val viewForRow = parent.inflate(R.layout.recycler_item_xbox_achievement, false)
                XboxLiveAchievementViewHolder(viewForRow)
            }
        }

        return view
    }

    /**
     * The type checks mirror the bind branches; an element matching none of them is treated as a
     * narrow achievement, which then gets an achievement holder that binds nothing for it.
     */
    override fun getItemViewType(position: Int): Int {

        val item: Any? = items[position]

        val value = if (item is XboxAchievement) {
            // 360 titles get the narrow layout, every other game the wide one.
            if (game.is360Game()) ItemViewType.ACHIEVEMENT.value else ItemViewType.ACHIEVEMENT_WIDE.value
        } else if (item is Int) {
            ItemViewType.SWITCHER.value
        } else if (item is String) {
            ItemViewType.HEADER.value
        } else if (item is XBLProgressStat) {
            ItemViewType.PROGRESS.value
        } else if (item is XBLGameStatType) {
            // Each stat kind maps to its own chart or list row, and the element itself carries no
            // data for these rows.
            when (item) {
                XBLGameStatType.RARITY -> ItemViewType.RARITY.value
                XBLGameStatType.SPECIAL_ACHIEVEMENTS -> ItemViewType.SPECIAL_ACHIEVEMENTS.value
                XBLGameStatType.PROGRESS_DURATION -> ItemViewType.PROGRESS_DURATION.value
            }
        } else if (item is XBLCloseAchievement) {
            ItemViewType.NEARLY_ACHIEVEMENT.value
        } else if (item is XBLProgressDurationStats) {
            ItemViewType.PROGRESS_DURATION_STATS.value
        } else if (item is XBLStat) {
            ItemViewType.STAT.value
        } else {
            ItemViewType.ACHIEVEMENT.value
        }

        return value
    }

    /**
     * The date flag is set before the refresh so that the full rebind triggered by
     * notifyDataSetChanged already uses it when building unlocked dates.
     */
    fun updateData(data: List<Any>, displayDates: Boolean) {
        this.displayUnlockedDates = displayDates
        this.items = data
        notifyDataSetChanged()
    }
}

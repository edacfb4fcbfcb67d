/*
 * Drives a RecyclerView whose item list mixes several kinds of entry: trophies, trophy groups, a
 * page-switcher Int at position 0, header strings, links, and PSNGameStatType markers that stand
 * for chart or stat sections. getItemViewType maps each item's runtime type, or its stat type
 * value, to an ItemViewType code. onCreateViewHolder inflates the holder for that code, and
 * onBindViewHolder dispatches on the holder's class. For most sections, the data shown is pulled
 * from the view model rather than from the item itself. User actions go out through the optional
 * listener, and updateData swaps the list and rebinds every row.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartDateValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.constants.DateConstants
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameStatType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.orFalse
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.Link
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGameTrophiesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.HorizontalListViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.LinkViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.TriplePagerViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProgressDurationValuesViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyDetailViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyGroupViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyProgressStatsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPsnTrophyDetailBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * items is indexed by position in both getItemViewType and onBindViewHolder, so it must always be
 * the list RecyclerView was last notified about; replace it through updateData rather than
 * assigning it directly.
 */
class PSNGameStatsAdapter(
    var items: List<Any>,
    val viewModel: PSNGameTrophiesViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes travel through RecyclerView as plain Int view types, so each value must stay
     * unique, because type() returns the first entry whose value matches.
     */
    private enum class ItemViewType(val value: Int) {
        UNKNOWN(0),
        TROPHY(1),
        TROPHY_GROUP(2),
        SWITCHER(3),
        HEADER(4),
        SESSIONS(5),
        SPECIAL_TROPHIES(6),
        TROPHY_PROGRESS(7),
        TROPHY_PROGRESS_STATS(8),
        RARITY_PROGRESS(9),
        PROGRESS_DURATION(10),
        PROGRESS_DURATION_VALUES(11),
        LINK(12);

        companion object {
            /**
             * Reverse lookup from a view-type Int back to the enum; any code with no match, for
             * example 13, comes back as UNKNOWN rather than throwing.
             */
            fun type(value: Int): ItemViewType =
                values().firstOrNull { it.value == value } ?: UNKNOWN // fallback
        }
    }

    /**
     * Optional; while it is null, clicks do nothing and hidden trophies are treated as revealed,
     * because the null-safe call chain then compares null with true.
     */
    var listener: PSNGameStatsAdapterListener? = null

    /**
     * Created once per adapter with the localised dd/mm/yy pattern read at construction, and
     * shared by every line chart this adapter binds.
     */
    private val progressDurationFormatter =
        LineChartDateValueFormatter(
            SimpleDateFormat(DateConstants.localisedDateFormatDDMMYY())
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ItemViewType.type(viewType)) {
            // UNKNOWN falls back to the same trophy holder, which is built from the generated view
            // binding rather than parent.inflate.
            ItemViewType.TROPHY, ItemViewType.UNKNOWN -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerItemPsnTrophyDetailBinding.inflate(layoutInflater, parent, false)
                PSNTrophyDetailViewHolder(binding)
            }

            ItemViewType.TROPHY_GROUP -> {
                val view = parent.inflate(R.layout.recycler_item_psn_trophy_group, false)
                PSNTrophyGroupViewHolder(view)
            }


            ItemViewType.SWITCHER -> {
                val view = parent.inflate(R.layout.recycler_item_page_triple, false)
                TriplePagerViewHolder(view)
            }

            ItemViewType.HEADER -> {
                val view = parent.inflate(R.layout.recycler_item_header, false)
                HeaderViewHolder(view)
            }

            // Sessions and special trophies share HorizontalListViewHolder with different layouts;
            // onBindViewHolder tells them apart by the PSNGameStatType item, not by the holder
            // class.
            ItemViewType.SESSIONS -> {
                val view = parent.inflate(R.layout.recycler_item_psn_sessions_list, false)
                HorizontalListViewHolder(view, parent.context)
            }

            ItemViewType.SPECIAL_TROPHIES -> {
                val view = parent.inflate(R.layout.recycler_item_psn_special_trophies_list, false)
                HorizontalListViewHolder(view, parent.context)
            }

            // Both progress charts share one holder, and binding picks the chart data by the
            // item's stat type.
            ItemViewType.TROPHY_PROGRESS,
            ItemViewType.RARITY_PROGRESS -> {
                val view = parent.inflate(R.layout.recycler_item_progress_chart, false)
                ProgressBarChartViewHolder(view)
            }

            ItemViewType.TROPHY_PROGRESS_STATS -> {
                val view = parent.inflate(R.layout.recycler_item_psn_trophy_progress_stats, false)
                PSNTrophyProgressStatsViewHolder(view)
            }

            ItemViewType.PROGRESS_DURATION -> {
                val view = parent.inflate(R.layout.recycler_item_line_chart, false)
                LineChartViewHolder(view)
            }

            ItemViewType.PROGRESS_DURATION_VALUES -> {
                val view = parent.inflate(R.layout.recycler_item_psn_progress_duration_values, false)
                PSNProgressDurationValuesViewHolder(view)
            }

            ItemViewType.LINK -> {
                val view = parent.inflate(R.layout.recycler_item_link, false)
                LinkViewHolder(view)
            }
        }
    }

    /**
     * Each branch casts items[position] to the type that getItemViewType matched for that
     * position, so the two methods must stay in step or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PSNTrophyDetailViewHolder) {
            val trophy = items[position] as PSNGameTrophy
            val userHasEarnedTrophy = viewModel.hasUserEarnedTrophy(trophy)
            val earnedRate = viewModel.earnedRate(trophy.trophyId)
            // A trophy counts as unlocked when the user earned it, or when the user does not own
            // the game, so non-owners see every trophy open; for example, a trophy that is not
            // earned in a game that is not owned gives unlocked = true.
            val unlocked = userHasEarnedTrophy || viewModel.userOwnsGame.not()

            // Without game data or a user entry for this trophy, progress falls back to 0 and
            // progress stats to false through orZero and orFalse.
            val userTrophy = viewModel.gameData?.data?.userTrophy(trophy.trophyId)
            val progressPercentage = userTrophy?.progressPercentage.orZero()
            holder.setTrophyDetail(trophy, unlocked, earnedRate, progressPercentage.toInt(), userTrophy?.hasProgressStats.orFalse())

            // Image
            if(userHasEarnedTrophy.not() && viewModel.userOwnsGame) {
                holder.imageView.setImageResource(R.drawable.psn_trophy_locked)
            }
            else {
                val image = viewModel.trophyCover(trophy, position)
                holder.imageView.setImageBitmap(image)
            }


            // A trophy is hidden only when it is flagged hidden and the listener reports it as not
            // yet revealed; the listener is queried on every bind of a hidden trophy.
            val hidden =
                if(trophy.hidden) {
                    listener?.hasTrophyBeenRevealed(trophy.trophyId)?.not() == true
                }
                else {
                    false
                }

            // An earned trophy is never hidden, even when it is flagged hidden and not revealed.
            holder.setHidden(hidden && userHasEarnedTrophy.not())

            // The listener is read when the click happens, so a listener set after binding still
            // receives it.
            holder.binding.backgroundView.setOnClickListener {
                listener?.displayTrophy(trophy)
            }
        }
        else if(holder is PSNTrophyGroupViewHolder) {
            // The group comes from the view model by adapter position, not from items, so the view
            // model's indexing must line up with this list; a null groupId is looked up as an
            // empty string.
            val group = viewModel.trophyGroup(position)
            val userProgress = viewModel.userProgressForGroup(group.groupId ?: "")
            holder.setTrophyGroup(group, userProgress)

            val image = viewModel.groupCover(group, position)
            holder.imageView.setImageBitmap(image)
        }
        else if(holder is TriplePagerViewHolder) {
            // The switcher's item is the Int index of the page shown as active.
            val activePosition = items[position] as Int
            holder.setActivePosition(activePosition)

            // Left, centre and right always report the fixed page indices 0, 1 and 2.
            holder.getLeftLayout().setOnClickListener {
                listener?.pageSelected(0)
            }

            holder.getCenterLayout().setOnClickListener {
                listener?.pageSelected(1)
            }

            holder.getRightLayout().setOnClickListener {
                listener?.pageSelected(2)
            }
        }
        else if(holder is HeaderViewHolder) {
            val string = items[position] as String
            holder.titleTextView.text = string
            // The font is loaded from the app assets again on every bind of a header.
            holder.titleTextView.typeface = Typeface.createFromAsset(
                AppContext.instance.assets,
                "Montserrat-SemiBold.ttf"
            )
        }
        else if(holder is HorizontalListViewHolder) {
            // A new child adapter is built on every bind, so the horizontal list always reflects
            // the view model's current data.
            val item = items[position] as PSNGameStatType
            if(item == PSNGameStatType.SESSIONS) {
                holder.recyclerView.adapter = PSNGameSessionStatsAdapter(viewModel.sessionData())
            }
            else if(item == PSNGameStatType.SPECIAL_TROPHIES) {
                holder.recyclerView.adapter = PSNGameSpecialTrophiesAdapter(viewModel.specialTrophies(), viewModel)
            }
        }
        else if(holder is ProgressBarChartViewHolder) {
            val item = items[position] as PSNGameStatType
            if(item == PSNGameStatType.TROPHY_PROGRESS) {
                holder.chart.setData(viewModel.trophyProgressChartData())
            }
            else if(item == PSNGameStatType.RARITY_PROGRESS) {
                holder.chart.setData(viewModel.rarityProgressChartData())
            }
        }
        else if(holder is PSNTrophyProgressStatsViewHolder) {
            val item = items[position] as PSNGameStatType
            if(item == PSNGameStatType.TROPHY_PROGRESS_STATS) {
                // Missing game data or user progress counts as 0.
                val totalTrophies = viewModel.gameData?.totalTrophiesForGame() ?: 0

                val totalEarnedTrophies = viewModel.game.userProgress?.totalEarned ?: 0
                // The missed count is clamped at 0 when the earned count exceeds the total.
                val totalMissedTrophies = max(totalTrophies - totalEarnedTrophies, 0)
                // The zero check guards the division; for example, 7 earned of 9 gives 77.78,
                // which rounds to 78.
                val totalPercent =
                    if(totalTrophies > 0) {
                        ((totalEarnedTrophies.toFloat() / totalTrophies) * 100).roundToInt()
                    }
                    else {
                        0
                    }

                holder.totalValueTextView.text = totalTrophies.toString()
                holder.earnedValueTextView.text = totalEarnedTrophies.toString()
                holder.missedValueTextView.text = totalMissedTrophies.toString()
                // The percentage resource is formatted with two arguments: the number as text and
                // a literal percent sign.
                holder.percentValueTextView.text =
                    String.format(
                        AppContext.instance.getString(R.string.percentage),
                        totalPercent.toString(),
                        "%"
                    )
            }
        }
        else if(holder is LineChartViewHolder) {
            // Each point becomes a float Entry; the x values are shown as dates through the
            // formatter set on the x axis below.
            var entries = viewModel.progressDurationChartData().map {
                Entry(it.xValue.toFloat(), it.yValue.toFloat())
            }

            // The label is empty because the legend is turned off further down.
            val dataSet = LineDataSet(entries, "")
            dataSet.setCircleColor(ContextCompat.getColor(AppContext.instance, R.color.psnLight))
            dataSet.color = ContextCompat.getColor(AppContext.instance, R.color.psnDark)

            holder.chart.xAxis.valueFormatter = progressDurationFormatter
            holder.chart.setDrawGridBackground(false)
            holder.chart.xAxis.setDrawGridLines(false)
            holder.chart.xAxis.setDrawAxisLine(true)
            holder.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            holder.chart.axisLeft.setDrawGridLines(false)
            holder.chart.axisRight.isEnabled = false

            // The theme attribute resolves to a value that is then used as a colour resource id,
            // with black_default as the fallback; the left axis repeats the same lookup.
            holder.chart.xAxis.textColor = ContextCompat.getColor(
                AppContext.instance,
                ThemeHelper.themeAttributeToColor(
                    R.attr.mainTextColor,
                    AppContext.instance,
                    R.color.black_default
                )
            )

            holder.chart.axisLeft.textColor = ContextCompat.getColor(
                AppContext.instance,
                ThemeHelper.themeAttributeToColor(
                    R.attr.mainTextColor,
                    AppContext.instance,
                    R.color.black_default
                )
            )

            holder.chart.xAxis.labelRotationAngle = -20f
            holder.chart.description.isEnabled = false
            holder.chart.legend.isEnabled = false

            // The chart is rebuilt from scratch on every bind, and invalidate forces a recycled
            // chart to redraw with the new data.
            val data = LineData(listOf(dataSet))
            holder.chart.data = data
            holder.chart.invalidate()
        }
        else if(holder is PSNProgressDurationValuesViewHolder) {
            // When there is no pair of dates, both fields are cleared, so a recycled holder never
            // shows another row's dates.
            val dateValues = viewModel.firstAndLastTrophyEarnedDateStrs()

            if(dateValues != null) {
                holder.firstValueTextView.text = dateValues.first
                holder.lastValueTextView.text = dateValues.second
            }
            else {
                holder.firstValueTextView.text = null
                holder.lastValueTextView.text = null
            }

            // When the game has no details, the text is set to null and the field shows empty.
            holder.durationValueTextView.text = viewModel.game.details?.sanitizedDuration()
        }
        else if(holder is LinkViewHolder) {
            val link = items[position] as Link
            holder.setLink(link)

            // The click captures this row's link, so a rebind to another row replaces the listener
            // along with the link.
            holder.itemView.setOnClickListener {
                listener?.linkSelected(link)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The switcher is matched only by an Int at position 0; an Int at any other position falls
     * through to UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Page switcher is always at 0
        if(position == 0 && item is Int) {
            return ItemViewType.SWITCHER.value
        }

        return when(item) {
            is PSNGameTrophy -> ItemViewType.TROPHY.value
            is PSNTrophyGroup -> ItemViewType.TROPHY_GROUP.value
            is String -> ItemViewType.HEADER.value
            is Link -> ItemViewType.LINK.value
            is PSNGameStatType -> {
                // Any PSNGameStatType value not listed here maps to UNKNOWN, and so it gets the
                // trophy holder.
                when(item) {
                    PSNGameStatType.SESSIONS -> ItemViewType.SESSIONS.value
                    PSNGameStatType.SPECIAL_TROPHIES -> ItemViewType.SPECIAL_TROPHIES.value
                    PSNGameStatType.TROPHY_PROGRESS -> ItemViewType.TROPHY_PROGRESS.value
                    PSNGameStatType.TROPHY_PROGRESS_STATS -> ItemViewType.TROPHY_PROGRESS_STATS.value
                    PSNGameStatType.RARITY_PROGRESS -> ItemViewType.RARITY_PROGRESS.value
                    PSNGameStatType.PROGRESS_DURATION -> ItemViewType.PROGRESS_DURATION.value
                    PSNGameStatType.PROGRESS_DURATION_VALUES -> ItemViewType.PROGRESS_DURATION_VALUES.value
                    else -> ItemViewType.UNKNOWN.value
                }
            }

            else -> ItemViewType.UNKNOWN.value
        }
    }

    /**
     * The whole list is replaced with no diffing, so every visible row is rebound, and the
     * horizontal lists get new child adapters.
     */
    fun updateData(data: List<Any>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * The host implements this; hasTrophyBeenRevealed is asked during binding, while the other
     * three methods fire from clicks.
     */
    interface PSNGameStatsAdapterListener {
        fun displayTrophy(trophy: PSNGameTrophy)
        fun hasTrophyBeenRevealed(trophyId: Int): Boolean
        fun pageSelected(index: Int)
        fun linkSelected(link: Link)
    }
}

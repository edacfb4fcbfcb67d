/*
 * Turns a mixed list of rows into an Xbox Live profile screen inside a RecyclerView.
 * getItemViewType maps each item by its runtime type (a String header, an XBLProfileStatType or an
 * XBLProfileStatRow) to an ItemViewType code. onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder fills the resulting holder from the item and from values that the
 * view model computes. The rows live in the mutable items list, which updateData replaces as a
 * whole before every row is redrawn.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartViewHolder
import com.valnonix.benjaminwordsworth.area_x.charts.LineChartYearValueFormatter
import com.valnonix.benjaminwordsworth.area_x.charts.LineGraphDataPoint
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartDoubleViewHolder
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLProfileStatType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveProfileViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNProfileUsernameViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyProgressStatsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XBLGamerScoreViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XBLStatRowViewHolder
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.text.NumberFormat
import java.util.Locale

class XBLProfileAdapter(var items: List<Any>, val viewModel: XboxLiveProfileViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * A single formatter instance is shared by every line chart this adapter binds, so each bind
	 * reuses it instead of creating a new one.
	 */
	private val yearValueFormatter = LineChartYearValueFormatter()
	
	private enum class ItemViewType(val value: Int) {
		UNKNOWN(0), HEADER(1), USERNAME(2), GAMERSCORE(3), TOTALS(4), STAT_ROW(5),
		LINE_GRAPH(6), BAR_GRAPH_DOUBLE(7);
		companion object {
			/**
			 * Reverse lookup from RecyclerView's integer view type back to the enum. Any value
			 * with no match, such as 9, falls back to UNKNOWN, and onCreateViewHolder renders
			 * UNKNOWN as a header.
			 */
			fun type(value: Int): ItemViewType = ItemViewType.values().firstOrNull { it.value == value } ?: UNKNOWN
		}
	}
	
	override fun getItemCount(): Int = items.size
	/**
	 * Dispatch is by holder class, so each branch relies on getItemViewType having chosen the
	 * matching holder for this position. The header and stat-row branches also check the item's
	 * type, so a mismatched item leaves those holders unbound.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = items[position]
		if (holder is HeaderViewHolder && item is String) {
			holder.titleTextView.text = item
			// The typeface is created from the asset file again on every header bind.
			holder.titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
		} else if (holder is PSNProfileUsernameViewHolder) {
			// The gamer tag is null when the coordinator has no Xbox Live user, which leaves the
			// username text empty.
			holder.username.text = viewModel.userCoordinator.xboxLiveUser?.gamerTag
			// The avatar arrives through a callback, which sets the bitmap on the holder captured
			// by this bind.
			viewModel.userCoordinator.avatar(GameServiceType.XBOXLIVE) { bitmap -> holder.avatar.setImageBitmap(bitmap) }
		} else if (holder is XBLGamerScoreViewHolder) {
			// Grouping follows the device locale; for example, 12345 is shown as "12,345" under US
			// English.
			holder.gamerScoreTextView.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(viewModel.userGamerscore)
		} else if (holder is PSNTrophyProgressStatsViewHolder) {
			holder.totalValueTextView.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(viewModel.maxGamerscore)
			holder.earnedValueTextView.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(viewModel.userGamerscore)
			holder.missedValueTextView.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(viewModel.missedGamerScore)
			// The percent sign is passed as a separate format argument, so the percentage string
			// resource must take two placeholders: the value and then the sign.
			holder.percentValueTextView.text = String.format(AppContext.instance.getString(R.string.percentage), viewModel.percentGamerscore.toString(), "%")
		} else if (holder is XBLStatRowViewHolder && item is XBLProfileStatRow) {
			holder.leftImageView.setImageResource(item.statA.icon)
			holder.leftTitleTextView.text = item.statA.title
			holder.leftValueTextView.text = item.statA.value
			holder.rightImageView.setImageResource(item.statB.icon)
			holder.rightTitleTextView.text = item.statB.title
			holder.rightValueTextView.text = item.statB.value
		} else if (holder is LineChartViewHolder && item is XBLProfileStatType) {
			// Achievements by year, and gamerscore by date, charts.
			var chartData = listOf<LineGraphDataPoint>()
			// Any other stat type leaves chartData as the empty list, which draws a chart with no
			// entries.
			if (item == XBLProfileStatType.GAMERSCORE_DATE) chartData = viewModel.gamerScoreDatesChartData()
			else if (item == XBLProfileStatType.ACHIEVEMENTS_DATE) chartData = viewModel.achievementDatesChartData()
			
			val entries: ArrayList<Entry> = ArrayList(chartData.size)
			// Each data point becomes a chart Entry with float x and y values; the x values are
			// labelled by yearValueFormatter.
			for (childDataPoint in chartData) entries.add(Entry(childDataPoint.xValue.toFloat(), childDataPoint.yValue.toFloat()))
			// The data set label is left blank because the legend is disabled further down.
			val dataSet = LineDataSet(entries, "")
			dataSet.setCircleColor(ContextCompat.getColor(AppContext.instance, R.color.xboxLiveLight))
			dataSet.color = ContextCompat.getColor(AppContext.instance, R.color.xboxLiveDark)
			
			holder.chart.xAxis.valueFormatter = yearValueFormatter
			holder.chart.setDrawGridBackground(false)
			holder.chart.xAxis.setDrawGridLines(false)
			holder.chart.xAxis.setDrawAxisLine(true)
			holder.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
			holder.chart.axisLeft.setDrawGridLines(false)
			holder.chart.axisRight.isEnabled = false
			holder.chart.xAxis.textColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
			holder.chart.axisLeft.textColor = ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
			// Tilting the x-axis labels by 20 degrees keeps neighbouring labels from overlapping.
			holder.chart.xAxis.labelRotationAngle = -20f
			holder.chart.description.isEnabled = false
			holder.chart.legend.isEnabled = false
			
			val data = LineData(listOf(dataSet))
			data.setDrawValues(true)
			data.setValueTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
			data.setValueTextSize(13f)
			holder.chart.data = data
			// Forces a redraw so that a recycled chart shows the new data instead of the data from
			// its previous bind.
			holder.chart.invalidate()
		} else if (holder is ProgressBarChartDoubleViewHolder) {
			// This shadows the outer item with the same element from items.
			val item = items[position]
			holder.chart.setBarBackground(R.drawable.bg_xbl_progress_bar)
			// The rarity data is set only for ACHIEVEMENT_RARITY; any other item gets just the bar
			// background.
			if (item is XBLProfileStatType && item == XBLProfileStatType.ACHIEVEMENT_RARITY) holder.chart.setData(viewModel.rarityChartData())
		}
	}
	
	/**
	 * The else branch covers UNKNOWN, so every view type code produces a holder.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  = when (ItemViewType.type(viewType)) {
		ItemViewType.HEADER -> HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
		ItemViewType.USERNAME -> PSNProfileUsernameViewHolder(parent.inflate(R.layout.recycler_item_psn_profile_username, false))
		ItemViewType.GAMERSCORE -> XBLGamerScoreViewHolder(parent.inflate(R.layout.recycler_item_gamerscore, false))
		ItemViewType.TOTALS -> PSNTrophyProgressStatsViewHolder(parent.inflate(R.layout.recycler_item_psn_trophy_progress_stats, false))
		ItemViewType.STAT_ROW -> XBLStatRowViewHolder(parent.inflate(R.layout.recycler_item_xbl_stat_row, false))
		ItemViewType.BAR_GRAPH_DOUBLE -> ProgressBarChartDoubleViewHolder(parent.inflate(R.layout.recycler_item_progress_chart_double, false))
		ItemViewType.LINE_GRAPH -> LineChartViewHolder(parent.inflate(R.layout.recycler_item_line_chart, false))
		else -> HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
	}
	
	/**
	 * Both ACHIEVEMENTS_DATE and GAMERSCORE_DATE map to LINE_GRAPH, and onBindViewHolder tells
	 * them apart by the item value. Stat types with no case here, like other item types, map to
	 * UNKNOWN.
	 */
	override fun getItemViewType(position: Int): Int {
		val rowData = items[position]
		return when {
			rowData is String -> ItemViewType.HEADER.value
			rowData is XBLProfileStatType -> when {
				rowData == XBLProfileStatType.USERNAME -> ItemViewType.USERNAME.value
				rowData == XBLProfileStatType.GAMERSCORE -> ItemViewType.GAMERSCORE.value
				rowData == XBLProfileStatType.TOTALS -> ItemViewType.TOTALS.value
				rowData == XBLProfileStatType.ACHIEVEMENT_RARITY -> ItemViewType.BAR_GRAPH_DOUBLE.value
				rowData == XBLProfileStatType.ACHIEVEMENTS_DATE || rowData == XBLProfileStatType.GAMERSCORE_DATE -> ItemViewType.LINE_GRAPH.value
				else -> ItemViewType.UNKNOWN.value
			}
			rowData is XBLProfileStatRow -> ItemViewType.STAT_ROW.value
			else -> ItemViewType.UNKNOWN.value
		}
	}
	
	/**
	 * The list reference is swapped rather than merged, and notifyDataSetChanged makes
	 * RecyclerView rebind every visible row without item animations.
	 */
	fun updateData(data: List<Any>) {
		items = data
		notifyDataSetChanged()
	}
}

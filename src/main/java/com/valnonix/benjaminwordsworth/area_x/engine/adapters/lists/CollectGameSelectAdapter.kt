/*
 * Shows header rows and platform rows, where each platform row pairs a platform logo with a date.
 * Items with non-empty headers become header rows (view type 1), and all others become platform
 * rows (type 0). Tapping a logo reports the platform with a null date. Picking a date in the
 * dialog reports the platform with the picked date. The adapter never changes its own data, so the
 * caller must pass new values to updateData for any change to show.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.app.DatePickerDialog
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.component
import com.valnonix.benjaminwordsworth.area_x.extensions.date
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.modal.CollectGameHeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.modal.PlatformDateViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class CollectGameSelectAdapter : RecyclerView.Adapter<ViewHolder>() {
    interface CollectGameSelectAdapterListener {
        fun platformSelected(platform: PlatformType, date: Date?)
    }

    /**
     * Formats as two-digit day, short month name and four-digit year in the default locale.
     */
    private val dateFormatter: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")
    private var data: List<CollectGameSelectData> = listOf()

    var listener: CollectGameSelectAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View type 1 is a header row
        if (viewType == 1) {
            return CollectGameHeaderViewHolder(
                parent.inflate(R.layout.recycler_item_collect_game_header, attachToRoot = false)
            )
        }
        return PlatformDateViewHolder(
            parent.inflate(R.layout.recycler_item_platform_date, attachToRoot = false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataItem = data[position]
        // A header holder casts to null here, so this block is skipped for header rows.
        val pdViewHolder = holder as? PlatformDateViewHolder
        pdViewHolder?.let {
            it.platformImageView.setImageResource(dataItem.platform.logoDrawable())
            if (dataItem.isSelected) {
                it.platformImageView.colorFilter = null
            } else {
                // Unselected platforms get their logo tinted with the theme's main text colour;
                // selected ones keep their own colours.
                it.platformImageView.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ThemeHelper.themeAttributeToColor(
                            R.attr.mainTextColor,
                            holder.itemView.context,
                            R.color.black_default
                        )
                    )
                )
            }
            // A missing date shows the "select date" string instead of a formatted date.
            it.dateTextView.text = dataItem.date?.let { date ->
                dateFormatter.format(date)
            } ?: run {
                AppContext.getInstance().getString(R.string.select_date)
            }
            it.dateTextView.alpha = if (dataItem.isSelected) 1f else 0.5f

            it.dateTextView.setOnClickListener {
                // The dialog opens at the stored date, or at the current time when none is stored
                // yet.
                val date = dataItem.date ?: Date()
                DatePickerDialog(
                    holder.itemView.context,
                    { pickerView: DatePicker, _: Int, _: Int, _: Int ->
                        onDateSet(pickerView, dataItem)
                    },
                    date.component(1),
                    date.component(2),
                    date.component(5)
                ).show()
            }

            it.platformImageView.setOnClickListener {
                listener?.platformSelected(dataItem.platform, null)
            }
        }

        val chViewHolder = holder as? CollectGameHeaderViewHolder
        // Headers are applied only when there are exactly two: the first for the platform column
        // and the second for the date column.
        if (chViewHolder != null && dataItem.headers?.size == 2) {
            dataItem.headers?.let {
                chViewHolder.platformTextView.text = it[0]
                chViewHolder.dateTextView.text = it[1]
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * A null or empty headers list means a platform row (type 0). Any other list means a header
     * row (type 1).
     */
    override fun getItemViewType(position: Int): Int =
        if (data[position].headers.isNullOrEmpty()) {
            0
        } else 1

    fun updateData(updatedValues: List<CollectGameSelectData>) {
        data = updatedValues
        notifyDataSetChanged()
    }

    /**
     * The picker's year, month and day callback arguments are ignored. The date is read from the
     * DatePicker itself through its date extension.
     */
    private fun onDateSet(pickerView: DatePicker, dataItem: CollectGameSelectData) {
        listener?.platformSelected(dataItem.platform, pickerView.date)
    }
}

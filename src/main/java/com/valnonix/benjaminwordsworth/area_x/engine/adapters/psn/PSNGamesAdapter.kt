/*
 * Shows PSN game trophy records in a RecyclerView, one PSNGameViewHolder row per game. Lists from
 * updateData or reloadData go to an AsyncListDiffer, which diffs them using the supplied config
 * and reports the changes back to this adapter, which then rebinds rows from the differ's current
 * list. Each bind fills in the title, image, an optional platform icon, a value label or trophy
 * totals chosen by sortType, and progress. sortType and gameIdsToDisplayPlatform are read at bind
 * time, so they must be set before the rows are rebound.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameSelector
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.subclasses.CustomTypefaceSpan
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNGameViewHolder

class PSNGamesAdapter(asyncDifferConfig: AsyncDifferConfig<PSNGameTrophies>, sortType: PSNGameSortType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Properties
    var imageFetcher: ListImageFetcher? = null
    var selector: PSNGameSelector? = null
    /**
     * Picks the row label in onBindViewHolder. Changing it alone rebinds nothing, so visible rows
     * need reloadData to refresh.
     */
    var sortType = sortType
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)
    /**
     * Both fonts are loaded from assets once per adapter and reused by every bind for the label
     * spans.
     */
    private val regularFont = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    private val boldFont = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    /**
     * Ids of the games whose rows show the platform store icon. Rows not listed hide it.
     */
    var gameIdsToDisplayPlatform: List<String> = emptyList()

    // Functions

    /**
     * Update the underlying stored data.
     * @param data The new data to set for display. Updated via the `AsyncDiff`.
     */
    fun updateData(data: List<PSNGameTrophies>, gameIdsToDisplayPlatform: List<String>) {
        // This is assigned before submitting, so rows rebound by this diff read the new ids.
        this.gameIdsToDisplayPlatform = gameIdsToDisplayPlatform
        // toList() hands the differ a fresh list instance, because AsyncListDiffer ignores a
        // resubmission of the list it already holds.
        asyncDiffer.submitList(data.toList())
    }

    fun reloadData(data: List<PSNGameTrophies>, handler: () -> Unit) {
        // The commit callback runs once the differ has applied the list. notifyDataSetChanged then
        // rebinds every row, including rows the DiffUtil callback treats as unchanged, and only
        // after that is handler called.
        asyncDiffer.submitList(data.toList()) {
            this.notifyDataSetChanged()
            handler()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PSNGameViewHolder(parent.inflate(R.layout.recycler_item_psn_game, attachToRoot = false), AppContext.instance)
    }

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PSNGameViewHolder) {
            val model = asyncDiffer.currentList[position]
            holder.titleTextView.text = model.name

            val fetchedImage = imageFetcher?.listImage(model.id, position)
            holder.setImage(fetchedImage)

            // The game id becomes the image's shared-element transition name and is also stored on
            // the holder.
            ViewCompat.setTransitionName(holder.imageView, model.id)
            holder.imageId = model.id

            val primaryPlatform = model.platforms.firstOrNull()
            // A game with no platforms gets -1, which hides the icon below. The elvis means
            // storeIcon is never null here.
            val storeIcon: Int? = primaryPlatform?.getStoreIcon() ?: -1

            val shouldShowPlatform = gameIdsToDisplayPlatform.contains(model.id)
            // The icon shows only when the id is listed and an icon other than -1 was found.
            if (shouldShowPlatform && storeIcon != -1) {
                holder.platformImageView.visibility = View.VISIBLE
                holder.platformImageView.setImageResource(storeIcon!!)
            } else {
                holder.platformImageView.visibility = View.GONE
            }

            when (sortType) {
                PSNGameSortType.PLAY_COUNT -> {
                    val playCount = model.details?.playCount ?: 0
                    // A missing details record, or a count of zero or less, clears the label.
                    if (playCount <= 0) {
                        // Remove the value label
                        holder.setValue("")
                    } else {
                        val playCountString = playCount.toString()
                        val string = AppContext.instance.getString(R.string.psn_sort_played_times)
                        val formattedString = String.format(string, playCountString)
                        val spannableString = SpannableString(formattedString)
                        // The colour and font spans assume the formatted string has a 7-character
                        // lead-in before the count. For playCount 12 the count spans 7 to 9 in
                        // white bold, and everything from 9 onward is light grey regular.
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.instance, R.color.lightGrey)), 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.instance, R.color.white)), 7, 7 + playCountString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.instance, R.color.lightGrey)), 7 + playCountString.length, formattedString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(CustomTypefaceSpan(regularFont), 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(CustomTypefaceSpan(boldFont), 7, 7 + playCountString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(CustomTypefaceSpan(regularFont), 7 + playCountString.length, formattedString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        holder.setValue(spannableString)
                    }
                }
                PSNGameSortType.PLAY_DURATION -> {
                    val duration = model.details?.sanitizedDuration()
                    if (duration == null) {
                        // Remove the value label
                        holder.setValue("")
                    } else {
                        val string = AppContext.instance.getString(R.string.psn_sort_played_for)
                        val formattedString = String.format(string, duration)
                        val spannableString = SpannableString(formattedString)
                        // Here the lead-in is 11 characters: indices 0 to 11 are light grey
                        // regular, and the duration text from 11 to the end is white bold.
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.instance, R.color.lightGrey)), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.instance, R.color.white)), 11, formattedString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(CustomTypefaceSpan(regularFont), 0, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannableString.setSpan(CustomTypefaceSpan(boldFont), 11, formattedString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        holder.setValue(spannableString)
                    }
                }
                else -> {
                    // Set the trophy totals
                    holder.setTotals(model.userProgress?.totals)
                }
            }

            // Missing progress reads as 0, and the platinum flag is set only when the platinum
            // count is above zero.
            holder.setProgress(model.userProgress?.progress ?: 0, (model.userProgress?.platinum ?: 0) > 0)
            // The listener is replaced on every bind, so a recycled holder reports its current
            // model. With no selector, a click does nothing.
            holder.backgroundView.setOnClickListener {
                selector?.gameSelected(model, holder.imageView)
            }
        }
    }
}

/*
 * Shows one game in a list so the user can rate it from 0 to 100 with a seek bar, or shows an
 * existing rating read-only. setGameToRate stores the game, puts the rating on the bar and label,
 * then picks the editable or read-only controls depending on whether the rating is above zero. The
 * seek bar listener keeps the number and the confirm button in step while the bar moves. The
 * rating property reads the bar, so it returns the value the user last dragged to.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.graphics.Typeface
import android.view.View
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemRateGameBinding

class RateGameViewHolder(val binding: RecyclerItemRateGameBinding) : RecyclerView.ViewHolder(binding.root) {
    var game: Game? = null
    /**
     * Read live from the seek bar on each access, so the range is 0 to 100 as set in init.
     */
    val rating: Int
        get() = binding.ratingSeekBar.progress

    init {
        binding.run {
            titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
            gameNameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
            ratingTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
            confirmButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
            // With max 100 the progress, and so rating, ranges over 0..100 inclusive.
            ratingSeekBar.max = 100
        }
    }

    fun setGameToRate(game: Game, rating: Int) {
        this.game = game
        binding.gameNameTextView.text = game.name
        binding.ratingSeekBar.progress = rating
        // Called directly so the label and confirm button match the given rating, whether or not
        // setting progress above triggers a listener.
        setCurrentRating(rating)
        // An already rated game is shown read-only
        if (rating > 0) {
            binding.ratingSeekBar.visibility = View.INVISIBLE
            binding.ratingSeekBar.isEnabled = false
            binding.confirmButton.visibility = View.GONE
            binding.ratingsButton.visibility = View.VISIBLE
            binding.ratedTextView.visibility = View.VISIBLE
        } else {
            binding.ratingSeekBar.visibility = View.VISIBLE
            binding.ratingSeekBar.isEnabled = true
            binding.confirmButton.visibility = View.VISIBLE
            binding.ratingsButton.visibility = View.GONE
            binding.ratedTextView.visibility = View.GONE
        }
        // Each bind replaces the previous listener, so only one is attached per holder; it updates
        // the label for every progress change, including ones not made by the user.
        binding.ratingSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                setCurrentRating(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
    /**
     * Zero means not rated: the label shows "-" and confirm is disabled. For example, progress 37
     * shows "37" and enables confirm.
     */
    private fun setCurrentRating(rating: Int) {
        if (rating > 0) {
            binding.confirmButton.isEnabled = true
            binding.ratingTextView.text = rating.toString()
        } else {
            binding.confirmButton.isEnabled = false
            binding.ratingTextView.text = "-"
        }
    }
}

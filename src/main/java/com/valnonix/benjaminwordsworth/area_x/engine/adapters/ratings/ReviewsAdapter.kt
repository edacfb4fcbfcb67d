/*
 * Binds review entries to RecyclerView rows, filling each row's title, tagline, score and body.
 * The cover comes from a synchronous lookup first. On a miss, an asynchronous retrieval applies
 * its result on the main thread, but only if the holder still shows that game. Taps on a row go to
 * the optional selector with the review's rating and game.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ReviewsListener
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.review.ReviewViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewsAdapter(private val imageFetcher: GameImageRetrieval,
                     private val gameCache: GameCache?) : RecyclerView.Adapter<ReviewViewHolder>() {
    /**
     * When null, row taps do nothing.
     */
    var selector: ReviewsListener? = null

    /**
     * Assigning a new list does not notify the adapter; the count and binding read it directly.
     */
    var data = listOf<ReviewData>()

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = data[position]
        // Recorded so the asynchronous cover callback can tell whether this recycled holder has
        // since been bound to another game.
        holder.imageId = review.rating.gameId
        holder.binding.title.text = review.game.name
        holder.binding.tagline.text = review.rating.tagline
        holder.binding.ratingValue.text = review.rating.rating.toString()

        // A reviewTitle that is null or only whitespace, such as "  ", trims to empty and makes
        // the tagline view GONE; otherwise it is made VISIBLE.
        if (review.rating.reviewTitle?.trim().isNullOrEmpty())
            holder.binding.tagline.visibility = View.GONE
        else
            holder.binding.tagline.visibility = View.VISIBLE

        holder.binding.review.text = review.rating.reviewBody

        val coverImage = imageFetcher.gameImageOfType(ImageType.COVER,
            review.rating.gameId)
        // Set even when null, which clears any cover left from the holder's previous binding.
        holder.binding.coverImageView.setImageBitmap(coverImage)

        if (coverImage == null) {
            // On a cache miss, a retrieval starts; a null image from its callback leaves the row
            // without a cover.
            imageFetcher.retrieveGameImage(ImageType.COVER,
                review.game,
                position,
                gameCache,
                true) { image ->
                // Only apply the image if the holder still shows the same game
                GlobalScope.launch(Dispatchers.Main) {
                    if (image != null && holder.imageId == review.game.id) holder.binding.coverImageView.setImageBitmap(
                        image)
                }
            }
        }

        holder.binding.bgView.setOnClickListener {
            selector?.displayReview(review.rating,
                review.game)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.recycler_item_review, parent, false)
        return ReviewViewHolder(binding as RecyclerItemReviewBinding)
    }
}

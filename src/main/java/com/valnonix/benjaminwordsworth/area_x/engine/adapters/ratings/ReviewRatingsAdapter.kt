/*
 * Shows a fixed list of user ratings: the first as a main rating and the rest as sub-ratings, or a
 * lone rating as one wide item. getItemViewType picks the layout from list size and position.
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills the
 * fields that holder has. The list is set at construction and nothing here changes it.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.review.ReviewRatingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.review.ReviewRatingWideViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.review.ReviewSubratingViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingMainBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingMainWideBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingSubBinding

class ReviewRatingsAdapter(private val ratings: List<UserRating>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return ratings.size
    }

    // 3: single wide rating, 1: main rating, 2: sub-rating
    override fun getItemViewType(position: Int): Int {
        // Size is checked first, so a lone rating gets the wide type instead of type 1; with three
        // ratings the types run 1, 2, 2.
        if (ratings.size == 1) {
            return 3
        }
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    /**
     * Any view type other than 3 or 2 falls through to the main-rating layout; each inflate passes
     * false so RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 3) {
            val binding = DataBindingUtil.inflate<RecyclerItemReviewRatingMainWideBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_review_rating_main_wide,
                parent,
                false
            )
            return ReviewRatingWideViewHolder(binding)
        } else if (viewType == 2) {
            val binding = DataBindingUtil.inflate<RecyclerItemReviewRatingSubBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_review_rating_sub,
                parent,
                false
            )
            return ReviewSubratingViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<RecyclerItemReviewRatingMainBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_review_rating_main,
                parent,
                false
            )
            return ReviewRatingViewHolder(binding)
        }
    }

    /**
     * The holder's class follows the view type. Only sub-rating rows show a title, taken from
     * ratingType.title(), while main and wide rows show just the rating number as text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rating = ratings[position]

        if (holder is ReviewRatingViewHolder) {
            holder.binding.rating.text = rating.rating.toString()
        } else if (holder is ReviewSubratingViewHolder) {
            holder.binding.rating.text = rating.rating.toString()
            holder.binding.title.text = rating.ratingType.title()
        } else if (holder is ReviewRatingWideViewHolder) {
            holder.binding.rating.text = rating.rating.toString()
        }
    }
}

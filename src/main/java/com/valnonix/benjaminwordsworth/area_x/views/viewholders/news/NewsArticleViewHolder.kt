/*
 * Holder for a news article row that sets its fonts when created: bold for title and publisher,
 * regular for the publish date.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsArticleBinding

class NewsArticleViewHolder(val binding: RecyclerItemNewsArticleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The safe calls skip any label the inflated layout variant lacks. Fonts come from the
        // app-wide AppContext assets, not the item's context.
        binding.titleTextView?.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        binding.publishedAtTextView?.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        binding.publisherTextView?.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }

}

/*
 * Holder for a video row that does no setup and only carries videoId, which stays null until a
 * caller assigns one.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsVideoBinding

class NewsVideoViewHolder(val binding: RecyclerItemNewsVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    var videoId: String? = null

}

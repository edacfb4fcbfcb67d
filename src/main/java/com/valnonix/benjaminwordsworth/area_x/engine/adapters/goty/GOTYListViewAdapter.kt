/*
 * Binds game-of-the-year rows into a RecyclerView, each row showing a main cover plus up to two
 * runner-up covers. On bind, each cover comes from imageFetcher's synchronous lookup or falls back
 * to a shared placeholder. On a miss, a background retrieval is requested and its result is posted
 * to the main thread. That result is applied only if the recycled holder still shows the same
 * game. Taps are forwarded to the optional selector along with the cover and the tapped view. Size
 * limits are read once from resources and passed to every holder created.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.goty

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.GameOfTheYearCollection
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameOfTheYearViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * imageFetcher serves both the cached lookups and the async retrievals, and gameCache is passed
 * through to each retrieval call.
 */
class GOTYListViewAdapter(private val imageFetcher: GameImageRetrieval,
	                      private val gameCache: GameCache):
                          RecyclerView.Adapter<GameOfTheYearViewHolder>()
{
    /**
     * This and the three limits below are read once per adapter instance, not per row, and handed
     * unchanged to each holder in onCreateViewHolder.
     */
    private val maxCoverWidthVertical = AppContext.instance
                                                  .resources
                                                  .getDimensionPixelOffset(R.dimen.goty_row_image_max_width_vertical)

    private val maxCoverWidthHorizontal = AppContext.instance
                                                    .resources
                                                    .getDimensionPixelOffset(R.dimen.goty_row_image_max_width_horizontal)

    private val maxRunnerUpWidthVertical = AppContext.instance
                                                     .resources
                                                     .getDimensionPixelOffset(R.dimen.goty_row_image_ru_max_width_vertical)

    private val maxRunnerUpWidthHorizontal = AppContext.instance
                                                       .resources
                                                       .getDimensionPixelOffset(R.dimen.goty_row_image_ru_max_width_horizontal)

    /**
     * Decoded once and reused by every row whose cover is not yet available.
     */
    private val noCoverBitmap: Bitmap = BitmapFactory.decodeResource(AppContext.instance.resources, R.drawable.no_cover_placeholder)

    /**
     * When null, taps on any cover do nothing.
     */
    var selector: GameSelector? = null

	/**
	 * Positions index straight into this list, so getItemCount and onBindViewHolder both follow
	 * whatever list is currently assigned.
	 */
	var gameOfTheYears: List<GameOfTheYearCollection> = ArrayList()

    override fun getItemCount(): Int
    {
        return gameOfTheYears.size
    }

	override fun onBindViewHolder(holder: GameOfTheYearViewHolder, position: Int)
	{
        val g = gameOfTheYears[position]

		holder.goty = g

        // The flags report whether the first and second runner-ups exist; with one runner-up they
        // are true and false.
        holder.setYear(g.year, g.runnerUps.isNotEmpty(), g.runnerUps.size > 1)

        // position prefix keeps the transition name unique
        holder.gotyImageView.transitionName = "${position}_${g.gameOfTheYear.id}"

        // A null result means the cover is not cached yet, so the placeholder is shown until a
        // retrieval succeeds.
        val b = imageFetcher.gameImageOfType(ImageType.COVER, g.gameOfTheYear)
        holder.setMainImage(b ?: noCoverBitmap)

        if (b == null)
        {
            // The callback may run off the main thread, so its view update is launched on
            // Dispatchers.Main.
            imageFetcher.retrieveGameImage(ImageType.COVER, g.gameOfTheYear, position, gameCache, true) {

                // By the time the image arrives the holder may have been rebound to another row,
                // so the game id is compared before the image is set.
                GlobalScope.launch(Dispatchers.Main) {

                    if (it != null)
                    {
                        // if view holder is still holding the main game object
                        if (holder.goty?.gameOfTheYear?.id == g.gameOfTheYear.id)
                        {
                            holder.setMainImage(it)
                        }
                    }

                }
            }
        }

        if (g.runnerUps.isNotEmpty())
        {
            // position prefix keeps the transition name unique
            holder.leftRunnerUpImageView.transitionName = "${position}_${g.runnerUps[0].id}"

            val l = g.runnerUps[0]

            val left = imageFetcher.gameImageOfType(ImageType.COVER, l)
            holder.setLeftImage(left ?: noCoverBitmap)

            if (left == null)
            {
                imageFetcher.retrieveGameImage(ImageType.COVER, l, position, gameCache, true) {

                    GlobalScope.launch(Dispatchers.Main) {

                        if (it != null)
                        {
                            // getOrNull covers a holder that has since been rebound to a row with
                            // no runner-ups.
                            if (holder.goty?.runnerUps?.getOrNull(0)?.id == l.id)
                            {
                                holder.setLeftImage(it)
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // The name is cleared so a recycled holder does not keep a stale name from a row that
            // had a runner-up.
            holder.leftRunnerUpImageView.transitionName = ""
        }

        if (g.runnerUps.size > 1)
        {
            // position prefix keeps the transition name unique
            holder.rightRunnerUpImageView.transitionName = "${position}_${g.runnerUps[1].id}"

            val r = g.runnerUps[1]

            val right = imageFetcher.gameImageOfType(ImageType.COVER, r)
            holder.setRightImage(right ?: noCoverBitmap)

            if (right == null)
            {
                imageFetcher.retrieveGameImage(ImageType.COVER, r, position, gameCache, true) {

                    GlobalScope.launch(Dispatchers.Main) {

                        // The size check comes before indexing because the holder may now show a
                        // row with fewer than two runner-ups.
                        holder.goty?.let { goty ->

                            if (it != null  && goty.runnerUps.size > 1 && goty.runnerUps[1].id == r.id)
                            {
                                holder.setRightImage(it)
                            }
                        }
                    }
                }
            }
        }
        else
        {
            holder.rightRunnerUpImageView.transitionName = ""
        }
        // Listeners are replaced on every bind and capture this row's g. The bitmap passed is
        // looked up at tap time and can still be null if no cover has loaded.
        holder.gotyImageView.setOnClickListener {
            selector?.gameSelected(g.gameOfTheYear, PlatformType.ALL,
	                                imageFetcher.gameImageOfType(ImageType.COVER, g.gameOfTheYear),
                                    holder.gotyImageView)
        }

        holder.leftRunnerUpImageView.setOnClickListener {

            // The view exists even when the row has no runner-up, so the index is guarded before
            // use.
            if (g.runnerUps.isNotEmpty())
            {
                val l = g.runnerUps[0]

                selector?.gameSelected(l, PlatformType.ALL,
                                        imageFetcher.gameImageOfType(ImageType.COVER, l),
                                        holder.leftRunnerUpImageView)
            }
        }

        holder.rightRunnerUpImageView.setOnClickListener {

            // The same guard applies here, because a row may have at most one runner-up.
            if (g.runnerUps.size > 1)
            {
                val r = g.runnerUps[1]

                selector?.gameSelected(r, PlatformType.ALL,
                                        imageFetcher.gameImageOfType(ImageType.COVER, r),
                                        holder.rightRunnerUpImageView)
            }
        }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameOfTheYearViewHolder
    {
		// Every holder gets the same four pixel limits regardless of viewType.
		return GameOfTheYearViewHolder(parent.inflate(R.layout.recycler_item_goty, false),
                                        maxCoverWidthVertical,
                                        maxCoverWidthHorizontal,
		                                maxRunnerUpWidthVertical,
                                        maxRunnerUpWidthHorizontal)
    }
}

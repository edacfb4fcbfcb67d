/*
 * Shows game covers in a RecyclerView and reports taps to a GameSelector. On each bind, the cover
 * comes from this adapter's own image store, with a shared placeholder when none is cached. A
 * fetch is requested when the cover is absent or GameImageHelper marks it for update. Because
 * gameCover returns the value cached before that request, a newly fetched cover can only appear on
 * a later bind of the row. Cover width is recomputed from the bitmap's aspect ratio. The game id
 * and the cover read at tap time are passed on for a shared-element transition.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageHelper
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.BasicGameCoverViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverHorizontalBinding

class GameCoverAdapter(
    var games: List<Game>,
    private val gameCache: GameCache?,
    private val showCompletedIcon: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), GameImageRetrieval {

    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    /**
     * Bitmap store held by this adapter instance, keyed by image type and then by a string key; it
     * starts empty, as the GameImageRetrieval contract requires the adapter to own it.
     */
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = HashMap<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = HashMap()
    /**
     * Assigned by the owner after construction; while it is null, tapping a cover does nothing.
     */
    var selector: GameSelector? = null
    /**
     * Decoded once per adapter from AppContext.instance resources, so AppContext must be ready
     * before the adapter is built; every row lacking a cached cover shares this one bitmap.
     */
    private val noCoverBitmap = BitmapFactory.decodeResource(AppContext.instance.resources, R.drawable.no_cover_placeholder)
    /**
     * Stays null until the owner assigns the RecyclerView that GameImageRetrieval works with.
     */
    override var gameImageRecyclerView: RecyclerView? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerItemGameCoverHorizontalBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_game_cover_horizontal,
            parent,
            false
        )
        return BasicGameCoverViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BasicGameCoverViewHolder)?.run {
            val game = games[position]
            val gameCover = gameCover(game, position) ?: noCoverBitmap
            imageView.setImageBitmap(gameCover)
            this.imageId = game.id

            // So that the cover remains proportional to its image
            imageView.layoutParams.apply {
                // Height stays fixed and width follows the bitmap ratio: a 600x800 cover in a 400
                // px tall view gets 400 * 0.75 = 300 px of width; if even the placeholder failed
                // to decode, 3:4 is assumed, giving the same 300 px.
                if (gameCover != null) {
                    val bitmapRatio: Float = gameCover.width / gameCover.height.toFloat()
                    val viewHeight = height
                    width = (viewHeight * bitmapRatio).toInt()
                }
                else {
                    val bitmapRatio = 3 / 4f
                    val viewHeight = height
                    width = (viewHeight * bitmapRatio).toInt()
                }

                // Reassigning the params makes the view request a new layout for the changed
                // width.
                imageView.setLayoutParams(this)
            }

            // The flag is fixed at construction, so every row shows or hides the icon alike.
            binding.completedIcon.visibility = if (showCompletedIcon) View.VISIBLE else View.GONE

            // The game id serves as the transition name, letting a shared-element transition pair
            // this view with another using the same name.
            ViewCompat.setTransitionName(imageView, game.id)
            holder.itemView.setOnClickListener {
                // The cover is looked up again at tap time, so it may be one fetched after this
                // bind, or null while only the placeholder shows.
                selector?.gameSelected(
                    game,
                    PlatformType.ALL,
                    this@GameCoverAdapter.gameImageOfType(ImageType.COVER, game),
                    (holder as BasicGameCoverViewHolder).binding.gameCoverImageView
                )

            }

            // Applies pending binding changes now instead of on the next frame, so a recycled row
            // is not drawn with the previous game's values.
            binding.executePendingBindings()
        }

    }

    /**
     * Returns the cover cached right now and, when it is missing or due for update, asks for a
     * retrieval tied to this position; the flag passed tells the retrieval whether there is no
     * cover yet, and the empty callback means nothing here waits for the result.
     */
    fun gameCover(game: Game, position: Int): Bitmap? {
        val currentImage: Bitmap? = gameImageOfType(ImageType.COVER, game)

        if (currentImage == null || GameImageHelper().shouldUpdateGameCover(game, Territory.ANY)) {
            retrieveGameImage(
                ImageType.COVER,
                game,
                position,
                gameCache,
                currentImage == null,
            ) {  }
        }

        return currentImage
    }
}

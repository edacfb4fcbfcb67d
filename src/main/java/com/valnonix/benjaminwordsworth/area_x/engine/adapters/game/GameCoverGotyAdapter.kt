/*
 * Shows covers of the user's game-of-the-year picks, each with the award year and a winner or
 * runner-up plaque, and reports taps to a GameSelector. Award data is read from the
 * UserCoordinator's user on every bind, so changes there show on the next rebind. Cover loading
 * works through GameImageRetrieval: the cached cover or a placeholder is shown at once, and a
 * fetch is requested when the cover is missing or marked for update. Width is resized from the
 * cover's aspect ratio. The game id is set as the transition name for the selection callback.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.BasicGameCoverGotyViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverGotyBinding

class GameCoverGotyAdapter(
    var games: List<Game>,
    private val user: UserCoordinator,
    private val gameCache: GameCache?,
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), GameImageRetrieval {

    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    /**
     * Bitmap store owned by this adapter instance, keyed by image type and then by a string key,
     * and empty when the adapter is built.
     */
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = HashMap<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = HashMap()
    /**
     * Set after construction by whoever shows the list; with no selector, taps are ignored.
     */
    var selector: GameSelector? = null
    /**
     * Decoded once per adapter through AppContext.instance, which therefore must exist before
     * construction; it is shared by all rows without a cached cover.
     */
    private val noCoverBitmap = BitmapFactory.decodeResource(AppContext.instance.resources, R.drawable.no_cover_placeholder)
    /**
     * Null until the owner supplies the RecyclerView used by GameImageRetrieval.
     */
    override var gameImageRecyclerView: RecyclerView? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerItemGameCoverGotyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_game_cover_goty,
            parent,
            false
        )
        return BasicGameCoverGotyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BasicGameCoverGotyViewHolder)?.run {
            val game = games[position]
            val gameCover = gameCover(game, position) ?: noCoverBitmap
            imageView.setImageBitmap(gameCover)
            this.imageId = game.id

            // A winning entry for this game is preferred, and only when there is none does it fall
            // back to any entry, which is then a runner-up; with entries 2019 runner-up and 2020
            // winner, the row shows 2020 and the winner plaque, and among several winners the
            // first in list order is used.
            val gameOfTheYear = user.user.gameOfYears.filter { it.gameId == game.id && !it.runnerUp }.firstOrNull()
                ?: user.user.gameOfYears.filter { it.gameId == game.id }.firstOrNull()
            if (gameOfTheYear != null) {
                binding.year.text = gameOfTheYear.year.toString()
                if (gameOfTheYear.runnerUp) binding.badge.setImageResource(R.drawable.goty_ru_plaque)
                else binding.badge.setImageResource(R.drawable.goty_plaque_winner)
            }
            else {
                // A game with no award entry shows an empty year.
                binding.year.text = ""
            }

            // So that the cover remains proportional to its image
            imageView.layoutParams.apply {
                // Width is derived from a fixed height: an 800x1000 cover in a 500 px tall view
                // gets 500 * 0.8 = 400 px; if no bitmap exists at all, a 3:4 ratio gives 375 px.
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

                // Setting the params again makes the view lay out with the new width.
                imageView.setLayoutParams(this)
            }

            // Using the game id as the transition name lets the next screen match this image for a
            // shared-element animation.
            ViewCompat.setTransitionName(imageView, game.id)
            holder.itemView.setOnClickListener {
                // The cover is fetched from the store at tap time, not taken from the bind, so it
                // can be newer than what was bound or null while the placeholder is shown.
                selector?.gameSelected(
                    game,
                    PlatformType.ALL,
                    this@GameCoverGotyAdapter.gameImageOfType(ImageType.COVER, game),
                    (holder as BasicGameCoverGotyViewHolder).binding.gameCoverImageView
                )

            }

            // Forces the binding to update immediately, so a recycled row never shows the previous
            // game's year or badge for a frame.
            binding.executePendingBindings()
        }

    }

    /**
     * Gives back the currently cached cover and, if it is absent or GameImageHelper marks it for
     * update, starts a retrieval keyed to this position, flagging whether no cover exists yet; the
     * no-op callback means the returned value is always the one cached before the request.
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

/*
 * Binds a list of games to cover tiles that each show the cover image and the user's rating for
 * that game. onBindViewHolder gets the cover through gameCover, shows a placeholder when it is
 * missing, and sizes the image width from the bitmap's aspect ratio. gameCover returns whatever
 * cover is already held and asks for a fetch when none is held or GameImageHelper says a refresh
 * is due. A click hands the game, its current cover and the shared-element image view to the
 * optional selector.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.BasicGameCoverRatingViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverRatingBinding

class GameCoverRatingAdapter(var games: List<Game>, private val user: UserCoordinator, private val gameCache: GameCache?): RecyclerView.Adapter<RecyclerView.ViewHolder>(), GameImageRetrieval {

    /**
     * Optional listener for tile clicks; while it is null, clicks do nothing.
     */
    var selector: GameSelector? = null

    /**
     * Decoded once per adapter so every missing cover reuses the same placeholder bitmap.
     */
    private val noCoverBitmap = BitmapFactory.decodeResource(AppContext.getInstance().resources, R.drawable.no_cover_placeholder)

    override var gameImageRecyclerView: RecyclerView? = null
    override val imageRetriever = GameImageCoordinator()
    override var images = HashMap<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = HashMap<ImageType, ArrayList<String>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_game_cover_rating, parent, false)
        return BasicGameCoverRatingViewHolder(binding as RecyclerItemGameCoverRatingBinding)
    }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type are left unbound.
        if(holder is BasicGameCoverRatingViewHolder) {

            val game = games[position]

            // A missing cover falls back to the placeholder, so the tile is never left blank when
            // that decode succeeded.
            val bitmap = gameCover(game, position) ?: noCoverBitmap

            holder.imageView.setImageBitmap(bitmap)
            // Records which game this holder is currently showing.
            holder.imageId = game.id

            holder.binding.rating.text = user.ratingForGame(game.id).toString()


            // size the image view to the cover's aspect ratio, falling back to 3:4
            val params = holder.imageView.layoutParams

            // Width follows the bitmap's ratio at the layout's fixed height: a 300x450 cover with
            // height 400 gives 400*0.667=266. The 3:4 branch runs only when the placeholder decode
            // also produced null, giving 300 for height 400.
            bitmap?.apply {
                params.width = (params.height * (width.toFloat() / height.toFloat())).toInt()
            } ?: run {
                params.width = (params.height * 0.75f).toInt()
            }

            holder.imageView.layoutParams = params
            // Uses the game id as the transition name so a shared-element transition can match
            // this image.
            ViewCompat.setTransitionName(holder.imageView, game.id)

            holder.itemView.setOnClickListener {
                selector?.apply {
                    // The cover is looked up again at click time, so a cover that arrived after
                    // binding is passed on.
                    gameSelected(game, PlatformType.ALL, gameImageOfType(ImageType.COVER, game), holder.binding.gameCoverImageView)
                }
            }

            holder.binding.executePendingBindings()
        }
    }

    fun gameCover(game: Game, position: Int): Bitmap? {

        val cover = gameImageOfType(ImageType.COVER, game)

        // A fetch is requested either when no cover is held or when a refresh is due, even if a
        // cover already exists.
        if(cover == null || GameImageHelper().shouldUpdateGameCover(game, Territory.ANY)) {
            // The callback is empty, so nothing is redrawn from here when the fetch completes.
            retrieveGameImage(ImageType.COVER, game, position, gameCache, cover == null) {
                // do nothing
            }
        }

        // Returns the cover held before the fetch, which may be null or about to be replaced.
        return cover
    }

}

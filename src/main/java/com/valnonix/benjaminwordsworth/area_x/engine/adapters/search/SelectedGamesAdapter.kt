package com.valnonix.benjaminwordsworth.area_x.engine.adapters.search

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.SelectedGameBlankViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.SelectedGameViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectedGamesAdapter(
    asyncDifferConfig: AsyncDifferConfig<SelectedGame>,
    var listener: SelectedGamesSelector,
    val imageFetcher: GameImageRetrieval,
    private val canDeleteGames: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectedGamesSelector {
        fun selectedGameRemoved(game: Game)
    }

    // Diff util that calculates the differences between lists and notifies the adapter of the changes
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    init {
        asyncDiffer.submitList(listOf()) // Begin with an empty list
    }

    // INTEGRATION METHODS

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Using viewType to determine the layout to inflate
        val view : View
        return when (viewType) {
            1 -> {
                // Creating an empty view (when Game is null)
                view = parent.inflate(R.layout.recycler_item_create_list_add_game, false)
                return SelectedGameBlankViewHolder(view)
            }
            else -> {
                // Creating the selected game view
                view = parent.inflate(R.layout.recycler_item_selected_game, false)
                return SelectedGameViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = asyncDiffer.currentList[position]
        val gameObject = game.game

        // Attempting to cast to the correct view holder
        if (holder is SelectedGameViewHolder && gameObject != null) {

            // Attempting to fetch the cover image for this game
            val gameCoverImage = imageFetcher.gameImageOfType(ImageType.COVER, gameObject)
            // Record which game this holder now shows, so a late image callback can tell whether
            // the holder has since been rebound to another game.
            holder.imageId = gameObject.id

            if (gameCoverImage != null) {
                holder.imageView.setImageBitmap(gameCoverImage)
            }
            // If the image isn't available yet, retrieve it and set it once it arrives
            else {
                // Setting the default no cover picture
                holder.imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        AppContext.instance,
                        R.drawable.no_cover_placeholder
                    )
                )

                imageFetcher.retrieveGameImage(
                    ImageType.COVER,
                    gameObject,
                    position,
                    null,
                    reloadRow = false
                ) { image ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // Holders are recycled while the cover loads; apply it only if this holder
                        // still shows the same game, or a stale cover would land on another row.
                        if (image != null && holder.imageId == gameObject.id) {
                            holder.imageView.setImageBitmap(image)
                        }
                    }
                }
            }

            holder.titleTextView.text = game.title

            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous row left.
            if (canDeleteGames) {
                holder.deleteLayout.visibility = View.VISIBLE
                holder.cancelButton.setOnClickListener {
                    listener.selectedGameRemoved(gameObject)
                }
            } else {
                holder.deleteLayout.visibility = View.GONE
            }
        }

        // Casting to the empty view holder
        else if (holder is SelectedGameBlankViewHolder) {
            // Setting the default text
            holder.titleTexView.text = game.title
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null game marks the blank row; type 1 here must match the blank case in
        // onCreateViewHolder.
        return when (val game = asyncDiffer.currentList[position].game) {
            null -> 1
            else -> 0
        }
    }

    // LIST UPDATE METHODS

    // Replaces the list contents and calls onComplete on the main thread once the diff is applied
    fun updateData(
        data: List<SelectedGame>,
        onComplete: () -> Unit = {}
    ) {
        // AsyncListDiffer ignores a list it already holds by reference, so a copy is submitted;
        // later changes to the caller's list also can't alter the displayed data.
        asyncDiffer.submitList(data.toList()) {
            GlobalScope.launch(Dispatchers.Main) {
                onComplete()
            }
        }
    }
}

/*
 * Binds a list of franchises to rows that show each franchise's name and rectangular logo. When no
 * logo is held at bind time, a fetch is requested, and its result is applied on the main thread
 * only if the holder still shows the same franchise. A click passes the franchise, its current
 * logo and the logo view to the optional selector.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.franchise.FranchiseViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFranchiseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameFranchisesAdapter(var franchises: List<Franchise>): RecyclerView.Adapter<FranchiseViewHolder>(), FranchiseImageRetrieval {

    override var franchiseImages: MutableMap<FranchiseImageType, MutableMap<String, Bitmap>> = mutableMapOf()
    override var updatedFranchiseImageIds: MutableMap<FranchiseImageType, MutableList<String>> = mutableMapOf()
    override var franchiseImageRecyclerView: RecyclerView? = null
    override val imageRetriever = GameImageCoordinator()

    /**
     * Optional click listener; no call is made while it is null.
     */
    var selector: FranchiseSelector? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FranchiseViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_franchise, parent, false)
        return FranchiseViewHolder(binding as RecyclerItemFranchiseBinding)
    }

    override fun getItemCount(): Int = franchises.size

    override fun onBindViewHolder(holder: FranchiseViewHolder, position: Int) {

        val franchise = franchises[position]

        holder.franchiseId = franchise.id
        holder.binding.name.text = franchise.name

        var bitmap: Bitmap? = franchiseImageOfType(FranchiseImageType.LOGO_RECT, franchise.id)

        // Setting null clears any logo left from a recycled row before the fetch runs.
        holder.binding.logo.setImageBitmap(bitmap)
        // The franchise id is the transition name, pairing this logo with its destination view.
        ViewCompat.setTransitionName(holder.binding.logo, franchise.id)

        // Fetches only when nothing is held, so a logo that is already present is never refreshed
        // here.
        if(bitmap == null) {
            retrieveFranchiseImage(FranchiseImageType.LOGO_RECT, franchise.id, position, null, true) { image ->
                GlobalScope.launch(Dispatchers.Main) {
                    // A null image leaves the logo empty.
                    image?.apply {
                        // ensure the view holder hasn't been recycled
                        if(holder.franchiseId == franchise.id) {
                            holder.binding.logo.setImageBitmap(this)
                        }
                    }
                }
            }
        }

        holder.itemView.setOnClickListener {
            selector?.apply {
                // Reads the logo at click time so a logo fetched after binding is included.
                franchiseSelected(franchise, franchiseImageOfType(FranchiseImageType.LOGO_RECT, franchise.id), holder.binding.logo)
            }
        }
    }

}

/*
 * Shows a six-column grid of platform logos, leaving out the ALL entry, and lets the user toggle
 * which platforms belong in their collection. The selection is seeded from the keys of the
 * logged-in user's collection map each time the view is created. The inner adapter reads and
 * changes that same list on every tap, then redraws the whole grid. The next button hands the
 * current list to a listener, which is wired up on attach only when the host context implements
 * the interface, and is cleared on detach.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.IconViewHolder

class CreateCollectionPlatformsFragment: Fragment() {

    interface CreateCollectionPlatformsFragmentListener {
        fun platformsSelected(platforms: List<PlatformType>)
    }

    var listener: CreateCollectionPlatformsFragmentListener? = null

    /**
     * Adapter positions index straight into this list, so its order sets the grid order and its
     * size sets the item count.
     */
    private val platforms = PlatformType.VALUES_IN_USE.filter { it != PlatformType.ALL }

    private var selectedPlatforms: MutableList<PlatformType> = mutableListOf()

    lateinit var titleTextView: TextView
    lateinit var recyclerView: RecyclerView

    companion object {
        @JvmStatic
        fun newInstance(): CreateCollectionPlatformsFragment {
            return CreateCollectionPlatformsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_create_collection_platforms, container, false)

        // A fresh mutable copy is made on each view creation, so taps never alter the user's map
        // keys, and any earlier toggles are replaced by the saved collection.
        selectedPlatforms = LoggedInUser.user.collectionMap.keys.toMutableList()

        titleTextView = view.findViewById(R.id.title_text_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        // Six spans, vertical scrolling; each icon item takes one span.
        recyclerView.layoutManager = StaggeredGridLayoutManager(6, RecyclerView.VERTICAL)
        recyclerView.adapter = ViewAdapter()

        titleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")

        view.findViewById<Button>(R.id.next_button).apply {
            typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
            setOnClickListener { next() }
        }

        return view
    }

    inner class ViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is IconViewHolder) {

                val platform = platforms[position]

                holder.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), platform.logoDrawable()))

                // A selected icon shows at full opacity with no tint; an unselected one is dimmed
                // to half opacity and tinted with the theme's main text color, falling back to
                // black_default.
                if (selectedPlatforms.contains(platform)) {
                    holder.iconImageView.alpha = 1f
                    holder.iconImageView.colorFilter = null
                }
                else {
                    holder.iconImageView.alpha = 0.5f

                    holder.iconImageView.setColorFilter(ContextCompat.getColor(requireContext(), ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, requireContext(), R.color.black_default)))
                }

                // Toggles membership for the platform captured at bind time; checking contains
                // before add keeps the list free of duplicates.
                holder.itemView.setOnClickListener {
                    if (selectedPlatforms.contains(platform)) {
                        selectedPlatforms.remove(platform)
                    }
                    else {
                        selectedPlatforms.add(platform)
                    }

                    // Rebinds every item so the tapped icon's opacity and tint match its new
                    // state.
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return platforms.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return IconViewHolder(parent.inflate(R.layout.recycler_item_icon_padded, false))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the interface, listener stays null unless it is set from
        // outside through the public property.
        if (context is CreateCollectionPlatformsFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun next() {
        // Passes the live list rather than a copy, so later taps here change what the receiver
        // holds; nothing happens while listener is null.
        listener?.platformsSelected(selectedPlatforms)
    }
}

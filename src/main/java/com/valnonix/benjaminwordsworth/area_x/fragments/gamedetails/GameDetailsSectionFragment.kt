/*
 * Base for details sections: holds their position and listener, and clears the listener when the
 * fragment detaches.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import androidx.fragment.app.Fragment

open class GameDetailsSectionFragment : Fragment() {
    var fragmentPosition: Int = 0
    var listener: GameDetailsListener? = null

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}

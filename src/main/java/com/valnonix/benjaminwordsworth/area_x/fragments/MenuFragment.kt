/*
 * Shows a menu of two pages that fades in once after its first layout and fades out before the
 * host is told to close it. Tapping a row calls menuFragmentSelected at once, with no fade-out.
 * The close button or an outside call to close() runs animateOut. cancelMenuFragment is only
 * called when the background fade ends. Both callbacks reach the host only when its Context
 * implements MenuFragmentListener.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.MainMenuItemViewHolder

class MenuFragment : Fragment() {

    /**
     * Fixed row order; getItemCount and onBindViewHolder both index this array, so row 0 is
     * DATABASE.
     */
    val menuItems: Array<PageType> = arrayOf(PageType.DATABASE, PageType.SETTINGS)

    private lateinit var backgroundView: View
    private lateinit var closeButton: Button
    private lateinit var recyclerView: RecyclerView
    private var listener: MenuFragmentListener? = null
    /**
     * Set on the first animateIn and never reset, so later calls on this instance do nothing, even
     * after the view is re-created.
     */
    private var hasAnimatedIn: Boolean = false
    /**
     * Created with the fragment, so the same adapter is attached again if onCreateView runs more
     * than once.
     */
    private var adapter = MenuFragmentAdapter()

    interface MenuFragmentListener {
        fun menuFragmentSelected(pageType: PageType)
        fun cancelMenuFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_menu, container, false)

        backgroundView = view.findViewById(R.id.background_view)
        closeButton = view.findViewById(R.id.close_button)
        recyclerView = view.findViewById(R.id.menu_recycler_view)

        // This listener removes itself after the first layout pass. The hasAnimatedIn flag
        // limits the fade-in to once per fragment instance.
        closeButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                closeButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        closeButton.setOnClickListener {
            close()
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

       return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without this interface, row taps and close still animate but reach no host.
        if (context is MenuFragmentListener) {
            listener = context
        }
    }

    /**
     * Public so the host can dismiss the menu with the same fade as the close button.
     */
    fun close() {
        animateOut {
            listener?.cancelMenuFragment()
        }
    }

    private fun animateIn() {
        if (hasAnimatedIn) {
            return
        }

        hasAnimatedIn = true
        // The background fades in faster (250 ms) than the list and button (400 ms), and the
        // button stops at 0.75 alpha rather than full opacity.
        backgroundView.animate().alpha(1.0f).setDuration(250).start()
        recyclerView.animate().alpha(1f).setDuration(400).start()
        closeButton.animate().alpha(0.75f).setDuration(400).start()
    }

    /**
     * completion runs as the background's end action, after its 400 ms fade, which outlasts the
     * 250 ms fade of the list.
     */
    fun animateOut(completion: () -> Unit) {
        backgroundView.animate().alpha(0f).setDuration(400).withEndAction {
            completion()
        }.start()
        recyclerView.animate().alpha(0f).setDuration(250).start()
        closeButton.animate().alpha(0f).setDuration(250)
    }

    companion object {
        fun newInstance() = MenuFragment()
    }

    inner class MenuFragmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_main_menu, false)
            return MainMenuItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position maps straight into menuItems; each PageType listed there must return a
            // non-null selectedImageResource, or the !! below throws while binding.
            val item = menuItems[position]
            if (holder is MainMenuItemViewHolder) {
                holder.textView.text = item.name(AppContext.instance)
                holder.imageView.setImageResource(item.selectedImageResource()!!)
                // listener is read when the row is tapped, not at bind time, so a cleared or
                // replaced listener takes effect without rebinding.
                holder.itemView.setOnClickListener {
                    listener?.menuFragmentSelected(item)
                }
            }
        }

        override fun getItemCount() = menuItems.size
    }
}

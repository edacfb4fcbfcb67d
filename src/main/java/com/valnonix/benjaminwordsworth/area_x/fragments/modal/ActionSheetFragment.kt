/*
 * Shows a modal list of text choices with an optional title and a cancel button, and reports the
 * user's pick or cancellation to a listener. newInstance flattens ActionSheetItem objects into two
 * parallel argument lists: the titles and the integer type values. onCreate reads those lists
 * back, and ViewAdapter binds them row by row, colouring each title by its type. The listener is
 * taken from the host context in onAttach and cleared in onDetach, so callbacks reach only a host
 * that implements ActionSheetListener. The entry animation starts once the first layout pass has
 * completed.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.ListItemSelectionViewHolder
import com.valnonix.benjaminwordsworth.databinding.FragmentActionSheetBinding

class ActionSheetFragment : BaseModalFragment() {

    /**
     * Callbacks to the host, where position is the row's index in the item list given to
     * newInstance.
     */
    interface ActionSheetListener {
        fun actionSheetSelected(value: String, position: Int)
        fun actionSheetCancelled()
    }

    var listener: ActionSheetListener? = null
    private var sheetBinding: FragmentActionSheetBinding? = null
    /**
     * Non-null view of the binding, which throws if read before onCreateView has inflated the
     * layout.
     */
    private val binding get() = sheetBinding!!
    private var title: String = ""
    private var items: List<String> = emptyList()
    /**
     * Runs parallel to items, since row n takes its text colour from types[n], so this list must
     * be at least as long as items.
     */
    private var types: List<ActionSheetItemType> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave empty lists and an empty title, which gives a sheet with no rows
        // and no title.
        arguments?.let {
            items = it.getStringArrayList(ARG_ITEMS) ?: arrayListOf()
            types = (it.getIntegerArrayList(ARG_TYPES)?.toList() ?: arrayListOf()).map { ActionSheetItemType.type(it) }
            title = it.getString(ARG_TITLE) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sheetBinding = FragmentActionSheetBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // An empty title hides both the title text and its separator, so the list starts at the
        // top of the sheet.
        if (title.isNotEmpty()) {
            binding.titleTextView.text = title
            binding.titleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        } else {
            binding.titleTextView.visibility = View.GONE
            binding.titleSeparator.visibility = View.GONE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ViewAdapter()
        // Fires after the first layout pass, then removes itself.
        binding.titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })
        binding.cancelButton.setOnClickListener {
            this.cancel()
        }

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActionSheetListener makes this null, replacing any
        // listener set earlier, and taps then notify no one.
        listener = context as? ActionSheetListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This method only notifies the listener, and nothing here animates the sheet out or removes
     * it.
     */
    private fun cancel() {
        listener?.actionSheetCancelled()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ListItemSelectionViewHolder(
                parent.inflate(
                    R.layout.list_select_item, false), requireContext())
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ListItemSelectionViewHolder) {
                items[position].also { item ->
                    holder.iconImageView.visibility = View.GONE
                    holder.checkboxImageView.visibility = View.GONE
                    holder.titleTextView.text = item
                    holder.titleTextView.setTextColor(types[position].textColor(requireContext()))
                    holder.itemView.setOnClickListener {
                        // The click lambda captures this bind's item and position, so the callback
                        // reports the values the row was bound with.
                        listener?.actionSheetSelected(item, position)
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {

        const val ARG_ITEMS = "items"
        const val ARG_TYPES = "types"
        const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(
            title: String,
            items: ArrayList<ActionSheetItem>
        ) =
            ActionSheetFragment().apply {
                arguments = Bundle().apply {
                    // Titles and type values are stored in the same order, which keeps items and
                    // types aligned index by index after onCreate reads them back.
                    putStringArrayList(ARG_ITEMS, ArrayList(items.map { it.title }))
                    putIntegerArrayList(ARG_TYPES, ArrayList(items.map {it.type.value}))
                    putString(ARG_TITLE, title)
                }
            }
    }
}

/*
 * Modal fragment that shows a title and a body text. newInstance stores both strings in the
 * arguments bundle, and onCreate copies them into fields. onCreateView binds them to text views in
 * Montserrat fonts loaded from assets and pads the scroll view so its content clears the
 * navigation bar. After the first layout pass it calls animateIn from BaseModalFragment.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import kotlin.math.max

class TextFragment : BaseModalFragment() {

    /**
     * Defaults to empty so the views show blank text when there are no arguments or a key is
     * missing.
     */
    private var title: String = ""
    private var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave both fields empty; newInstance always sets them.
        arguments?.let {
            title = it.getString(ARG_TITLE) ?: ""
            content = it.getString(ARG_CONTENT) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_text, container, false)

        val titleTextView: TextView = view.findViewById(R.id.title_text_view)
        val contentTextView: TextView = view.findViewById(R.id.content_text_view)
        val scrollView : ScrollView = view.findViewById(R.id.scroll_view)

        // Each view creation loads both fonts from assets again; the files must exist under these
        // exact names.
        titleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
        contentTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")

        titleTextView.text = title
        contentTextView.text = content

        // Fires after the first layout pass, then removes itself.
        titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Removing the listener first makes animateIn run only once, even though global layout
            // fires again on every later layout pass.
            override fun onGlobalLayout() {
                titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Because this runs after layout, the views are measured by the time animateIn
                // starts.
                animateIn()
            }
        })

        // Bottom padding is the larger of the layout's own bottom padding and the nav bar height,
        // plus 10dp. For example, padding 24px and nav bar 126px give 126, and if dpToPixels(10)
        // returns 30 the result is 156px. The padding is read from a freshly inflated view, so it
        // does not build up across view recreations.
        scrollView.setPadding(
            scrollView.paddingLeft,
            scrollView.paddingTop,
            scrollView.paddingRight,
            max(scrollView.paddingBottom, LayoutUtility.getNavBarHeight(requireContext())) +
                    DimensionUtility.dpToPixels(10))

        return view
    }

    companion object {
        /**
         * onCreate reads back the same keys that newInstance writes; change them together.
         */
        const val ARG_TITLE = "title"
        const val ARG_CONTENT = "content"

        @JvmStatic
        fun newInstance(title: String, content: String): TextFragment {
            val fragment = TextFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_CONTENT, content)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

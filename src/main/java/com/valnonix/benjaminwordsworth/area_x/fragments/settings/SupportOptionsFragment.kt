/*
 * Shows a modal offering Discord or email support and reports either the chosen option or a cancel
 * to a listener taken from the host context. The entrance animation waits for the first layout
 * pass. Cancel runs the exit animation first, so the listener is told of the cancel only when
 * animateOut calls back.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.settings

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import kotlin.jvm.JvmStatic

/**
 * Use the [SupportOptionsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SupportOptionsFragment: BaseModalFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SupportOptionsFragment {
            return SupportOptionsFragment()
        }
    }

    /**
     * Public so a caller can set it directly; onAttach replaces it only when the host context
     * implements the interface, and onDetach clears it.
     */
    var listener: SupportOptionsListener? = null
    enum class SupportOption {
        DISCORD,
        EMAIL
    }

    interface SupportOptionsListener {
        fun supportOptionSelected(option: SupportOption)
        fun cancelSupportOptions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_support_options, container, false)
        val title = view.findViewById<TextView>(R.id.title_text_view)
        val info = view.findViewById<TextView>(R.id.info_text_view)
        val discord = view.findViewById<TextView>(R.id.discord_title)
        val email = view.findViewById<TextView>(R.id.email_title)
        val discordButton = view.findViewById<Button>(R.id.discord_button)
        val emailButton = view.findViewById<Button>(R.id.email_button)
        val cancelButton = view.findViewById<Button>(R.id.cancel_button)

        title.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        info.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        discord.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        email.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")

        // Option buttons report through the listener without animating out; with a null listener
        // the click does nothing.
        discordButton.setOnClickListener { listener?.supportOptionSelected(SupportOption.DISCORD) }
        emailButton.setOnClickListener { listener?.supportOptionSelected(SupportOption.EMAIL) }
        cancelButton.setOnClickListener { cancel() }

        // Fires after the first layout pass, then removes itself.
        title.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                title.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Starting here rather than directly in onCreateView means the views have been
                // measured and laid out when the animation begins.
                animateIn()
            }
        })

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SupportOptionsListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Used by the cancel button and open to callers; cancelSupportOptions fires from animateOut's
     * completion callback, not immediately.
     */
    fun cancel() {
        animateOut {
            listener?.cancelSupportOptions()
        }
    }
}

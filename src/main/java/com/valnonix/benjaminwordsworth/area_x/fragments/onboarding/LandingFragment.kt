/*
 * Shows the first onboarding screen with a set-up button and a log-in button, both in the same
 * bundled font, and passes each tap to the host through LandingFragmentListener. The listener
 * comes from the context in onAttach and is cleared in onDetach, so taps do nothing while the host
 * lacks the interface.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R

class LandingFragment : Fragment() {

    /**
     * Null unless the attached context implements LandingFragmentListener.
     */
    private var listener: LandingFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_landing, container, false)
        val setupButton = view.findViewById<Button>(R.id.setup_button)
        val loginButton = view.findViewById<Button>(R.id.login_button)

        setupButton.typeface =
            Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        loginButton.typeface =
            Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")

        setupButton.setOnClickListener {
            listener?.setupSelected()
        }
        loginButton.setOnClickListener {
            listener?.loginSelected()
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LandingFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The host implements this and decides the next step; the fragment does no navigation of its
     * own.
     */
    interface LandingFragmentListener {
        fun setupSelected()
        fun loginSelected()
    }

    companion object {
        /**
         * Takes no arguments, because this screen needs no bundle.
         */
        @JvmStatic
        fun newInstance() = LandingFragment()
    }
}

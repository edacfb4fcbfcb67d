/*
 * Shows the terms page from the app's assets in a WebView, makes the agree button visible once the
 * page finishes loading, and passes a tap on it to the host. The host must implement
 * TermsOfServiceListener to be notified. The listener is taken in onAttach and cleared in
 * onDetach, so a tap while no such host is attached does nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R

class TermsOfServiceFragment : Fragment() {

    /**
     * Stays null when the attaching context does not implement the interface, and is reset to null
     * on detach; the ?. call in the click handler then skips the callback.
     */
    private var listener: TermsOfServiceListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_terms_of_service, container, false)

        // Only onPageFinished below makes this button visible, and nothing here hides it again.
        val agreeButton: Button = view.findViewById(R.id.agree_button)

        val webView: WebView = view.findViewById(R.id.web_view)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccessFromFileURLs = false  // Scripts in file:// pages may not read other local files
        settings.allowUniversalAccessFromFileURLs = false
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {

            // WebView can call this more than once for one load, for example after a redirect;
            // setting VISIBLE again has no further effect.
            override fun onPageFinished(view: WebView?, url: String?) {
                agreeButton.visibility = View.VISIBLE
            }
        }

        // A tap only notifies the host; this fragment neither removes itself nor records the
        // agreement.
        agreeButton.setOnClickListener {
            listener?.termsOfServiceAgreed()
        }

        // Load local HTML file from assets
        webView.loadUrl("file:///android_asset/terms.html")

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface is ignored without error, leaving listener
        // null.
        if (context is TermsOfServiceListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The host's callback for a tap on the agree button.
     */
    interface TermsOfServiceListener {
        fun termsOfServiceAgreed()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TermsOfServiceFragment()
    }
}

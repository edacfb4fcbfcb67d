/*
 * Watches URL loads in a WebView and copies any non-empty "code" query parameter into grantCode,
 * logging each change. Loading is never intercepted, so the page still navigates normally.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.properties.Delegates

/**
 * PSNWebViewClient
 */
class PSNWebViewClient : WebViewClient() {

    /**
     * grantCode
     */
    var grantCode: String by Delegates.observable("") { _, _, _ ->
        println("grantCode changed")
    }

    /**
     * shouldOverrideUrlLoading
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        println("##########################################################")
        val parameterNames = request?.url?.queryParameterNames
        if ( parameterNames != null && parameterNames.contains("code")) {
            val grantCode = request.url.getQueryParameter("code")
            // A present but empty code is ignored, which keeps the previous grantCode.
            if (!grantCode.isNullOrEmpty()) {
                this.grantCode = grantCode
            }
        }
        return false
    }
}

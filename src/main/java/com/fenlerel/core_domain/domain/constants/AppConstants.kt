/*
 * Holds compile-time constants for the support email, the Google sign-in client ID and the privacy
 * and terms page URLs.
 */
package com.fenlerel.core_domain.domain.constants

object AppConstants {
    const val SupportEmail = "support@sampleapp.example"
    const val GoogleAuthClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

    const val PrivacyPolicyUrl = "https://www.sampleapp.example/privacy"
    const val TermsOfServiceUrl = "https://www.sampleapp.example/terms-of-service"
}

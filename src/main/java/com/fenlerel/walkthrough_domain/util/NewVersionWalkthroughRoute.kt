/*
 * Serializable singleton that serves as the route value for the walkthrough.
 */
package com.fenlerel.walkthrough_domain.util

import kotlinx.serialization.Serializable

@Serializable
object NewVersionWalkthroughRoute

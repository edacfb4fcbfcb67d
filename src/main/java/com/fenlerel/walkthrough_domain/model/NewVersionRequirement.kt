/*
 * Lists the four walkthrough requirement kinds: NONE, PSN, XBN and STEAM.
 */
package com.fenlerel.walkthrough_domain.model

enum class NewVersionRequirement {
    NONE, PSN, XBN, STEAM
}

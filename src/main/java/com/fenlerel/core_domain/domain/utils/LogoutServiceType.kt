/*
 * Names the services a logout can target: AREAX, PSN, XBN and STEAM.
 */
package com.fenlerel.core_domain.domain.utils

enum class LogoutServiceType {
    AREAX,
    PSN,
    XBN,
    STEAM
}

/*
 * Defines one-shot main activity events; Navigate carries a route of any type.
 */
package com.fenlerel.areax.activity

sealed class MainActivityEvent {
    data class Navigate(val route: Any): MainActivityEvent()
}

/*
 * Marks a snackbar message as neutral, success or failure.
 */
package com.fenlerel.core_domain.domain.navigation

enum class SnackbarType {
    DEFAULT,
    SUCCESS,
    FAILURE
}

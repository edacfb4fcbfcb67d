/*
 * Maps integer connection codes to relationship types.
 */
package com.fenlerel.areax_user_domain.model.user

enum class ConnectionType(val value: Int) {
    UNKNOWN(0),
    FOLLOWING(1),
    FOLLOWER(2);

    companion object {
        /**
         * Unmatched codes, e.g. 5, yield UNKNOWN rather than throwing.
         */
        fun type(value: Int) : ConnectionType {
            for (type in values()) {
                if (type.value == value) return type
            }

            return UNKNOWN
        }
    }
}

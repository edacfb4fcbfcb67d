package com.fenlerel.games_domain

import java.lang.reflect.Proxy

/**
 * An interface implementation for tests: answer gives the result of the named calls, any other
 * call returns an empty value of its type. Functions returning Result have mangled names (e.g.
 * saveRatings-0E7RQCE) and, being suspending, hand back the Result's inner value.
 */
inline fun <reified T : Any> fake(noinline answer: (name: String, args: Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when (val value = answer(method.name, args ?: emptyArray())) {
            is Result<*> -> Result::class.java.getDeclaredField("value").apply { isAccessible = true }.get(value)
            null -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                else -> null
            }
            else -> value
        }
    } as T

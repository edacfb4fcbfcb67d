/*
 * Wraps a function as an Observer, calling it on each change.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.Observer

public class LambdaObserver<T : Any?>(private val function: Function1<T, Unit>) : Observer<T> {
    override fun onChanged(t: T) = function(t)
}

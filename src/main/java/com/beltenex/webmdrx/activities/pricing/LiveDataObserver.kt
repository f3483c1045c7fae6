/*
 * Adapts a function into a LiveData observer that receives each new value.
 */
package com.beltenex.webmdrx.activities.pricing

import androidx.lifecycle.Observer

class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}

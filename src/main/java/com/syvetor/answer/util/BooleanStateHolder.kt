/*
 * Holds one process-wide nullable flag. observeState calls the callback once with the current
 * value, or not at all while the flag is null.
 */
package com.syvetor.answer.util

import unnamed.Transform

object BooleanStateHolder {
    private var state: Boolean? = null

    fun setState(newState: Boolean?) {
        state = newState
    }

    fun getState(): Boolean? {
        return state
    }

    fun observeState(onChange: Transform<Boolean, Unit>) {
        state?.let { onChange(it) }
    }
}

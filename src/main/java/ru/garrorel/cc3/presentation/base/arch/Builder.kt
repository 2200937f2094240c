/*
 * Holds a screen's context, state and intent emitter, and keeps the effect handler that its
 * content registers.
 */
package ru.garrorel.cc3.presentation.base.arch

import android.content.Context

class Builder<I, E, S>(
    val context: Context,
    val state: S,
    val emitter: (intent: I) -> Unit
) {

    var effectsHandler: (effect: E) -> Unit = {}

    fun handleEffects(effectsHandler: (effect: E) -> Unit) {
        this.effectsHandler = effectsHandler
    }

}

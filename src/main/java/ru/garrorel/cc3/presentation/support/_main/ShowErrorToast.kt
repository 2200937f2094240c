/*
 * Shows a toast with the start-activity effect's error text in the builder's context, run as a
 * no-argument function.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

private class ShowErrorToast(
    private val builder: Builder<Intent, Effect, State>,
    private val effect: Effect
) : () -> Unit {

    /**
     * Precondition: the effect must be a StartActivityEffect, or the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        (builder.context).showToast((effect as Effect.StartActivityEffect).errorText)
    }
}

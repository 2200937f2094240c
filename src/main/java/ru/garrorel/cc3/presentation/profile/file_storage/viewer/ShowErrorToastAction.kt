/*
 * A no-argument callable that shows the error text of a StartActivityEffect as a toast, using the
 * builder's context.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

internal class ShowErrorToastAction(
    private val builder: Builder<Intent, Effect, State>,
    private val effect: Effect,
) : () -> Unit {

    /**
     * The cast runs without a check, so the effect given to the constructor must be a
     * StartActivityEffect; any other Effect throws ClassCastException here.
     */
    override operator fun invoke() {
        builder.context.showToast(
            (effect as Effect.StartActivityEffect).errorText,
        )
    }
}

/*
 * When invoked, shows the errorText of a StartActivityEffect as a toast through the builder's
 * context, and any other effect type makes the cast throw ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

internal class ShowStartActivityErrorAction(
    private val builder: Builder<Intent, Effect, State>,
    private val effect: Effect,
) : () -> Unit {
    override fun invoke() {
        builder.context.showToast(
            (effect as Effect.StartActivityEffect).errorText,
        )
    }
}

/*
 * A no-argument callback that shows the effect's error text as a toast, using the builder's
 * context.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

private class ShowErrorToastAction(private val thisViewModelScreen : Builder<Intent, Effect,State>, private val effect : Effect) :
    Function0<Unit> {
    override fun invoke() {
        // The effect must be an Effect.StartActivityEffect, because any other subtype makes this
        // cast throw ClassCastException.
        thisViewModelScreen.context.showToast((effect as Effect.StartActivityEffect).errorText)
    }
}

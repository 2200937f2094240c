package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

// Shows the error text of a StartActivityEffect as a toast.
internal class ShowErrorToastAction(
    private val builder: Builder<Intent, Effect, State>,
    private val effect: Effect,
) : () -> Unit {

    /**
     * The effect must be a StartActivityEffect; any other Effect makes this cast throw
     * ClassCastException when invoked.
     */
    override fun invoke() {
        builder.context.showToast(
            (effect as Effect.StartActivityEffect).errorText
        )
    }
}

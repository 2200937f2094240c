/*
 * Reports a biometric failure by showing its message as a toast on the builder's context, without
 * emitting any intent.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class BiometricErrorToast(
    private val builder: Builder<Intent, Effect, State>
) : (Int, CharSequence) -> Unit {
    /**
     * The error code is ignored, and only the message text is shown, wrapped as UiText.Dynamic.
     */
    override fun invoke(code: Int, errorMessage: CharSequence) {
        builder.context.showToast(UiText.Dynamic(errorMessage.toString()))
    }
}

/*
 * Turns a successful biometric check into a ClickActionSuccessBiometricIntent sent through the
 * builder's emitter.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import ru.garrorel.cc3.presentation.base.arch.Builder

internal class BiometricSuccessAction(
    private val builder: Builder<Intent, Effect, State>
) : () -> Unit {
    override fun invoke() {
        builder.emitter(Intent.ClickActionSuccessBiometricIntent)
    }
}

/*
 * Handles a PIN code button intent by re-emitting everything PrivacyEffectFlow produces from the
 * result of getPinCodeUseCase.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PinCodeFlatMap(
    private val viewModel: PrivacyViewModel,
) {
    suspend fun FlowCollector<Any?>.transform(it: Any?) {
        // Any other input type throws ClassCastException.
        it as Intent.ClickButtonPinCodeIntent

        emitAll(
            PrivacyEffectFlow(
                upstream = viewModel.getPinCodeUseCase(),
                viewModel = viewModel
            )
        )
    }

}

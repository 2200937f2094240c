/*
 * Handles typed PIN text. A code of exactly CODE_LENGTH characters is checked against the stored
 * PIN: a match emits a navigation effect, a mismatch emits a state update. Any other length only
 * updates state.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.domain.base.extensions.zip

class ChangeTextCodeCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: PinCodeAuthViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a ChangeTextCodeIntent throws ClassCastException here.
        value as Intent.ChangeTextCodeIntent

        // Full PIN entered: check it against the stored one
        if (value.text.length == PinCodeAuthViewModel.CODE_LENGTH) {
            // Combines the stored PIN with the onboarding flag, which are destructured below.
            val pinCodeData = zip(model.getPinCodeUseCase(), model.isOnboardingRequiredUseCase())
            // Emits one pair for each combined value the use cases produce.
            collector.emitAll(flow {
                pinCodeData.collect {
                    val (pinCode, isOnboardingRequired) = it

                    when {
                        value.text == pinCode -> {
                            val pair = model.effect {
                                // After a correct PIN, onboarding comes first if it is required,
                                // otherwise main.
                                if (isOnboardingRequired) Effect.NavigateToOnboardingEffect else Effect.NavigateToMainEffect
                            }
                            emit(pair)
                        }

                        else -> {
                            // A full but wrong PIN only records the entered text.
                            val pair = model.state(ChangeTextCodeStateUpdate(value))
                            emit(pair)
                        }
                    }
                }
            })
        } else {
            // This branch runs on both shorter and longer text, and no use case is queried here.
            val pair = model.state(ChangeTextCodeStateUpdate(value))
            collector.emit(pair)
        }
    }
}

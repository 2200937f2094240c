/*
 * Maps each restore-access click to the password-recovery navigation effect, emitted downstream as
 * a reducer and effect-list pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickRestoreAccessCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for any other value.
        value as Intent.ClickButtonRestoreAccessIntent
        downstream.emit(viewModel.effect(NavigateToPasswordRecoveryAction))
    }
}

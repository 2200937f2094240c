/*
 * Turns each show-password click intent into the password visibility toggle reducer, which the
 * view model wraps into the downstream pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ShowPasswordCollector<T>(
    private val collector: FlowCollector<Pair<StateReducer, EffectReducerList>>,
    private val model: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value throws.
        value as Intent.ClickButtonShowPasswordIntent
        collector.emit(
            model.state(TogglePasswordVisibilityReducer)
        )
    }
}

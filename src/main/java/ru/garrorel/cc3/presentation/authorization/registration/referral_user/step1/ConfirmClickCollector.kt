/*
 * Casts each upstream value to a confirm-click intent, gets a state/effects pair from
 * model.state(ResetStateFlags) and forwards that pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** Turns each confirm-button click into a state update. */
class ConfirmClickCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationReferralStep1ViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value type throws ClassCastException here, before the view model is asked for
        // anything.
        value as Intent.ClickButtonConfirmIntent
        val emitted: Pair<(State) -> State, List<(State) -> Effect>> = model.state(
            ResetStateFlags
        )
        collector.emit(emitted)
    }
}

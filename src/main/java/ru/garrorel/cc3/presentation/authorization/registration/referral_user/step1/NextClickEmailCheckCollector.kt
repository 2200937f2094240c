package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** Turns a finished e-mail check into a snapshot of the view model state. */
class NextClickEmailCheckCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationReferralStep1ViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit Unit; any other value throws ClassCastException.
        value as Unit
        // A fresh snapshot is built for every emission, so each result yields its own pair.
        val emitted: Pair<(State) -> State, List<(State) -> Effect>> = model.snapshot(
            NextEffectSnapshot(model)
        )
        collector.emit(emitted)
    }
}

/*
 * Collector that maps every upstream value to the back-app-bar effect pair and forwards it
 * downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector

class BackIntentCollector<T>(
    val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    val model: RegistrationOptionsViewModel
):FlowCollector<T>{
    /**
     * The received value is ignored; only its arrival triggers an emission.
     */
    override suspend fun emit(value: T) {
        collector.emit(model.effect(clickBackAppBarEffect))
    }
}

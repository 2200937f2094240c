/*
 * Collector that converts each received Profile into a state-change pair with
 * ClickButtonQRProfileState and model.state, then forwards it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ClickButtonQRProfileStateCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: RegistrationOptionsViewModel
): FlowCollector<Profile> {
    /**
     * One pair is emitted per profile, and this call suspends until the downstream collector
     * accepts it.
     */
    override suspend fun emit(value: Profile) {
        collector.emit(model.state(ClickButtonQRProfileState(model,value)))
    }
}

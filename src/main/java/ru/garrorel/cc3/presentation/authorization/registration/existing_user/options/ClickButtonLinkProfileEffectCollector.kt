/*
 * Collector that wraps each received Profile in a ClickButtonLinkProfileEffect and forwards the
 * resulting effect pair downstream, one emission per profile.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ClickButtonLinkProfileEffectCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: RegistrationOptionsViewModel
): FlowCollector<Profile>{
    /**
     * A new effect is built for every profile, carrying both the view model and that profile.
     */
    override suspend fun emit(value: Profile) {
        collector.emit(model.effect(ClickButtonLinkProfileEffect(model, value)))
    }
}

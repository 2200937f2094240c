/*
 * Flow that turns a profile stream into link-button effect pairs. Collecting it collects the
 * profile flow through a ClickButtonLinkProfileEffectCollector that forwards to the given
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ClickButtonLinkProfileEffectFlow(
    private val flow: Flow<Profile>,
    private val model: RegistrationOptionsViewModel
):Flow<Pair<State.() -> State, List<State.() -> Effect>>>{
    /**
     * Errors or cancellation from the profile flow reach the caller of collect, because nothing
     * here catches them.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        flow.collect(ClickButtonLinkProfileEffectCollector<Profile>(collector,model))
    }
}

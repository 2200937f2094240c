/*
 * Cold flow that turns a stream of back-button intents into state/effect pairs. Collecting it
 * collects the wrapped intent flow through a BackIntentCollector bound to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackIntentEffectFlow (
    private val flow: Flow<Intent.ClickBackAppBarIntent>,
    private val model: RegistrationOptionsViewModel
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    /**
     * Each call starts a fresh collection of the intent flow with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        flow.collect(BackIntentCollector(
            collector = collector,
            model = model
        ))
    }
}

/*
 * Turns each back-click intent from the upstream flow into the pair that the view model's effect
 * function builds from NavigateBack, then hands that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class BackClickMapCollector
<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep2ViewModel)
    : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) = doAction(value)

    private suspend fun doAction(action: Intent) {
        // Only back-click intents are expected here; anything else fails the cast
        action as Intent.ClickBackAppBarIntent
        // Emitting suspends until the downstream collector has handled the pair, so intents are
        // processed one at a time.
        downstream.emit(viewModel.effect(NavigateBack))
    }
}

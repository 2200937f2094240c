/*
 * Forwards each close-click intent downstream as the pair that viewModel.effect builds from
 * NavigateOutOfRegistrationEffectFactory.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ClickActionCloseMapCollector(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other Intent type throws ClassCastException, so upstream must be filtered first.
        val intent = value as Intent.ClickActionCloseIntent
        downstream.emit(viewModel.effect(NavigateOutOfRegistrationEffectFactory))
    }
}

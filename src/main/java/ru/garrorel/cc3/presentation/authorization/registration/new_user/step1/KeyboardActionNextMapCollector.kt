/*
 * Forwards each keyboard-next intent downstream as the pair viewModel.effect builds from
 * MoveFocusEffectFactory.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextMapCollector(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other Intent type throws ClassCastException, so upstream must be filtered first.
        val intent = value as Intent.KeyboardActionNextIntent
        downstream.emit(viewModel.effect(MoveFocusEffectFactory))
    }
}

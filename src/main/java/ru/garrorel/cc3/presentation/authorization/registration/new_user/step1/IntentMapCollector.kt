/*
 * Accepts any value, including null, and maps the Next and Done keyboard intents to one pair each
 * through viewModel.effect; null and all other values fall into the else branch, so nothing is
 * emitted for them.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

// Turns the keyboard actions into focus effects; other values are dropped.
class IntentMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is Intent.KeyboardActionNextIntent -> collector.emit(viewModel.effect(MoveFocusEffectFactory))
            is Intent.KeyboardActionDoneIntent -> collector.emit(viewModel.effect(ClearFocusEffectFactory))
            else -> Unit
        }
    }
}

/*
 * Turns each KeyboardActionNextIntent into a pair of a state function and a list of effect
 * functions, built by the model, and emits that pair to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionNextCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val model: RegistrationFormViewModel,
) : FlowCollector<Intent.KeyboardActionNextIntent> {
    override suspend fun emit(value: Intent.KeyboardActionNextIntent) {
        // The intent's own fields are not read, so every key action yields the result of the
        // model's effect call with MoveFocusEffectMapper.
        val data = with(model) {
            effect(MoveFocusEffectMapper)
        }
        collector.emit(data)
    }
}

/*
 * Turns each KeyboardActionDoneIntent into the pair carrying ClearFocusEffectMapper, built by
 * effect with the model as receiver, and sends it to the downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val model: RegistrationFormViewModel,
) : FlowCollector<Intent.KeyboardActionDoneIntent> {
    /**
     * The intent value is ignored, and exactly one pair is forwarded per intent, so intent order
     * is kept downstream.
     */
    override suspend fun emit(value: Intent.KeyboardActionDoneIntent) {
        val data = with(model) {
            effect(ClearFocusEffectMapper)
        }
        collector.emit(data)
    }
}

/*
 * Maps each keyboard-done intent to one update built by model.effect from ClearFocusEffectFactory
 * and forwards it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class KeyboardDoneMapCollector<T : Any>(
    private val collector: FlowCollector<StateUpdateWithEffectsType<State, Effect>>,
    private val model: RegistrationNewStep1ViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-matching values throw ClassCastException.
        value as Intent.KeyboardActionDoneIntent
        collector.emit(model.effect(ClearFocusEffectFactory))
    }
}

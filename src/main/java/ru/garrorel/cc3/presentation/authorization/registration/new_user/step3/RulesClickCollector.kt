/*
 * Turns each rules-text click intent into a navigation effect from the view model rather than a
 * state change.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class RulesClickCollector<T>(
    private val collector: FlowCollector<Pair<StateReducer, EffectReducerList>>,
    private val model: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values throw.
        value as Intent.ClickTextRulesIntent
        collector.emit(
            model.effect(NavigateToRulesAction)
        )
    }
}

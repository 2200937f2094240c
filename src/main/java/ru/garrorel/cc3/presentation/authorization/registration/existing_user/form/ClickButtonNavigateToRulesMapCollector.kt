/*
 * Maps each rules-navigation click to the pair the form pipeline consumes: inside with(model),
 * effect wraps NavigateToRulesEffectMapper into a reducer and effect-builder list, and that pair
 * goes downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonNavigateToRulesMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val model: RegistrationFormViewModel,
) : FlowCollector<Intent.ClickButtonNavigateToRulesIntent> {
    /**
     * One intent yields one emitted pair. An exception from effect or from the downstream
     * collector ends the upstream collection.
     */
    override suspend fun emit(value: Intent.ClickButtonNavigateToRulesIntent) {
        val data = with(model) {
            effect(NavigateToRulesEffectMapper)
        }
        collector.emit(data)
    }
}

/*
 * Answers every "show all categories" click with a navigation-to-catalog effect, passed downstream
 * as a reducer and effect pair built by the model.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class CategoriesShowAllCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel
): FlowCollector<Intent.ClickButtonCategoriesShowAllIntent> {
    override suspend fun emit(value: Intent.ClickButtonCategoriesShowAllIntent) {
        // The intent's fields are never read, so every click emits the same pair.
        downstream.emit(model.effect {
            Effect.NavigateToCatalog
        })
    }
}

/*
 * Maps each category item click, through its link, to the model's deeplink result, then forwards
 * that result downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class CategoryItemCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel
): FlowCollector<Intent.ClickItemCategoriesIntent> {
    override suspend fun emit(value: Intent.ClickItemCategoriesIntent) {
        // When handleDeeplink returns null, the click is dropped and nothing is emitted.
        value.handle()?.let { downstream.emit(it) }
    }
    private fun Intent.ClickItemCategoriesIntent.handle() =
        model.handleDeeplink(link)
}

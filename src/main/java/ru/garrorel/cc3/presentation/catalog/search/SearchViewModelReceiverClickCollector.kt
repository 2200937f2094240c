package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW для обработки нажатия на кнопку смены получателя
 */



internal class SearchViewModelReceiverClickCollector(
    private val downstream: FlowCollector<StateFlowTransition<State, Effect>>,
    private val viewModel: SearchViewModel
) : FlowCollector<Intent.ClickButtonChangeReceiverIntent> {

    /**
     * The intent's contents are never read. Each click yields exactly one effect reducer, and emit
     * suspends until downstream accepts it.
     */
    override suspend fun emit(value: Intent.ClickButtonChangeReceiverIntent) {
        // Отправка эффекта нажатия на кнопку смены получателя
        downstream.emit(viewModel.effect(SearchViewModelGroupReceiversEffect))
    }
}

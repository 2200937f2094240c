package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW для обработки нажатия на кнопку назад в приложении
 */
internal class SearchViewModelBackClickCollector(
    private val downstream: FlowCollector<StateFlowTransition<State, Effect>>,
    private val viewModel: SearchViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    /**
     * The intent's contents are never read. Each click yields one ClickBackEffect reducer, emitted
     * in the collecting coroutine.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        // Отправка эффекта нажатия на кнопку назад
        downstream.emit(viewModel.effect(SearchViewModelNavigateBackEffect))
    }
}

/*
 * Turns back-click intents into state transitions; calling collect subscribes to the source flow,
 * and nothing runs before that.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW для обработки нажатия на кнопку назад в приложении
 */
internal class SearchViewModelBackClickFlow(
    private val flow: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: SearchViewModel
) : Flow<StateFlowTransition<State, Effect>> {

    override suspend fun collect(collector: FlowCollector<StateFlowTransition<State, Effect>>) {
        // Each intent yields one navigate-back effect built by the view model, and the intent's
        // contents are ignored.
        flow.collect(SearchViewModelBackClickCollector(collector, viewModel))
    }

}

/*
 * Turns receiver-change button clicks into state transitions; collecting it subscribes to the
 * source flow and sends each click through SearchViewModelReceiverClickCollector.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW для обработки нажатия на кнопку смены получателя
 */
internal class SearchViewModelReceiverClickFlow(
    private val flow: Flow<Intent.ClickButtonChangeReceiverIntent>,
    private val viewModel: SearchViewModel
) : Flow<StateFlowTransition<State, Effect>> {

    override suspend fun collect(collector: FlowCollector<StateFlowTransition<State, Effect>>) {
        // Every click emits the group-receivers effect, whatever the intent holds.
        flow.collect(SearchViewModelReceiverClickCollector(collector, viewModel))
    }

}

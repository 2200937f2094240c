/*
 * For each incoming string, emits the update that viewModel.state builds from
 * SetInputStateReducer(value).
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class StateUpdateMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: GroupReceiversEditViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Unlike EmptyMemberMapCollector, the received value itself feeds the reducer.
        viewModel.state(SetInputStateReducer(value))
            .let { collector.emit(it) }
    }
}
